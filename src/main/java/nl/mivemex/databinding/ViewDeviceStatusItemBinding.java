/*
 * Abstract data-binding base for the device-status item layout. It holds the description, icon,
 * label and link views as final fields, and keeps the four bindable values as protected fields
 * that a subclass fills through the abstract setters. Every static bind and inflate overload ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.view_device_status_item. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). How each setter reaches
 * the views is left to the subclass.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import nl.mivemex.R;

public abstract class ViewDeviceStatusItemBinding
  extends ViewDataBinding
{
  protected String mDescription;
  protected Boolean mEnabledState;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final ImageView iconView;
  protected String mLabel;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final TextView link;
  protected View.OnClickListener mClickListener;
  
  /**
   * The subclass supplies the already-located views, and localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ViewDeviceStatusItemBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionView, ImageView iconView, TextView labelView, TextView link)
  {
    super(bindingComponent, root, localFieldCount);
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.link = link;
  }
  
  @Deprecated
  public static ViewDeviceStatusItemBinding bind(View view, Object bindingComponent)
  {
    // The cast relies on the binding created for this layout id being of this type.
    return (ViewDeviceStatusItemBinding)bind(bindingComponent, view, R.layout.view_device_status_item);
  }
  
  public static ViewDeviceStatusItemBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * attachToParent decides whether the new view is attached to parent. When it is false, the
   * parent still supplies layout params.
   */
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent)
  {
    return inflateInternal(inflater, R.layout.view_device_status_item, parent, attachToParent, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)
  {
    // With no parent and attachToParent false, the inflated root is returned detached and gets no
    // layout params from a parent.
    return inflateInternal(inflater, R.layout.view_device_status_item, null, false, bindingComponent);
  }
  
  public abstract void setDescription(@Nullable String description);
  
  public abstract void setEnabledState(@Nullable Boolean enabledState);
  
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  
  public abstract void setLabel(@Nullable String label);
}
