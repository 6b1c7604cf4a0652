/*
 * Typed holder for one onboarding page's six views. inflate builds the layout and hands its root
 * to bind, which fetches each id below the root in alphabetical order, casting to the declared
 * class, and builds the binding only when all six are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import nl.mivemex.R;

/**
 * View binding for activity_onboarding: one page of the onboarding with its title, text, picture and buttons.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton onboardingActionButton;

  @NonNull
  public final View onboardingDivider;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingInfo;

  @NonNull
  public final TextView onboardingSkipButton;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * Private constructor; reached only from bind, so no field is null.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton onboardingActionButton, @NonNull View onboardingDivider, @NonNull ImageView onboardingImage, @NonNull TextView onboardingInfo, @NonNull TextView onboardingSkipButton, @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingActionButton = onboardingActionButton;
    this.onboardingDivider = onboardingDivider;
    this.onboardingImage = onboardingImage;
    this.onboardingInfo = onboardingInfo;
    this.onboardingSkipButton = onboardingSkipButton;
    this.onboardingTitle = onboardingTitle;
  }

  /**
   * Narrows the root to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not parent; the view is attached
    // by hand below when asked.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    // break missingId jumps straight to the throw, skipping the remaining lookups.
    missingId: {
      id = R.id.onboarding_action_button;
      MaterialButton onboardingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActionButton == null) {
        break missingId;
      }

      id = R.id.onboarding_divider;
      // Typed plain View, so any view with onboarding_divider binds and this step can only fail by
      // absence.
      View onboardingDivider = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDivider == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_info;
      TextView onboardingInfo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingInfo == null) {
        break missingId;
      }

      id = R.id.onboarding_skip_button;
      // Typed TextView, so a Button with this id also binds, since Button extends TextView.
      TextView onboardingSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkipButton == null) {
        break missingId;
      }

      // Example: if only onboarding_title is missing, all five earlier lookups succeed and the
      // message names onboarding_title.
      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last; another root class throws ClassCastException after all
      // lookups pass.
      return new ActivityOnboardingBinding((LinearLayout) rootView, onboardingActionButton, onboardingDivider, onboardingImage, onboardingInfo, onboardingSkipButton, onboardingTitle);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
