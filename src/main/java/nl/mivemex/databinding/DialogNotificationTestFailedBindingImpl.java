/*
 * Concrete binding for the failed-notification-test dialog: it finds the dialog's views, wires
 * three included option-item layouts as child bindings and fills those children with fixed icons
 * and titles. A single long, mDirtyFlags, guarded by synchronized(this), records what needs
 * rebinding. Bit 8 means all content, and bits 1, 2 and 4 mark a change reported by the primary,
 * secondary or tertiary child. The constructor ends with invalidateAll, which schedules
 * executeBindings; that method snapshots and clears the flags, writes the fixed content when bit 8
 * was set, then lets each child run its own pending bindings.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.mivemex.R;

import androidx.appcompat.content.res.AppCompatResources;

public class DialogNotificationTestFailedBindingImpl extends DialogNotificationTestFailedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    private long mDirtyFlags;

    static {
        // Nine slots: 0 is the root card, 1 the options container, 2 to 4 the included option
        // items, and 5 to 8 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three includes sit inside slot 1 and land in slots 2, 3 and 4, each inflated from
        // the same option-item layout.
        sIncludes.setIncludes(1, new String[]{"view_notification_option_item", "view_notification_option_item", "view_notification_option_item"}, new int[]{2, 3, 4}, new int[]{R.layout.view_notification_option_item, R.layout.view_notification_option_item, R.layout.view_notification_option_item});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to fixed slot numbers so the private constructor can read each found view
        // by index.
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.status_text, 6);
        sViewsWithIds.put(R.id.message_text, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    public DialogNotificationTestFailedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogNotificationTestFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, matching ids 0
        // to 2 in onFieldChange; every slot cast must agree with the tables in the static block.
        super(bindingComponent, root, 3, (ImageView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[6], (ViewNotificationOptionItemBinding) bindings[2], (ViewNotificationOptionItemBinding) bindings[3], (ViewNotificationOptionItemBinding) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.optionsLayout.setTag(null);
        setContainedBinding(this.optionPrimary);
        setContainedBinding(this.optionSecondary);
        setContainedBinding(this.optionTertiary);
        setRootTag(root);
        // Overwrites the -1 set above with 8, so the first executeBindings writes every fixed icon
        // and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the same field, possibly
            // on another thread.
            this.mDirtyFlags = 8;
        }
        this.optionPrimary.invalidateAll();
        this.optionSecondary.invalidateAll();
        this.optionTertiary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.optionPrimary.hasPendingBindings()) {
            return true;
        }
        if (this.optionSecondary.hasPendingBindings()) {
            return true;
        }
        if (this.optionTertiary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot registered for an observed child: 0 primary, 1 secondary, 2
        // tertiary; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeOptionPrimary((ViewNotificationOptionItemBinding) object, fieldId);
            case 1:
                return onChangeOptionSecondary((ViewNotificationOptionItemBinding) object, fieldId);
            case 2:
                return onChangeOptionTertiary((ViewNotificationOptionItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOptionPrimary(ViewNotificationOptionItemBinding OptionPrimary, int fieldId) {
        // Only fieldId 0 counts: it sets bit 1 and returns true to request a rebind, while any
        // other field change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionSecondary(ViewNotificationOptionItemBinding OptionSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionTertiary(ViewNotificationOptionItemBinding OptionTertiary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any flag raised while views update for the
        // next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full invalidation sets bit 8; with flags equal to 2, for example, 2 & 8 is 0, so
        // no icon or title is rewritten and only the children refresh below.
        if ((dirtyFlags & 8) != 0) {
            this.optionPrimary.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings_black_24dp));
            this.optionPrimary.setTitle(getRoot().getResources().getString(R.string.notification_options_alarm));
            this.optionSecondary.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings_applications_black_24dp));
            this.optionSecondary.setTitle(getRoot().getResources().getString(R.string.notification_options_wrong_address));
            this.optionTertiary.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_warning_black_24dp));
            this.optionTertiary.setTitle(getRoot().getResources().getString(R.string.notification_options_report_problem));
        }
        // Runs on every pass, so each child applies whatever its own dirty state holds, including
        // the values just set above.
        ViewDataBinding.executeBindingsOn(this.optionPrimary);
        ViewDataBinding.executeBindingsOn(this.optionSecondary);
        ViewDataBinding.executeBindingsOn(this.optionTertiary);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
}
