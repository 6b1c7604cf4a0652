/*
 * Binds the actions map fragment layout: a map view, a highlight overlay, a button, two images and
 * two texts. bind looks up the seven views in a fixed order and throws on the first one that is
 * absent. The constructor then stores each view under two field names, a generic one and a
 * screen-specific one, so both names point at the same object.
 */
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

public final class FragmentActionsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final AppCompatButton actionMapCallPoliceButton;

  /**
   * Each field from here on pairs with the one after it: the second holds the same view under
   * another name, as assigned in the constructor.
   */
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final ImageView actionMapCloseButton;

  @NonNull
  public final ImageView rightImage;
  @NonNull
  public final ImageView actionMapRadiusIcon;

  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView actionMapTitle;

  @NonNull
  public final TextView rightText;
  @NonNull
  public final TextView actionMapRadiusText;

  @NonNull
  public final MapHighlight highlight;
  @NonNull
  public final MapHighlight actionsMapMapHighlight;

  @NonNull
  public final MapView mapView;
  @NonNull
  public final MapView actionsMapMapView;

  private FragmentActionsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull MapHighlight highlight, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    // No second lookup happens; each alias copies the reference, so seven distinct views sit
    // behind fourteen public fields.
    this.actionMapCallPoliceButton = actionButton;
    this.leftImage = leftImage;
    this.actionMapCloseButton = leftImage;
    this.rightImage = rightImage;
    this.actionMapRadiusIcon = rightImage;
    this.leftText = leftText;
    this.actionMapTitle = leftText;
    this.rightText = rightText;
    this.actionMapRadiusText = rightText;
    this.highlight = highlight;
    this.actionsMapMapHighlight = highlight;
    this.mapView = mapView;
    this.actionsMapMapView = mapView;
  }

  @NonNull
  public static FragmentActionsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first and attached by hand only when requested, so a null parent with
    // attachToParent true fails at addView.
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
      // Lookups run in a fixed order; if both left_image and map_view are absent, the exception
      // names left_image because its check comes first.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        id = R.id.action_button;
        break missingId;
      }

      ImageView leftImage = ViewBindings.findChildViewById(rootView, R.id.left_image);
      if (leftImage == null) {
        id = R.id.left_image;
        break missingId;
      }

      ImageView rightImage = ViewBindings.findChildViewById(rootView, R.id.right_image);
      if (rightImage == null) {
        id = R.id.right_image;
        break missingId;
      }

      TextView leftText = ViewBindings.findChildViewById(rootView, R.id.left_text);
      if (leftText == null) {
        id = R.id.left_text;
        break missingId;
      }

      TextView rightText = ViewBindings.findChildViewById(rootView, R.id.right_text);
      if (rightText == null) {
        id = R.id.right_text;
        break missingId;
      }

      // The returned view is typed by the variable, so a view of another class under this id fails
      // with ClassCastException.
      MapHighlight highlight = ViewBindings.findChildViewById(rootView, R.id.highlight);
      if (highlight == null) {
        id = R.id.highlight;
        break missingId;
      }

      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.map_view);
      if (mapView == null) {
        id = R.id.map_view;
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new FragmentActionsMapBinding((ConstraintLayout) rootView, actionButton, leftImage,
          rightImage, leftText, rightText, highlight, mapView);
    }
    // Shared exit for every break above: id holds the failed check, converted to a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
