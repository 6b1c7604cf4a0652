/*
 * Typed holder for the link-account intro views: inflate builds the layout and bind fetches the
 * button and toolbar below the root, throwing if either is absent, before the private constructor
 * stores them.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import nl.mivemex.R;

/**
 * View binding for activity_link_account_intro: the toolbar and the button that starts linking.
 */
public final class ActivityLinkAccountIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton linkAccountButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, so both fields are non-null.
   */
  private ActivityLinkAccountIntroBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton linkAccountButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.linkAccountButton = linkAccountButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityLinkAccountIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout, which bind
    // needs; parent, if any, only gives it LayoutParams.
    View root = inflater.inflate(R.layout.activity_link_account_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountIntroBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    // Example: a layout without link_account_button breaks out here first, so the toolbar is never
    // looked up and the message names link_account_button.
    missingId: {
      id = R.id.link_account_button;
      MaterialButton linkAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast to LinearLayout after both lookups; another root class throws ClassCastException.
      return new ActivityLinkAccountIntroBinding((LinearLayout) rootView, linkAccountButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
