/*
 * Typed holder for the main screen's ten views. Both inflate overloads build the layout and pass
 * its root to bind; bind fetches each id below that root, casting to the declared class, and calls
 * the private constructor only when all ten were found. The first missing id ends binding with an
 * exception, so a binding never holds a null view.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import nl.mivemex.R;

/**
 * View binding for activity_main: the top bar, the burger menu with its three buttons, the navigation host and the add button.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton mainMenuActionsButton;

  @NonNull
  public final LinearLayout mainMenuContainer;

  @NonNull
  public final ScrollView mainMenuContainerScrollView;

  @NonNull
  public final MaterialButton mainMenuInformationButton;

  @NonNull
  public final MaterialButton mainMenuSettingsButton;

  @NonNull
  public final FloatingActionButton mainNavigationAddButton;

  @NonNull
  public final ImageView mainNavigationMore;

  /**
   * Private, so every instance comes from bind and all fields are non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView image, @NonNull TextView label, @NonNull MaterialButton mainMenuActionsButton, @NonNull LinearLayout mainMenuContainer, @NonNull ScrollView mainMenuContainerScrollView, @NonNull MaterialButton mainMenuInformationButton, @NonNull MaterialButton mainMenuSettingsButton, @NonNull FloatingActionButton mainNavigationAddButton, @NonNull ImageView mainNavigationMore) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.image = image;
    this.label = label;
    this.mainMenuActionsButton = mainMenuActionsButton;
    this.mainMenuContainer = mainMenuContainer;
    this.mainMenuContainerScrollView = mainMenuContainerScrollView;
    this.mainMenuInformationButton = mainMenuInformationButton;
    this.mainMenuSettingsButton = mainMenuSettingsButton;
    this.mainNavigationAddButton = mainNavigationAddButton;
    this.mainNavigationMore = mainNavigationMore;
  }

  /**
   * Covariant override: the return type is LinearLayout rather than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all ten ids below it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    // Each break leaves this block for the throw, skipping every later lookup and the constructor.
    missingId: {
      // Lookups go in alphabetical order of id name, which decides the reported id when several
      // are missing.
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: with label and main_menu_settings_button both absent, the break happens here, so
      // only label is named.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.main_menu_actions_button;
      MaterialButton mainMenuActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuActionsButton == null) {
        break missingId;
      }

      id = R.id.main_menu_container;
      LinearLayout mainMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuContainer == null) {
        break missingId;
      }

      id = R.id.main_menu_container_scroll_view;
      // A view with this id that is not a ScrollView throws ClassCastException here, not the
      // missing-view exception.
      ScrollView mainMenuContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuContainerScrollView == null) {
        break missingId;
      }

      id = R.id.main_menu_information_button;
      MaterialButton mainMenuInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuInformationButton == null) {
        break missingId;
      }

      id = R.id.main_menu_settings_button;
      MaterialButton mainMenuSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuSettingsButton == null) {
        break missingId;
      }

      id = R.id.main_navigation_add_button;
      // Typed FloatingActionButton: a plain ImageButton with this id would throw
      // ClassCastException.
      FloatingActionButton mainNavigationAddButton = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationAddButton == null) {
        break missingId;
      }

      id = R.id.main_navigation_more;
      // Typed ImageView, so any ImageView subclass bound to main_navigation_more is accepted.
      ImageView mainNavigationMore = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationMore == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the LinearLayout cast is the last check.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainerView, image, label, mainMenuActionsButton, mainMenuContainer, mainMenuContainerScrollView, mainMenuInformationButton, mainMenuSettingsButton, mainNavigationAddButton, mainNavigationMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers can use the result
    // without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
