/*
 * Concrete device-status binding. Each setter stores its value, ORs one bit into mDirtyFlags under
 * the object's lock, reports its BR id through notifyPropertyChanged and asks for a rebind.
 * executeBindings later takes and clears the mask, then writes only the views whose own bit or the
 * 0x10 everything bit is set. The enabled state feeds two targets: the icon's enabled flag, and
 * the root ConstraintLayout through EnabledStateAdapter.
 */
package nl.mivemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.EnabledStateAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewDeviceStatusItemBindingImpl
  extends ViewDeviceStatusItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // Dirty bits: 0x1 click listener, 0x2 label, 0x4 enabled, 0x8 description, 0x10 everything
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  
  public ViewDeviceStatusItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private ViewDeviceStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots filled by mapBindings are 0 root, 1 icon, 2 label, 3 description and 4 link. A local
    // field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[4]);
    this.descriptionView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.labelView.setTag(null);
    this.link.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // With no tracked observable fields there is nothing to react to, so no change is ever
    // reported.
    return false;
  }
  
  @Override
  public void setDescription(@Nullable String description)
  {
    this.mDescription = description;
    // Setters and executeBindings share this lock, so a bit set while bindings run either lands in
    // the snapshot or stays for the next pass.
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void setEnabledState(@Nullable Boolean enabledState)
  {
    this.mEnabledState = enabledState;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener)
  {
    this.mClickListener = clickListener;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public void setLabel(@Nullable String label)
  {
    this.mLabel = label;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    View.OnClickListener clickListener = this.mClickListener;
    String label = this.mLabel;
    Boolean enabledState = this.mEnabledState;
    String description = this.mDescription;
    boolean enabled = false;
    // 0x14 is the enabled bit 0x4 plus 0x10. safeUnbox maps a null Boolean to false, so
    // setEnabledState(null) disables the icon.
    if ((dirtyFlags & 0x14) != 0L) {
      enabled = ViewDataBinding.safeUnbox(enabledState);
    }
    if ((dirtyFlags & 0x18) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((dirtyFlags & 0x14) != 0L)
    {
      this.iconView.setEnabled(enabled);
      // The adapter gets the boxed value, null included, rather than the unboxed flag.
      EnabledStateAdapter.setEnabledState(this.mboundView0, enabledState, null);
    }
    // 0x12 pairs the label bit with 0x10, and a null label is passed through to the adapter as is.
    if ((dirtyFlags & 0x12) != 0L) {
      TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0x11) != 0L) {
      this.link.setOnClickListener(clickListener);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigned rather than ORed in, since 0x10 alone makes every check in executeBindings pass.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches by the BR ids that the setters pass to notifyPropertyChanged.
    if (1 == variableId) {
      setDescription((String) variable);
    } else if (3 == variableId) {
      setEnabledState((Boolean) variable);
    } else if (6 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (8 == variableId) {
      setLabel((String) variable);
    } else {
      // Unknown ids return false so the caller learns this layout has no such variable. A known id
      // given a value of the wrong type throws ClassCastException at the cast.
      return false;
    }
    return true;
  }
}
