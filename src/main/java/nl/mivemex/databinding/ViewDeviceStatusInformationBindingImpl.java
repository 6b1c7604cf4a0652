/*
 * Pushes a stored text into a TextView and a stored click listener onto an ImageView inside a
 * ScrollView root. Setters write the value, set a dirty bit under the lock and request a rebind;
 * executeBindings() later swaps the bits for zero and applies only the values whose bit, or the
 * invalidate-all bit, is set. The constructor calls invalidateAll(), so the first pass applies
 * both values, even when they are null.
 */
package nl.mivemex.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ViewDeviceStatusInformationBindingImpl extends ViewDeviceStatusInformationBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public ViewDeviceStatusInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // viewsWithIds is null, so all three slots come from the layout's binding tags: 0 the
        // ScrollView, 1 the TextView and 2 the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ViewDeviceStatusInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Each bound view's tag is cleared after mapping so it no longer holds the marker
        // mapBindings used.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first pass applies the text and the listener together.
        invalidateAll();
    }
    // bit 0: click listener, bit 1: text, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setter that runs during this
        // pass sets its bit again and its requested rebind picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the snapshot, so a value stored before its bit was set is always
        // seen here.
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        // 6 is 0x2 plus 0x4: after only setText the flags are 0x2 and 2 & 6 = 2, so the text is
        // set; after only setClickListener, 1 & 6 = 0 and the text is left alone.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        // 5 is 0x1 plus 0x4. With flags at 0x1, 1 & 5 = 1 and the listener is set. After invalidateAll(), 4 &
        // 5 = 4 and it is set too.
        if ((dirtyFlags & 5L) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, and again after any setter sets
            // its bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, since 0x4 already covers both values.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this reports no change.
        return false;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before the bit is set under the lock, so a pass of executeBindings() that sees
        // the bit reads this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the BR id for the listener, the same id that setVariable dispatches on.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        // Stored before bit 1 is set, so a pass that sees the bit reads this text.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 7 is the text's BR id, matched in setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by the BR ids that the setters pass to notifyPropertyChanged.
        if (7 == variableId) {
            // A value that is not a String under id 7 throws ClassCastException; null is passed
            // through.
            setText((String) variable);
        } else if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids are rejected with false and leave the flags unchanged.
            return false;
        }
        return true;
    }
}
