/*
 * Typed holder for the link-account success views: bind checks the button, title and toolbar in
 * that order below the root, and only a complete set reaches the private constructor.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import nl.mivemex.R;

/**
 * View binding for activity_link_account_success: the confirmation text and the button that opens the e-mail app.
 */
public final class ActivityLinkAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton linkAccountButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor: every instance has passed bind's checks.
   */
  private ActivityLinkAccountSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton linkAccountButton, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.linkAccountButton = linkAccountButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, goes to bind; the view is added
    // by hand instead.
    View root = inflater.inflate(R.layout.activity_link_account_success, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountSuccessBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.link_account_button;
      MaterialButton linkAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountButton == null) {
        break missingId;
      }

      // title is typed TextView, so any TextView subclass with this id binds, while a non-text
      // view throws ClassCastException.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: button and title present, toolbar absent: id is R.id.toolbar at the break, and
      // the message names it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLinkAccountSuccessBinding((LinearLayout) rootView, linkAccountButton, title, toolbar);
    }
    // getResourceName yields the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
