/*
 * Concrete notification-option binding. setIcon and setTitle store the value, set dirty bit 0x1 or
 * 0x2 under the object's lock, report BR ids 2 and 8, and request a rebind. executeBindings then
 * snapshots and clears the mask and updates only the affected views. The icon drawable is written
 * to secondIconView, while iconView is located by id through sViewsWithIds and receives no binding
 * update.
 */
package nl.mivemex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import nl.mivemex.R;

public class ViewNotificationOptionItemBindingImpl
  extends ViewNotificationOptionItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  // Dirty bits: 0x1 icon, 0x2 title, 0x4 everything
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  
  static
  {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Maps the id-located icon view to slot 3 of the bindings array that mapBindings fills.
    sparseIntArray.put(R.id.notification_option_icon, 3);
  }
  
  public ViewNotificationOptionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private ViewNotificationOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots are 0 root, 1 secondIconView, 2 titleView and 3 iconView from the id map. A local
    // field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
    // Tags are reset only on views located by tag, so iconView, found by id, is left alone.
    this.secondIconView.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setIcon(@Nullable Drawable icon)
  {
    this.mIcon = icon;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public void setTitle(@Nullable String title)
  {
    this.mTitle = title;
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
    Drawable icon = this.mIcon;
    String title = this.mTitle;
    // 0x5 is the icon bit plus the 0x4 everything bit. For example, after setTitle alone the mask
    // is 0x2, so this check fails and the drawable is left untouched.
    if ((dirtyFlags & 0x5) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.secondIconView, icon);
    }
    // 0x6 pairs the title bit with 0x4.
    if ((dirtyFlags & 0x6) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, title);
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
      // 0x4 alone satisfies both masks in executeBindings, so plain assignment suffices.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches by the BR ids that the setters pass to notifyPropertyChanged.
    if (2 == variableId) {
      setIcon((Drawable) variable);
    } else if (8 == variableId) {
      setTitle((String) variable);
    } else {
      return false;
    }
    return true;
  }
}
