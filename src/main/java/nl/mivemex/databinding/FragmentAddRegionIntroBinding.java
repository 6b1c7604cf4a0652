/*
 * Binds the add-region intro layout, a NestedScrollView holding a divider, an image and a text,
 * and exposes each as a typed field once bind has found all three.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.mivemex.R;

public final class FragmentAddRegionIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View, so any view class under the divider id is accepted and never cast further.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private FragmentAddRegionIntroBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static FragmentAddRegionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRegionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so bind runs on the detached root; the later addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_region_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRegionIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Three lookups in order (divider, image, text); the first null one decides which id is
      // reported.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      // The root cast to NestedScrollView must match the layout's outer element, or it throws
      // ClassCastException.
      return new FragmentAddRegionIntroBinding((NestedScrollView) rootView, divider, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same failure path as every lookup: a NullPointerException carrying the missing view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
