/*
 * Declares the data-binding holder for list_item_action, exposing a card, an icon and five text
 * views. Every inflate and bind overload funnels into ViewDataBinding with the layout ID and a
 * binding component. The component defaults to DataBindingUtil.getDefaultComponent() unless one is
 * passed to a @Deprecated overload. A concrete subclass supplies the mapped views through the
 * protected constructor.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import nl.mivemex.R;

public abstract class ListItemActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView itemActionDate;

  @NonNull
  public final TextView itemActionBody;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView itemActionTime;

  @NonNull
  public final TextView itemActionLocation;

  @NonNull
  public final TextView itemActionMessageCount;

  /**
   * The view parameters come in a different order from the field declarations. A subclass must
   * pass them positionally in exactly this order: body, card, time, location, message count, icon,
   * date.
   */
  protected ListItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView itemActionBody, @NonNull MaterialCardView cardView,
      @NonNull TextView itemActionTime, @NonNull TextView itemActionLocation, @NonNull TextView itemActionMessageCount,
      @NonNull ImageView iconView, @NonNull TextView itemActionDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActionBody = itemActionBody;
    this.cardView = cardView;
    this.itemActionTime = itemActionTime;
    this.itemActionLocation = itemActionLocation;
    this.itemActionMessageCount = itemActionMessageCount;
    this.itemActionDate = itemActionDate;
    this.iconView = iconView;
  }

  @NonNull
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument overload only by supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates list_item_action into root, attaching only when attachToRoot is
    // true, and returns the binding typed by the generic result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_action, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_action, null, false, component);
  }

  public static ListItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemActionBinding bind(@NonNull View view, @NonNull Object component) {
    // The inherited static bind resolves the binding for view against the list_item_action layout
    // ID, and the result is cast to this type.
    return (ListItemActionBinding)bind(component, view, R.layout.list_item_action);
  }
}
