package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.mivemex.R;
import nl.mivemex.generic.widget.MapHighlight;

/**
 * View binding for fragment_actions_map. All seven child views are required, and bind fails on the
 * first one it cannot find.
 */
public final class FragmentActionsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionMapCallPoliceButton;

  @NonNull
  public final ImageView actionMapCloseButton;

  @NonNull
  public final ImageView actionMapRadiusIcon;

  @NonNull
  public final TextView actionMapTitle;

  @NonNull
  public final TextView actionMapRadiusText;

  @NonNull
  public final MapHighlight actionsMapMapHighlight;

  @NonNull
  public final MapView actionsMapMapView;

  private FragmentActionsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionMapCallPoliceButton, @NonNull ImageView actionMapCloseButton,
      @NonNull ImageView actionMapRadiusIcon, @NonNull TextView actionMapTitle, @NonNull TextView actionMapRadiusText,
      @NonNull MapHighlight actionsMapMapHighlight, @NonNull MapView actionsMapMapView) {
    this.rootView = rootView;
    this.actionMapCallPoliceButton = actionMapCallPoliceButton;
    this.actionMapCloseButton = actionMapCloseButton;
    this.actionMapRadiusIcon = actionMapRadiusIcon;
    this.actionMapTitle = actionMapTitle;
    this.actionMapRadiusText = actionMapRadiusText;
    this.actionsMapMapHighlight = actionsMapMapHighlight;
    this.actionsMapMapView = actionsMapMapView;
  }

  @NonNull
  public static FragmentActionsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_actions_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionsMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in field order, so the error names only the first missing id. For example,
      // if left_image and map_view are both missing, only left_image is reported.
      AppCompatButton actionMapCallPoliceButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionMapCallPoliceButton == null) {
        id = R.id.action_button;
        break missingId;
      }

      ImageView actionMapCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_image);
      if (actionMapCloseButton == null) {
        id = R.id.left_image;
        break missingId;
      }

      ImageView actionMapRadiusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_image);
      if (actionMapRadiusIcon == null) {
        id = R.id.right_image;
        break missingId;
      }

      TextView actionMapTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.left_text);
      if (actionMapTitle == null) {
        id = R.id.left_text;
        break missingId;
      }

      TextView actionMapRadiusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_text);
      if (actionMapRadiusText == null) {
        id = R.id.right_text;
        break missingId;
      }

      MapHighlight actionsMapMapHighlight = (MapHighlight) ViewBindings.findChildViewById(rootView, R.id.highlight);
      if (actionsMapMapHighlight == null) {
        id = R.id.highlight;
        break missingId;
      }

      // This binding only finds the MapView and makes no MapView lifecycle calls. The owner has to
      // forward those.
      MapView actionsMapMapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.map_view);
      if (actionsMapMapView == null) {
        id = R.id.map_view;
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new FragmentActionsMapBinding((ConstraintLayout) rootView, actionMapCallPoliceButton, actionMapCloseButton,
          actionMapRadiusIcon, actionMapTitle, actionMapRadiusText, actionsMapMapHighlight, actionsMapMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
