/*
 * Concrete binding for list_item_action. mapBindings scans the root for the IDs registered in
 * sViewsWithIds and fills an eight-slot array whose slot 0 is the root FrameLayout. The private
 * constructor hands slots 1 to 7 to the parent class. The class has no variables or observed
 * fields, so the dirty flag only tracks whether the pending rebind has run.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.mivemex.R;

public class ListItemActionBindingImpl extends ListItemActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to its slot in the bindings array. For example, item_action_card goes to
        // slot 1, which becomes cardView, and detail_view goes to slot 6, which is passed on as
        // itemActionMessageCount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_action_card, 1);
        sViewsWithIds.put(R.id.item_action_subtitle, 2);
        sViewsWithIds.put(R.id.item_action_status, 3);
        sViewsWithIds.put(R.id.item_action_date, 4);
        sViewsWithIds.put(R.id.item_action_icon, 5);
        sViewsWithIds.put(R.id.detail_view, 6);
        sViewsWithIds.put(R.id.item_action_body, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ListItemActionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the array size: the root in slot 0 plus the seven IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order: 7 body, 1 card, 3 time, 2
        // location, 6 message count, 5 icon, 4 date. Zero local observable fields are declared.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag field starts with every bit set. invalidateAll narrows it to bit 0, the
                // only flag this class uses, and executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set, and nothing is stored because this class holds no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate, so no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
