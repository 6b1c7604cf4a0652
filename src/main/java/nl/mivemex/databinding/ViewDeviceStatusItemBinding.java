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

/**
 * Data-binding base for the device status item layout. Setters take nullable values, and the
 * subclass decides how each one reaches the views.
 */
public abstract class ViewDeviceStatusItemBinding
  extends ViewDataBinding
{
  protected String description;
  protected Boolean enabled;
  @NonNull
  public final TextView headerView;
  @NonNull
  public final ImageView iconView;
  protected String label;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final TextView link;
  protected View.OnClickListener mClickListener;
  
  protected ViewDeviceStatusItemBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, paramInt);
    this.headerView = paramTextView1;
    this.iconView = paramImageView;
    this.labelView = paramTextView2;
    this.link = paramTextView3;
  }
  
  /**
   * The layout ID here must match the one in every inflate overload, or the binding will not match
   * the views it is given.
   */
  @Deprecated
  public static ViewDeviceStatusItemBinding bind(View paramView, Object paramObject)
  {
    return (ViewDeviceStatusItemBinding)bind(paramObject, paramView, 2131558583);
  }
  
  public static ViewDeviceStatusItemBinding bind(@NonNull View paramView)
  {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * paramBoolean decides whether the new view is attached to paramViewGroup. When it is false, the
   * parent still supplies layout params.
   */
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (ViewDeviceStatusItemBinding)inflateInternal(paramLayoutInflater, 2131558583, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * With no parent, layout params on the layout's root are not applied until the caller adds the
   * view.
   */
  @Deprecated
  @NonNull
  public static ViewDeviceStatusItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    return (ViewDeviceStatusItemBinding)inflateInternal(paramLayoutInflater, 2131558583, null, false, paramObject);
  }
  
  /**
   * Implementations store the value and request a rebind. The views change only when the bindings
   * next run.
   */
  public abstract void setDescription(@Nullable String paramString);
  
  public abstract void setEnabledState(@Nullable Boolean paramBoolean);
  
  public abstract void setClickListener(@Nullable View.OnClickListener paramOnClickListener);
  
  public abstract void setLabel(@Nullable String paramString);
}
