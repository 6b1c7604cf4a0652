/*
 * Binds a scrolling device-status screen to a DeviceStatusViewModel; the screen is built from
 * fourteen included layouts, a title text and an action button. Changes enter through
 * setViewModel, invalidateAll and the observed status LiveData. Each of these sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, pushes
 * labels, click listeners and per-item enabled states into the included bindings, and flushes each
 * of them. Clicks on headers, items and the button come back through onClick with a source id and
 * go to whichever view model is set at that moment. Outside the constructor, mDirtyFlags is read
 * and written only under the object's own lock.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;

import app.device.DeviceStatus;

import devicestatus.DeviceStatusViewModel;
import nl.mivemex.R;

public class FragmentDeviceStatusBindingImpl extends FragmentDeviceStatusBinding implements ClickCallback.Listener {

    /**
     * Describes which view slots are filled by included layouts; it is built once in the static
     * block and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are found by id rather than by tag to their slot in the bindings array;
     * only the title text, at slot 17, is listed.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Fifteen click listeners, one per source id 1 to 15, and the number in each name is the id it
     * is built with. For example, clickListener12 goes on the action button, and its id leads
     * onClick to sendTestNotification.
     */
    private final View.OnClickListener clickListener14;
    private final View.OnClickListener clickListener10;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener15;
    private final View.OnClickListener clickListener11;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener12;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener13;
    private final View.OnClickListener clickListener9;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener2;
    /**
     * Bit set of pending changes: 1, 2, 8 and 16 come from local fields 0, 1, 3 and 4, 4 from the
     * status LiveData, 32 from setViewModel and 64 from invalidateAll; executeBindings consumes
     * and clears it.
     */
    private long mDirtyFlags;
    /**
     * The LinearLayout at slot 1, the view into which the static block places all the included
     * headers and items.
     */
    private final LinearLayout itemsContainer;
    /**
     * The ten item bindings are held here; their slots are not in name order, e.g. statusItem2 is
     * slot 16 while statusItem10 is slot 15.
     */
    private final ViewDeviceStatusItemBinding statusItem1;
    private final ViewDeviceStatusItemBinding statusItem10;
    private final ViewDeviceStatusItemBinding statusItem2;
    private final ViewDeviceStatusItemBinding statusItem3;
    private final ViewDeviceStatusItemBinding statusItem4;
    private final ViewDeviceStatusItemBinding statusItem5;
    private final ViewDeviceStatusItemBinding statusItem6;
    private final ViewDeviceStatusItemBinding statusItem7;
    private final ViewDeviceStatusItemBinding statusItem8;
    private final ViewDeviceStatusItemBinding statusItem9;

    static {
        // Eighteen slots in all: 0 is the root ScrollView, 1 the container, 2 the button, 3 to 16
        // the includes and 17 the title text.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        sIncludes = includedLayouts;
        // Registers fourteen includes inside the view at slot 1: headers at slots 3, 7, 10 and 14,
        // and items at the other slots from 4 to 16. The three arrays are parallel, so the name,
        // slot and layout resource at one position describe the same include.
        includedLayouts.setIncludes(1, new String[]{"view_device_status_header", "view_device_status_item", "view_device_status_item", "view_device_status_item", "view_device_status_header", "view_device_status_item", "view_device_status_item", "view_device_status_header", "view_device_status_item", "view_device_status_item", "view_device_status_item", "view_device_status_header", "view_device_status_item", "view_device_status_item"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, new int[]{R.layout.view_device_status_header, R.layout.view_device_status_item, R.layout.view_device_status_item, R.layout.view_device_status_item, R.layout.view_device_status_header, R.layout.view_device_status_item, R.layout.view_device_status_item, R.layout.view_device_status_header, R.layout.view_device_status_item, R.layout.view_device_status_item, R.layout.view_device_status_item, R.layout.view_device_status_header, R.layout.view_device_status_item, R.layout.view_device_status_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.device_status_title, 17);
    }

    public FragmentDeviceStatusBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills an 18-slot array from tags, the
        // includes table and the id map; the private constructor then takes each view out of it by
        // slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Handles a whole-object change (field id 0) from the header binding watched under local field
     * 0 by marking bit 1; any other field id returns false. The three matching methods below do
     * the same for local fields 1, 3 and 4 with bits 2, 8 and 16.
     */
    private boolean onChangeHeaderBinding0(ViewDeviceStatusHeaderBinding viewDeviceStatusHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderBinding1(ViewDeviceStatusHeaderBinding viewDeviceStatusHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2 belongs to the status LiveData, so the header handlers skip from bit 2 to bit
     * 8.
     */
    private boolean onChangeHeaderBinding3(ViewDeviceStatusHeaderBinding viewDeviceStatusHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHeaderBinding4(ViewDeviceStatusHeaderBinding viewDeviceStatusHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Runs when the LiveData registered under local field 2 reports. It sets bit 4 so the next pass
     * re-reads the status.
     */
    private boolean onChangeLiveData(LiveData<DeviceStatus> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field slot the object was registered under, and the cast must match
        // what sits there: slot 2 is the status LiveData, and the others are header bindings. A
        // true result makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding0((ViewDeviceStatusHeaderBinding) object, fieldId);
            case 1:
                return onChangeHeaderBinding1((ViewDeviceStatusHeaderBinding) object, fieldId);
            case 2:
                return onChangeLiveData((LiveData) object, fieldId);
            case 3:
                return onChangeHeaderBinding3((ViewDeviceStatusHeaderBinding) object, fieldId);
            case 4:
                return onChangeHeaderBinding4((ViewDeviceStatusHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to all fourteen included bindings so their LiveData observation follows
        // the same lifecycle; super keeps it for this binding's own status observation.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerPrimary.setLifecycleOwner(lifecycleOwner);
        this.statusItem1.setLifecycleOwner(lifecycleOwner);
        this.statusItem3.setLifecycleOwner(lifecycleOwner);
        this.statusItem4.setLifecycleOwner(lifecycleOwner);
        this.headerSecondary.setLifecycleOwner(lifecycleOwner);
        this.statusItem5.setLifecycleOwner(lifecycleOwner);
        this.statusItem6.setLifecycleOwner(lifecycleOwner);
        this.headerTertiary.setLifecycleOwner(lifecycleOwner);
        this.statusItem7.setLifecycleOwner(lifecycleOwner);
        this.statusItem8.setLifecycleOwner(lifecycleOwner);
        this.statusItem9.setLifecycleOwner(lifecycleOwner);
        this.headerQuaternary.setLifecycleOwner(lifecycleOwner);
        this.statusItem10.setLifecycleOwner(lifecycleOwner);
        this.statusItem2.setLifecycleOwner(lifecycleOwner);
    }

    @Override // nl.mivemex.databinding.FragmentDeviceStatusBinding
    public void setViewModel(DeviceStatusViewModel deviceStatusViewModel) {
        // The model is stored before bit 32 is marked, so the pass that follows reads the new
        // instance.
        this.mViewModel = deviceStatusViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override // callback.ClickCallback.Listener
    public final void onClick(int sourceId, View view) {
        // Each case is the source id one ClickCallback was built with in the constructor; for
        // example, 1 arrives from the first header and 12 from the action button. The view model
        // is read at click time, so a click before setViewModel, or after it was set to null, does
        // nothing. Ids outside 1 to 15 fall to the default and are ignored.
        switch (sourceId) {
            case 1: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestPrimaryInfo();
                    return;
                }
                return;
            }
            case 2: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestBatterySaverSettings();
                    return;
                }
                return;
            }
            case 3: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestBackgroundRestrictionSettings();
                    return;
                }
                return;
            }
            case 4: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestBatteryOptimizationExemption();
                    return;
                }
                return;
            }
            case 5: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestSecondaryInfo();
                    return;
                }
                return;
            }
            case 6: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestLocationPermissionSettings();
                    return;
                }
                return;
            }
            case 7: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestBackgroundLocationSettings();
                    return;
                }
                return;
            }
            case 8: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestTertiaryInfo();
                    return;
                }
                return;
            }
            case 9: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestNotificationSettings();
                    return;
                }
                return;
            }
            case 10: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestChannelSettings();
                    return;
                }
                return;
            }
            case 11: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestDoNotDisturbSettings();
                    return;
                }
                return;
            }
            case 12: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.sendTestNotification();
                    return;
                }
                return;
            }
            case 13: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestQuaternaryInfo();
                    return;
                }
                return;
            }
            case 14: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestPlayServices();
                    return;
                }
                return;
            }
            case 15: {
                DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
                if (deviceStatusViewModel != null) {
                    deviceStatusViewModel.requestWirelessSettings();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceStatusViewModel deviceStatusViewModel = this.mViewModel;
        // 100 is 64 | 32 | 4: a full invalidation, a new view model or a status change, the only
        // cases that re-read the status. Example: after setViewModel alone the flags are 32, so
        // statusDirty is 32 and the bit-64 block below is skipped.
        long statusDirty = dirtyFlags & 100;
        // Only this value is boxed, and when no status is available it alone is not set to false,
        // so statusItem8 then receives null.
        Boolean item8Enabled = null;
        boolean item1Enabled = false;
        boolean item2Enabled;
        boolean item3Enabled;
        boolean item4Enabled;
        boolean item5Enabled;
        boolean item6Enabled;
        boolean item7Enabled;
        boolean item9Enabled;
        boolean item10Enabled;
        if (statusDirty != 0) {
            // With no view model the LiveData is null, and updateLiveDataRegistration drops the
            // observer on any previous one. Otherwise it moves the observer to the current
            // LiveData, so later values set bit 4 through onChangeLiveData.
            LiveData<DeviceStatus> status = deviceStatusViewModel != null ? deviceStatusViewModel.getStatus() : null;
            updateLiveDataRegistration(2, status);
            // getValue is null until the LiveData holds a value, which sends the code to the else
            // branch.
            DeviceStatus deviceStatus = status != null ? status.getValue() : null;
            boolean item1Disabled;
            boolean item3Disabled;
            boolean item9Disabled;
            // Items 1, 3 and 9 are read through power save mode, background restriction and do not
            // disturb, which are negated below; the other seven are taken directly.
            if (deviceStatus != null) {
                item7Enabled = deviceStatus.isNotificationsEnabled();
                item2Enabled = deviceStatus.isOnline();
                item6Enabled = deviceStatus.isBackgroundLocationAuthorized();
                item10Enabled = deviceStatus.hasPlayServices();
                item5Enabled = deviceStatus.isLocationAuthorized();
                item3Disabled = deviceStatus.isBackgroundRestricted();
                item9Disabled = deviceStatus.isDoNotDisturb();
                item8Enabled = deviceStatus.isChannelEnabled();
                item4Enabled = deviceStatus.isIgnoringBatteryOptimizations();
                item1Disabled = deviceStatus.isPowerSaveMode();
            } else {
                // With no status every directly read item gets false, but the three negated items
                // end up true; for example item1Enabled becomes !false, which is true.
                item1Disabled = false;
                item7Enabled = false;
                item2Enabled = false;
                item6Enabled = false;
                item10Enabled = false;
                item9Disabled = false;
                item5Enabled = false;
                item4Enabled = false;
                item3Disabled = false;
            }
            // Example: isPowerSaveMode() returning true gives item1Enabled false.
            item9Enabled = !item9Disabled;
            item3Enabled = !item3Disabled;
            item1Enabled = !item1Disabled;
        } else {
            item3Enabled = false;
            item7Enabled = false;
            item2Enabled = false;
            item6Enabled = false;
            item10Enabled = false;
            item9Enabled = false;
            item5Enabled = false;
            item4Enabled = false;
        }
        // Bit 64 comes from invalidateAll, which the constructor calls, so labels, descriptions,
        // header texts and all click listeners are pushed only on a full invalidation. They do not
        // depend on the view model, because the listeners look it up when clicked.
        if ((dirtyFlags & 64) != 0) {
            this.headerPrimary.setClickListener(this.clickListener1);
            this.headerPrimary.setText(getRoot().getResources().getString(R.string.device_status_header_primary));
            // The action button is a plain view, so it gets the OnClickListener directly, while
            // the included bindings receive theirs as a variable.
            this.actionButton.setOnClickListener(this.clickListener12);
            this.headerSecondary.setClickListener(this.clickListener5);
            this.headerSecondary.setText(getRoot().getResources().getString(R.string.device_status_header_secondary));
            this.statusItem1.setDescription(getRoot().getResources().getString(R.string.device_status_item1_description));
            this.statusItem1.setClickListener(this.clickListener2);
            this.statusItem1.setLabel(getRoot().getResources().getString(R.string.device_status_item1_label));
            this.statusItem2.setDescription(getRoot().getResources().getString(R.string.device_status_item2_description));
            this.statusItem2.setClickListener(this.clickListener15);
            this.statusItem2.setLabel(getRoot().getResources().getString(R.string.device_status_item2_label));
            this.statusItem3.setDescription(getRoot().getResources().getString(R.string.device_status_item3_description));
            this.statusItem3.setClickListener(this.clickListener3);
            this.statusItem3.setLabel(getRoot().getResources().getString(R.string.device_status_item3_label));
            this.statusItem4.setDescription(getRoot().getResources().getString(R.string.device_status_item4_description));
            this.statusItem4.setClickListener(this.clickListener4);
            this.statusItem4.setLabel(getRoot().getResources().getString(R.string.device_status_item4_label));
            this.statusItem5.setDescription(getRoot().getResources().getString(R.string.device_status_item5_description));
            this.statusItem5.setClickListener(this.clickListener6);
            this.statusItem5.setLabel(getRoot().getResources().getString(R.string.device_status_item5_label));
            this.statusItem6.setDescription(getRoot().getResources().getString(R.string.device_status_item6_description));
            this.statusItem6.setClickListener(this.clickListener7);
            this.statusItem6.setLabel(getRoot().getResources().getString(R.string.device_status_item6_label));
            this.statusItem7.setDescription(getRoot().getResources().getString(R.string.device_status_item7_description));
            this.statusItem7.setClickListener(this.clickListener9);
            this.statusItem7.setLabel(getRoot().getResources().getString(R.string.device_status_item7_label));
            this.statusItem8.setDescription(getRoot().getResources().getString(R.string.device_status_item8_description));
            this.statusItem8.setClickListener(this.clickListener10);
            this.statusItem8.setLabel(getRoot().getResources().getString(R.string.device_status_item8_label));
            this.statusItem9.setDescription(getRoot().getResources().getString(R.string.device_status_item9_description));
            this.statusItem9.setClickListener(this.clickListener11);
            this.statusItem9.setLabel(getRoot().getResources().getString(R.string.device_status_item9_label));
            this.statusItem10.setDescription(getRoot().getResources().getString(R.string.device_status_item10_description));
            this.statusItem10.setClickListener(this.clickListener14);
            this.statusItem10.setLabel(getRoot().getResources().getString(R.string.device_status_item10_label));
            this.headerTertiary.setClickListener(this.clickListener8);
            this.headerTertiary.setText(getRoot().getResources().getString(R.string.device_status_header_tertiary));
            this.headerQuaternary.setClickListener(this.clickListener13);
            this.headerQuaternary.setText(getRoot().getResources().getString(R.string.device_status_header_quaternary));
        }
        // Applies the values computed above; when only header bits 1, 2, 8 or 16 are pending, this
        // is skipped and the item states stay as they were.
        if (statusDirty != 0) {
            this.statusItem1.setEnabledState(item1Enabled);
            this.statusItem2.setEnabledState(item2Enabled);
            this.statusItem3.setEnabledState(item3Enabled);
            this.statusItem4.setEnabledState(item4Enabled);
            this.statusItem5.setEnabledState(item5Enabled);
            this.statusItem6.setEnabledState(item6Enabled);
            this.statusItem7.setEnabledState(item7Enabled);
            this.statusItem8.setEnabledState(item8Enabled);
            this.statusItem9.setEnabledState(item9Enabled);
            this.statusItem10.setEnabledState(item10Enabled);
        }
        // Each included binding is flushed after its variables were set above, so new labels and
        // states take effect in this same pass; the children are visited even when this binding
        // had no dirty bits.
        ViewDataBinding.executeBindingsOn(this.headerPrimary);
        ViewDataBinding.executeBindingsOn(this.statusItem1);
        ViewDataBinding.executeBindingsOn(this.statusItem3);
        ViewDataBinding.executeBindingsOn(this.statusItem4);
        ViewDataBinding.executeBindingsOn(this.headerSecondary);
        ViewDataBinding.executeBindingsOn(this.statusItem5);
        ViewDataBinding.executeBindingsOn(this.statusItem6);
        ViewDataBinding.executeBindingsOn(this.headerTertiary);
        ViewDataBinding.executeBindingsOn(this.statusItem7);
        ViewDataBinding.executeBindingsOn(this.statusItem8);
        ViewDataBinding.executeBindingsOn(this.statusItem9);
        ViewDataBinding.executeBindingsOn(this.headerQuaternary);
        ViewDataBinding.executeBindingsOn(this.statusItem10);
        ViewDataBinding.executeBindingsOn(this.statusItem2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A dirty bit here is enough; otherwise the included bindings are asked in turn, and
            // the first one with pending work ends the check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.headerPrimary.hasPendingBindings() || this.statusItem1.hasPendingBindings() || this.statusItem3.hasPendingBindings() || this.statusItem4.hasPendingBindings() || this.headerSecondary.hasPendingBindings() || this.statusItem5.hasPendingBindings() || this.statusItem6.hasPendingBindings() || this.headerTertiary.hasPendingBindings() || this.statusItem7.hasPendingBindings() || this.statusItem8.hasPendingBindings() || this.statusItem9.hasPendingBindings() || this.headerQuaternary.hasPendingBindings() || this.statusItem10.hasPendingBindings() || this.statusItem2.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so other pending bits are replaced by 64; 64 alone still
            // reaches the status block because it is part of the 100 mask.
            this.mDirtyFlags = 64;
        }
        // The children are invalidated too, so when executeBindings flushes them they redo all
        // their own bindings.
        this.headerPrimary.invalidateAll();
        this.statusItem1.invalidateAll();
        this.statusItem3.invalidateAll();
        this.statusItem4.invalidateAll();
        this.headerSecondary.invalidateAll();
        this.statusItem5.invalidateAll();
        this.statusItem6.invalidateAll();
        this.headerTertiary.invalidateAll();
        this.statusItem7.invalidateAll();
        this.statusItem8.invalidateAll();
        this.statusItem9.invalidateAll();
        this.headerQuaternary.invalidateAll();
        this.statusItem10.invalidateAll();
        this.statusItem2.invalidateAll();
        requestRebind();
    }

    private FragmentDeviceStatusBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the number of observed local fields, matching cases 0 to 4 in onFieldChange. The
        // slots handed to the base class are header includes 3, 7, 10 and 14, title text 17,
        // button 2 and root ScrollView 0.
        super(bindingComponent, view, 5, (ViewDeviceStatusHeaderBinding) bindings[3], (TextView) bindings[17], (Button) bindings[2], (ViewDeviceStatusHeaderBinding) bindings[7], (ViewDeviceStatusHeaderBinding) bindings[10], (ViewDeviceStatusHeaderBinding) bindings[14], (ScrollView) bindings[0]);
        // Set to all ones first; invalidateAll at the end replaces it with 64.
        this.mDirtyFlags = -1L;
        // Marks each include as contained in this binding, so a rebind requested by a child goes
        // through this binding.
        setContainedBinding(this.headerPrimary);
        // Clears the binding tag mapBindings used to find the button; the container and the root
        // ScrollView are cleared the same way below.
        this.actionButton.setTag(null);
        setContainedBinding(this.headerSecondary);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.itemsContainer = linearLayout;
        linearLayout.setTag(null);
        ViewDeviceStatusItemBinding item1 = (ViewDeviceStatusItemBinding) bindings[4];
        this.statusItem1 = item1;
        setContainedBinding(item1);
        ViewDeviceStatusItemBinding item2 = (ViewDeviceStatusItemBinding) bindings[16];
        this.statusItem2 = item2;
        setContainedBinding(item2);
        ViewDeviceStatusItemBinding item3 = (ViewDeviceStatusItemBinding) bindings[5];
        this.statusItem3 = item3;
        setContainedBinding(item3);
        ViewDeviceStatusItemBinding item4 = (ViewDeviceStatusItemBinding) bindings[6];
        this.statusItem4 = item4;
        setContainedBinding(item4);
        ViewDeviceStatusItemBinding item5 = (ViewDeviceStatusItemBinding) bindings[8];
        this.statusItem5 = item5;
        setContainedBinding(item5);
        ViewDeviceStatusItemBinding item6 = (ViewDeviceStatusItemBinding) bindings[9];
        this.statusItem6 = item6;
        setContainedBinding(item6);
        ViewDeviceStatusItemBinding item7 = (ViewDeviceStatusItemBinding) bindings[11];
        this.statusItem7 = item7;
        setContainedBinding(item7);
        ViewDeviceStatusItemBinding item8 = (ViewDeviceStatusItemBinding) bindings[12];
        this.statusItem8 = item8;
        setContainedBinding(item8);
        ViewDeviceStatusItemBinding item9 = (ViewDeviceStatusItemBinding) bindings[13];
        this.statusItem9 = item9;
        setContainedBinding(item9);
        ViewDeviceStatusItemBinding item10 = (ViewDeviceStatusItemBinding) bindings[15];
        this.statusItem10 = item10;
        setContainedBinding(item10);
        setContainedBinding(this.headerTertiary);
        setContainedBinding(this.headerQuaternary);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Listeners are created before invalidateAll because the first pass, under bit 64, hands
        // them to the headers, items and button.
        this.clickListener14 = new ClickCallback(this, 14);
        this.clickListener10 = new ClickCallback(this, 10);
        this.clickListener5 = new ClickCallback(this, 5);
        this.clickListener1 = new ClickCallback(this, 1);
        this.clickListener15 = new ClickCallback(this, 15);
        this.clickListener11 = new ClickCallback(this, 11);
        this.clickListener8 = new ClickCallback(this, 8);
        this.clickListener4 = new ClickCallback(this, 4);
        this.clickListener12 = new ClickCallback(this, 12);
        this.clickListener7 = new ClickCallback(this, 7);
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener13 = new ClickCallback(this, 13);
        this.clickListener9 = new ClickCallback(this, 9);
        this.clickListener6 = new ClickCallback(this, 6);
        this.clickListener2 = new ClickCallback(this, 2);
        // Starts the first pass with bit 64, which also reads the status because 64 is in the 100
        // mask.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by the BR id that setViewModel passes to notifyPropertyChanged.
        if (9 == variableId) {
            setViewModel((DeviceStatusViewModel) variable);
            return true;
        }
        // Any other id is not a variable of this layout, and false tells the caller it was not
        // applied.
        return false;
    }
}
