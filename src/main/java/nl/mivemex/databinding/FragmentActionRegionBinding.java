/*
 * Gives typed access to the action-region fragment layout: a ConstraintLayout root holding a
 * single ActionsListView, both captured in bind.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.mivemex.R;
import nl.mivemex.action.region.view.ActionsListView;

public final class FragmentActionRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionsListView actionsList;

  private FragmentActionRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionsListView actionsList) {
    this.rootView = rootView;
    this.actionsList = actionsList;
  }

  @NonNull
  public static FragmentActionRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind runs on the detached root; attaching afterwards with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_action_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionRegionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A null here means no descendant carries this id, which leads to the exception below rather
      // than a half-filled binding.
      ActionsListView actionsList = ViewBindings.findChildViewById(rootView, R.id.actions_list);
      if (actionsList == null) {
        id = R.id.actions_list;
        break missingId;
      }

      // The root cast to ConstraintLayout relies on the layout's outer element; a mismatch fails
      // with ClassCastException.
      return new FragmentActionRegionBinding((ConstraintLayout) rootView, actionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
