/*
 * Abstract data-binding base for the notification-option item layout. It holds the icon,
 * second-icon and title views as final fields, and keeps the icon drawable and title as protected
 * values that a subclass fills through the abstract setters. All bind and inflate overloads route
 * to ViewDataBinding.bind or inflateInternal with R.layout.view_notification_option_item. Those
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package nl.mivemex.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class ViewNotificationOptionItemBinding
  extends ViewDataBinding
{
  protected Drawable mIcon;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final ImageView secondIconView;
  protected String mTitle;
  @NonNull
  public final TextView titleView;
  
  /**
   * Views arrive already located by the subclass, and localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ViewNotificationOptionItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ImageView secondIconView, TextView titleView)
  {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.titleView = titleView;
  }
  
  @Deprecated
  public static ViewNotificationOptionItemBinding bind(View view, Object bindingComponent)
  {
    // The cast relies on the binding created for this layout id being of this type.
    return (ViewNotificationOptionItemBinding)bind(bindingComponent, view, R.layout.view_notification_option_item);
  }
  
  public static ViewNotificationOptionItemBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * attachToParent decides whether the new view is attached to parent. When it is false, the
   * parent still supplies layout params.
   */
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent)
  {
    return inflateInternal(inflater, R.layout.view_notification_option_item, parent, attachToParent, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)
  {
    // With no parent and no attachment, the root comes back detached and without parent layout
    // params.
    return inflateInternal(inflater, R.layout.view_notification_option_item, null, false, bindingComponent);
  }
  
  /**
   * In ViewNotificationOptionItemBindingImpl the icon drawable is written to secondIconView, not
   * to iconView.
   */
  public abstract void setIcon(@Nullable Drawable icon);
  
  public abstract void setTitle(@Nullable String title);
}
