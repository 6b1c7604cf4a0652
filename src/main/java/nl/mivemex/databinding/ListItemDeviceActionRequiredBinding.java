/*
 * Declares the data-binding holder for list_item_device_action_required, exposing a
 * ConstraintLayout content area, a title, a subtitle and a dismiss ImageButton. The inflate and
 * bind overloads all resolve to ViewDataBinding helpers with the list_item_device_action_required
 * layout ID. They use DataBindingUtil.getDefaultComponent() unless a component is supplied to a
 * @Deprecated overload. A concrete subclass supplies the four views through the protected
 * constructor.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.mivemex.R;

public abstract class ListItemDeviceActionRequiredBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Views are passed as title, dismiss button, content layout, subtitle. A subclass must keep this
   * positional order, which differs from the field declarations.
   */
  protected ListItemDeviceActionRequiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView titleView, @NonNull ImageButton dismissButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dismissButton = dismissButton;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ListItemDeviceActionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component; that is the only
    // difference between the two.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceActionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed by the generic result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_device_action_required, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeviceActionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceActionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any view
    // group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_device_action_required, null, false, component);
  }

  public static ListItemDeviceActionRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeviceActionRequiredBinding bind(@NonNull View view,
      @NonNull Object component) {
    // The inherited bind resolves the binding for view under this layout ID, and the cast narrows
    // it to this type.
    return (ListItemDeviceActionRequiredBinding)bind(component, view, R.layout.list_item_device_action_required);
  }
}
