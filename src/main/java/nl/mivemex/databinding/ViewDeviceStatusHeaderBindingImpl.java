package nl.mivemex.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Header binding: the bits in mDirtyFlags say which variables executeBindings() must push to the views on its
 * next pass.
 */
public class ViewDeviceStatusHeaderBindingImpl extends ViewDeviceStatusHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ViewDeviceStatusHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads bindings[0] to bindings[2], so keep this 3 in step with
        // those indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ViewDeviceStatusHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            );
        this.information.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // its bit again, so its change is applied on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        // 5 is the listener bit plus the invalidate-all bit. After invalidateAll() the flags are 0x4, and 4 &
        // 5 = 4, so the listener is applied. After only setText the flags are 0x2, and 2 & 5 = 0,
        // so the listener is skipped.
        if ((dirtyFlags & 5L) != 0) {
            this.information.setOnClickListener(clickListener);
        }
        // 6 is the text bit plus the invalidate-all bit: 2 & 6 = 2 and 4 & 6 = 4, so either one
        // updates the text.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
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
            // This is an assignment, not an OR, so the -1L start value is replaced by the
            // invalidate-all bit alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before the flag is set under the lock. A pass of executeBindings() that sees the
        // bit therefore also sees the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        // The value is stored before bit 1 is set, so the next pass of executeBindings() reads the new text.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by the BR ids that the setters pass to notifyPropertyChanged.
        if (7 == variableId) {
            setText((String) variable);
        } else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
