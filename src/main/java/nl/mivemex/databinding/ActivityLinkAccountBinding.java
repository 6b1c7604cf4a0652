/*
 * Typed holder for the link-account screen's views. inflate builds the layout and passes its root
 * to bind, which looks up each required id below that root and hands the found views to the
 * private constructor. Any missing id stops binding with an exception instead of a partly filled
 * object.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import nl.mivemex.R;
import nl.mivemex.generic.ui.ErrorView;
import nl.mivemex.generic.ui.LoaderView;

/**
 * View binding for activity_link_account: the e-mail field, the submit button, and the loader and error overlays.
 */
public final class ActivityLinkAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextInputEditText linkAccountEmailInput;

  @NonNull
  public final LoaderView loaderView;

  @NonNull
  public final MaterialButton linkAccountButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to an instance is bind, after every lookup has succeeded.
   */
  private ActivityLinkAccountBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView, @NonNull TextInputEditText linkAccountEmailInput, @NonNull LoaderView loaderView, @NonNull MaterialButton linkAccountButton, @NonNull TextInputLayout textInputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.linkAccountEmailInput = linkAccountEmailInput;
    this.loaderView = loaderView;
    this.linkAccountButton = linkAccountButton;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: nothing is attached, and the root's layout_ attributes get no LayoutParams.
   */
  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // parent; parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_link_account, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    // break missingId skips the constructor call and lands on the throw, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.error_view;
      // The assignment casts to ErrorView, so a view with this id but another class throws
      // ClassCastException instead of being reported missing.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.link_account_email_input;
      TextInputEditText linkAccountEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountEmailInput == null) {
        break missingId;
      }

      // Example: with error_view and the e-mail input found but loader_view absent, the break
      // comes here and the message ends in id/loader_view.
      id = R.id.loader_view;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.link_account_button;
      MaterialButton linkAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountButton == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new ActivityLinkAccountBinding((FrameLayout) rootView, errorView, linkAccountEmailInput, loaderView, linkAccountButton, textInputLayout, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
