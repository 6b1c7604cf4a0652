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

/**
 * Pushes the four variables into the views and re-runs only the parts whose dirty bit is set.
 */
public class ViewDeviceStatusItemBindingImpl
  extends ViewDeviceStatusItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // Dirty bits: 0x1 click listener, 0x2 label, 0x4 enabled, 0x8 description, 0x10 everything
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  
  public ViewDeviceStatusItemBindingImpl(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // 5 is the number of view slots. Indices 0 to 4 are cast in the constructor below, and 0 is
    // the root.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private ViewDeviceStatusItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[4]);
    // Tags are cleared after mapping so the views keep no leftover lookup tags.
    this.headerView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = ((ConstraintLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.labelView.setTag(null);
    this.link.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public void setDescription(@Nullable String paramString)
  {
    this.description = paramString;
    // Flags are updated under the same lock that executeBindings uses to read and reset them.
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void setEnabledState(@Nullable Boolean paramBoolean)
  {
    this.enabled = paramBoolean;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public void setClickListener(@Nullable View.OnClickListener paramOnClickListener)
  {
    this.mClickListener = paramOnClickListener;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public void setLabel(@Nullable String paramString)
  {
    this.label = paramString;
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
    long l;
    synchronized (this)
    {
      // Snapshot and clear in one locked step. A setter called during binding then marks new work
      // instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    View.OnClickListener localOnClickListener = this.mClickListener;
    String localLabel = this.label;
    Boolean localBoolean = this.enabled;
    String localDescription = this.description;
    boolean bool = false;
    // 0x14 is the enabled bit (0x4) or a full refresh (0x10). A null Boolean unboxes to false,
    // which disables the icon.
    if ((l & 0x14) != 0L) {
      bool = ViewDataBinding.safeUnbox(localBoolean);
    }
    if ((l & 0x18) != 0L) {
      TextViewBindingAdapter.setText(this.headerView, localDescription);
    }
    if ((l & 0x14) != 0L)
    {
      this.iconView.setEnabled(bool);
      // The root gets the raw Boolean, so a null value reaches the adapter unchanged.
      EnabledStateAdapter.setEnabledState(this.mboundView0, localBoolean, null);
    }
    if ((l & 0x12) != 0L) {
      TextViewBindingAdapter.setText(this.labelView, localLabel);
    }
    if ((l & 0x11) != 0L) {
      this.link.setOnClickListener(localOnClickListener);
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
      // Sets only the full-refresh bit. Every mask in executeBindings includes 0x10, so all views
      // update.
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
      return false;
    }
    return true;
  }
}
