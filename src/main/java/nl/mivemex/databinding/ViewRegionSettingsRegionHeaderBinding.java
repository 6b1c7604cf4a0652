/*
 * View binding for the region-settings header, whose LinearLayout root holds one edit-button
 * TextView. bind throws NullPointerException naming that resource if it is missing. inflate
 * inflates detached, optionally adds the root to parent, then binds that root.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

public final class ViewRegionSettingsRegionHeaderBinding
  implements ViewBinding
{
  @NonNull
  public final TextView regionSettingsRegionHeaderEditButton;
  @NonNull
  private final LinearLayout rootView;
  
  private ViewRegionSettingsRegionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView regionSettingsRegionHeaderEditButton)
  {
    this.rootView = rootView;
    this.regionSettingsRegionHeaderEditButton = regionSettingsRegionHeaderEditButton;
  }
  
  @NonNull
  public static ViewRegionSettingsRegionHeaderBinding bind(@NonNull View rootView)
  {
    TextView regionSettingsRegionHeaderEditButton = ViewBindings.findChildViewById(rootView, R.id.region_settings_region_header_edit_button);
    if (regionSettingsRegionHeaderEditButton != null) {
      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ViewRegionSettingsRegionHeaderBinding((LinearLayout)rootView, regionSettingsRegionHeaderEditButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.region_settings_region_header_edit_button)));
  }
  
  @NonNull
  public static ViewRegionSettingsRegionHeaderBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the header comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ViewRegionSettingsRegionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The view is never attached here even when attachToParent is true, so root is the header
    // itself, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_region_settings_region_header, parent, false);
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
