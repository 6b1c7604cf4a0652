/*
 * Binds a list-item layout that has four views and no variables. The public constructor maps the
 * views into a four-slot array, and the private one hands those slots to the base class as two
 * text views, an image button and the content layout. After construction the dirty flag only moves
 * between the invalidate-all bit and zero.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import nl.mivemex.R;

/**
 * Binding for a layout with no variables: only the invalidate-all bit is ever set, and executeBindings() just
 * clears the flags without updating any view.
 */
public class ListItemDeviceActionRequiredBindingImpl extends ListItemDeviceActionRequiredBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    public ListItemDeviceActionRequiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots. Slots 1 to 3 come from the ID table set up in the
        // static block, and slot 0 is taken from the layout's own binding tag, which is why the
        // private constructor casts exactly indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ListItemDeviceActionRequiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tag on the content layout after mapping, so it no longer carries the marker
        // that mapBindings read.
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so hasPendingBindings() stays true until
        // the first executeBindings() runs.
        invalidateAll();
    }
    // bit 0: invalidate all
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The values are slot indices: the subtitle goes to slot 1, the title to 2 and the dismiss
        // button to 3, matching the casts in the private constructor.
        viewsWithIds.put(R.id.device_action_required_subtitle, 1);
        viewsWithIds.put(R.id.device_status_title, 2);
        viewsWithIds.put(R.id.dismiss_button, 3);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, because with no variables there is nothing to push to the
            // views.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
}
