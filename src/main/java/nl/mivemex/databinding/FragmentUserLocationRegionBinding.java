/*
 * Binds the user location region layout, whose only required child is an ActionsListView found
 * under R.id.actions_list_view and exposed as userLocationRegionActionsList. inflate loads the
 * layout detached, optionally adds it to the parent, then delegates to bind. bind fails with a
 * NullPointerException naming the ID when the list view is absent.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import nl.mivemex.R;
import nl.mivemex.action.region.view.ActionsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserLocationRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionsListView userLocationRegionActionsList;

  private FragmentUserLocationRegionBinding(@NonNull FrameLayout rootView,
      @NonNull ActionsListView userLocationRegionActionsList) {
    this.rootView = rootView;
    this.userLocationRegionActionsList = userLocationRegionActionsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLocationRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLocationRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_location_region, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLocationRegionBinding bind(@NonNull View rootView) {
    // The lookup uses the actions_list_view ID, not an ID shaped like the field name, so the
    // layout must keep that ID for bind to succeed.
    ActionsListView userLocationRegionActionsList = ViewBindings.findChildViewById(rootView, R.id.actions_list_view);
    if (userLocationRegionActionsList == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.actions_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout; a root of any other type throws ClassCastException.
    return new FragmentUserLocationRegionBinding((FrameLayout) rootView, userLocationRegionActionsList);
  }
}
