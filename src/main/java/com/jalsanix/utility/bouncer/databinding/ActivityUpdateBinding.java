/*
 * Abstract data binding for the update layout whose six views are fixed at construction. Every
 * inflate and bind goes through ViewDataBinding with the default binding component and casts the
 * result to this type.
 */
package com.jalsanix.utility.bouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.mivemex.R;

/**
 * Data-binding base for the update screen: picture, close button, title, body and the update and
 * cancel buttons. The app's ActivityUpdateBindingImpl fills it in.
 */
public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button update;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, Button cancel, ImageView close, ImageView image, TextView title, Button update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cancel = cancel;
    this.close = close;
    this.image = image;
    this.title = title;
    this.update = update;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal picks the binding class registered for the layout id, so the result is the
    // generated implementation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityUpdateBinding bind(@NonNull View view) {
    // The layout id lets the lookup find the matching binding; view must be that layout's root.
    return (ActivityUpdateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_update);
  }
}
