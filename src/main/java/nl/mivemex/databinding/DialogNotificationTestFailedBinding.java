/*
 * Declares the typed handle for the failed-notification-test dialog layout. It holds five plain
 * views (an icon, title, message and status text, and an options container) plus three nested
 * option-item bindings. Every static inflate and bind method routes into the data binding
 * library's ViewDataBinding helpers with that one layout id. The library then returns the concrete
 * subclass that fills these fields, so callers never construct this type directly.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNotificationTestFailedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ViewNotificationOptionItemBinding optionPrimary;

  @NonNull
  public final ViewNotificationOptionItemBinding optionSecondary;

  @NonNull
  public final ViewNotificationOptionItemBinding optionTertiary;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * tells the base class how many observed local fields it must track.
   */
  protected DialogNotificationTestFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView titleText, TextView messageText,
      LinearLayout optionsLayout, TextView statusText,
      ViewNotificationOptionItemBinding optionPrimary,
      ViewNotificationOptionItemBinding optionSecondary,
      ViewNotificationOptionItemBinding optionTertiary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.optionsLayout = optionsLayout;
    this.statusText = statusText;
    this.optionPrimary = optionPrimary;
    this.optionSecondary = optionSecondary;
    this.optionTertiary = optionTertiary;
  }

  public static DialogNotificationTestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, so callers who never set one get the same
    // result as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationTestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one library call, which picks the binding type mapped to
    // this layout id and returns it as this type.
    return ViewDataBinding.inflateInternal(inflater, nl.mivemex.R.layout.dialog_notification_test_failed, root, attachToRoot, component);
  }

  public static DialogNotificationTestFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationTestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root is not added to any view group.
    return ViewDataBinding.inflateInternal(inflater, nl.mivemex.R.layout.dialog_notification_test_failed, null, false, component);
  }

  public static DialogNotificationTestFailedBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationTestFailedBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view tree instead of inflating one; the cast relies on
    // the library mapping this layout id to this binding type.
    return (DialogNotificationTestFailedBinding)ViewDataBinding.bind(component, view, nl.mivemex.R.layout.dialog_notification_test_failed);
  }
}
