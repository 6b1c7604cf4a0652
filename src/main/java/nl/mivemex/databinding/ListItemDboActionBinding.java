/*
 * Declares the data-binding holder for list_item_dbo_action, exposing a card, a title, a subtitle
 * and an action button. Every static factory routes to ViewDataBinding with the
 * list_item_dbo_action layout ID. DataBindingUtil.getDefaultComponent() is supplied unless a
 * component is passed to one of the @Deprecated overloads. A concrete subclass fills the four
 * fields through the protected constructor.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import nl.mivemex.R;

public abstract class ListItemDboActionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * View arguments arrive as title, card, button, subtitle, which differs from the field order, so
   * a subclass must pass them positionally in that sequence.
   */
  protected ListItemDboActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleView, @NonNull MaterialCardView cardView,
      @NonNull Button actionButton, @NonNull TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ListItemDboActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is marked @NonNull here; a detached inflate goes through the one-argument overload
    // instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDboActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed by the generic result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_dbo_action, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDboActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDboActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // A null parent and false give a detached root that the caller attaches later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_dbo_action, null, false, component);
  }

  public static ListItemDboActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDboActionBinding bind(@NonNull View view, @NonNull Object component) {
    // The inherited static bind looks up the binding for view under the list_item_dbo_action
    // layout ID, and the result is cast to this type.
    return (ListItemDboActionBinding)bind(component, view, R.layout.list_item_dbo_action);
  }
}
