/*
 * Implements the notification report binding, whose one behavior is to give the submit button a
 * listener that calls submit on whatever view model is set at click time. setViewModel and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings takes and clears the
 * bits under the lock, but acts only on bit 2 from invalidateAll, by attaching the listener. No
 * fields are observed, so onFieldChange never requests a rebind.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import nl.mivemex.R;

import notificationreport.NotificationReportViewModel;

public class FragmentNotificationReportBindingImpl extends FragmentNotificationReportBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 7 are found by id, while slot 0, the root content layout, and slot 1, the
        // submit button, are found by tag; eight slots in all, matching the 8 passed to
        // mapBindings.
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.separator, 3);
        sparseIntArray.put(R.id.status_text, 4);
        sparseIntArray.put(R.id.title_text, 5);
        sparseIntArray.put(R.id.message_input, 6);
        sparseIntArray.put(R.id.description_text, 7);
    }

    public FragmentNotificationReportBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call passes 0 observed fields and nothing is ever
        // registered.
        return false;
    }

    @Override // nl.mivemex.databinding.FragmentNotificationReportBinding
    public void setViewModel(NotificationReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // callback.ClickCallback.Listener
    public final void onClick(int sourceId, View view) {
        // Only one callback exists, created with id 1, so sourceId is not checked; a click with no
        // view model set does nothing.
        NotificationReportViewModel notificationReportViewModel = this.mViewModel;
        if (notificationReportViewModel != null) {
            notificationReportViewModel.submit();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 from setViewModel is cleared here without touching any view, since the listener
        // reads mViewModel when clicked; only bit 2 installs the listener.
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, replacing any pending bit 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private FragmentNotificationReportBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[5], (Button) bindings[1], (TextView) bindings[7], (EditText) bindings[6], (LinearLayout) bindings[0], (Toolbar) bindings[2], (TextView) bindings[4], (View) bindings[3]);
        // invalidateAll below overwrites this with 2.
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first pass has a listener to attach.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by the BR id that setViewModel passes to notifyPropertyChanged.
        if (9 == variableId) {
            setViewModel((NotificationReportViewModel) variable);
            return true;
        }
        return false;
    }
}
