/*
 * Declares the data-binding handle for the device status fragment layout: four header bindings, a
 * title, an action button and a scroll view, plus a DeviceStatusViewModel variable. Callers get an
 * instance from the static inflate or bind methods, which delegate to ViewDataBinding with this
 * layout id, and then supply a model through setViewModel. getViewModel returns whatever
 * mViewModel holds, and that field starts as null.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import devicestatus.DeviceStatusViewModel;

public abstract class FragmentDeviceStatusBinding extends ViewDataBinding {
  @NonNull
  public final ViewDeviceStatusHeaderBinding headerPrimary;

  @NonNull
  public final TextView deviceStatusTitle;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ViewDeviceStatusHeaderBinding headerSecondary;

  @NonNull
  public final ViewDeviceStatusHeaderBinding headerTertiary;

  @NonNull
  public final ViewDeviceStatusHeaderBinding headerQuaternary;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Stays null unless a subclass assigns it; getViewModel simply returns it.
   */
  protected DeviceStatusViewModel mViewModel;

  /**
   * The four header bindings arrive already built; this constructor only keeps their references.
   */
  protected FragmentDeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDeviceStatusHeaderBinding headerPrimary, TextView deviceStatusTitle, Button actionButton,
      ViewDeviceStatusHeaderBinding headerSecondary, ViewDeviceStatusHeaderBinding headerTertiary,
      ViewDeviceStatusHeaderBinding headerQuaternary, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerPrimary = headerPrimary;
    this.deviceStatusTitle = deviceStatusTitle;
    this.actionButton = actionButton;
    this.headerSecondary = headerSecondary;
    this.headerTertiary = headerTertiary;
    this.headerQuaternary = headerQuaternary;
    this.scrollView = scrollView;
  }

  /**
   * Abstract, so each concrete binding decides how a new model triggers rebinding; the annotation
   * permits passing null.
   */
  public abstract void setViewModel(@Nullable DeviceStatusViewModel viewModel);

  @Nullable
  public DeviceStatusViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout and returns the binding the library associates with it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, nl.mivemex.R.layout.fragment_device_status, root, attachToRoot, component);
  }

  public static FragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, nl.mivemex.R.layout.fragment_device_status, null, false, component);
  }

  public static FragmentDeviceStatusBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceStatusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentDeviceStatusBinding)ViewDataBinding.bind(component, view, nl.mivemex.R.layout.fragment_device_status);
  }
}
