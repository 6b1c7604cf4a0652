/*
 * Binds the update screen's layout for the data binding runtime. A static table gives each of six
 * view ids a slot in the array that mapBindings fills, and the private constructor passes those
 * views to the base binding. The dirty flags tell the runtime whether a rebind is pending. With no
 * variables or observed fields, a rebind only resets the flags, and every access to them holds the
 * instance lock.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsanix.utility.bouncer.databinding.ActivityUpdateBinding;

import nl.mivemex.R;

/**
 * Binding for activity_update. The layout has no variables, so a rebind only clears the flags.
 */
public class ActivityUpdateBindingImpl extends ActivityUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Each value is a slot in the bindings array. Slot 0 is the root, so body lands in
        // bindings[1] and update in bindings[6].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.body, 1);
        viewsWithIds.put(R.id.cancel, 2);
        viewsWithIds.put(R.id.close, 3);
        viewsWithIds.put(R.id.image, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.update, 6);
    }

    // bit 0: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ActivityUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match the view in that
        // slot: close sits in slot 3, so it has to be an ImageView or this throws
        // ClassCastException.
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (Button) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (TextView) bindings[5],
            (Button) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, because the field starts at -1, until executeBindings clears
            // it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
