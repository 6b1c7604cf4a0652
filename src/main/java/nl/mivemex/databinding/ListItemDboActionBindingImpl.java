/*
 * Concrete binding for list_item_dbo_action. mapBindings walks the root and places each view
 * registered in sViewsWithIds into a five-slot array, with slot 0 holding the root FrameLayout.
 * The private constructor forwards slots 1 to 4 to the parent class and then schedules one rebind.
 * With no variables or observed fields, binding only flips a single dirty bit between set and
 * cleared under the object's lock.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import nl.mivemex.R;

public class ListItemDboActionBindingImpl extends ListItemDboActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are the array indexes used below: item_action_card to 1 (cardView),
        // dbo_action_subtitle to 2 (subtitleView), item_action_body to 3 (titleView),
        // dbo_action_button to 4 (actionButton).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_action_card, 1);
        sViewsWithIds.put(R.id.dbo_action_subtitle, 2);
        sViewsWithIds.put(R.id.item_action_body, 3);
        sViewsWithIds.put(R.id.dbo_action_button, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ListItemDboActionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemDboActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order: title from slot 3, card from 1, button from
        // 4, subtitle from 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view before invalidateAll schedules the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the field's initial all-ones value is replaced here
                // during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and reported as set. This class keeps no variable fields, so
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
