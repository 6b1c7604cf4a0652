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

/**
 * Data-binding base for the notification option item, with icon and title as its bound variables.
 */
public abstract class ViewNotificationOptionItemBinding
  extends ViewDataBinding
{
  protected Drawable icon;
  /**
   * The icon variable is shown in secondIconView. The subclass never writes to this view.
   */
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final ImageView secondIconView;
  protected String title;
  @NonNull
  public final TextView titleView;
  
  protected ViewNotificationOptionItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.iconView = paramImageView1;
    this.secondIconView = paramImageView2;
    this.titleView = paramTextView;
  }
  
  /**
   * The layout ID here must match the one in every inflate overload.
   */
  @Deprecated
  public static ViewNotificationOptionItemBinding bind(View paramView, Object paramObject)
  {
    return (ViewNotificationOptionItemBinding)bind(paramObject, paramView, 2131558586);
  }
  
  public static ViewNotificationOptionItemBinding bind(@NonNull View paramView)
  {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * paramBoolean decides whether the new view is attached to paramViewGroup. When it is false, the
   * parent still supplies layout params.
   */
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (ViewNotificationOptionItemBinding)inflateInternal(paramLayoutInflater, 2131558586, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * With no parent, layout params on the layout's root are not applied until the caller adds the
   * view.
   */
  @Deprecated
  @NonNull
  public static ViewNotificationOptionItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    return (ViewNotificationOptionItemBinding)inflateInternal(paramLayoutInflater, 2131558586, null, false, paramObject);
  }
  
  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setIcon(@Nullable Drawable paramDrawable);
  
  public abstract void setTitle(@Nullable String paramString);
}
