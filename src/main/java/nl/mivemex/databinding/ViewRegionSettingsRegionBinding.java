/*
 * View binding for one region row in region settings, whose LinearLayout root holds a
 * delete-button ImageView, a name TextView and an arrow ImageView. bind fetches them in that
 * order, stopping at the first absent one and throwing NullPointerException with its resource
 * name. inflate inflates the row detached, attaches it to parent only when asked, and binds the
 * row's own root.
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
import nl.mivemex.R;

public final class ViewRegionSettingsRegionBinding
  implements ViewBinding
{
  @NonNull
  public final ImageView arrowIcon;
  @NonNull
  public final ImageView regionSettingsRegionDeleteButton;
  @NonNull
  public final TextView regionNameText;
  @NonNull
  private final LinearLayout rootView;
  
  private ViewRegionSettingsRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageView regionSettingsRegionDeleteButton, @NonNull TextView regionNameText, @NonNull ImageView arrowIcon)
  {
    this.rootView = rootView;
    this.regionSettingsRegionDeleteButton = regionSettingsRegionDeleteButton;
    this.regionNameText = regionNameText;
    this.arrowIcon = arrowIcon;
  }
  
  @NonNull
  public static ViewRegionSettingsRegionBinding bind(@NonNull View rootView)
  {
    // Lookups follow constructor order, and id ends up holding the first missing ID for the
    // exception message.
    int id;
    ImageView regionSettingsRegionDeleteButton = ViewBindings.findChildViewById(rootView, R.id.region_settings_region_delete_button);
    if (regionSettingsRegionDeleteButton != null)
    {
      TextView regionNameText = ViewBindings.findChildViewById(rootView, R.id.region_settings_region_name);
      if (regionNameText != null)
      {
        ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.region_settings_region_arrow);
        if (arrowIcon != null) {
          // The root must be a LinearLayout, and any other type fails with ClassCastException at
          // this cast.
          return new ViewRegionSettingsRegionBinding((LinearLayout)rootView, regionSettingsRegionDeleteButton, regionNameText, arrowIcon);
        }
        id = R.id.region_settings_region_arrow;
      }
      else
      {
        id = R.id.region_settings_region_name;
      }
    }
    else
    {
      id = R.id.region_settings_region_delete_button;
    }
    // Example: if the delete button and name are found but the arrow is missing, id holds the
    // arrow id and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ViewRegionSettingsRegionBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Without a parent the row is returned detached, and no parent sets its layout params.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ViewRegionSettingsRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false even when attaching, so root stays the row itself and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.view_region_settings_region, parent, false);
    // If attachToParent is true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
