/*
 * View binding for a notification-settings region row whose root is a LinearLayout holding a title
 * TextView and a SwitchButton toggle. bind looks the two up in order and throws
 * NullPointerException naming the first missing id. inflate always inflates detached, adds the
 * root to parent only on request, then binds the inflated root itself.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

public final class ViewNotificationSettingsRegionBinding
  implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final SwitchButton toggle;
  
  private ViewNotificationSettingsRegionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull SwitchButton toggle)
  {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toggle = toggle;
  }
  
  @NonNull
  public static ViewNotificationSettingsRegionBinding bind(@NonNull View rootView)
  {
    // Views are looked up in constructor order, and id ends up holding the ID of the first one
    // missing.
    int id;
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.notification_settings_region_title);
    if (titleText != null)
    {
      SwitchButton toggle = ViewBindings.findChildViewById(rootView, R.id.notification_settings_region_toggle);
      if (toggle != null) {
        // The root is cast to LinearLayout, so a root of another type fails here with
        // ClassCastException.
        return new ViewNotificationSettingsRegionBinding((LinearLayout)rootView, titleText, toggle);
      }
      id = R.id.notification_settings_region_toggle;
    }
    else
    {
      id = R.id.notification_settings_region_title;
    }
    // Example: if the title is found but the toggle is missing, id holds the toggle id, so the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ViewNotificationSettingsRegionBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ViewNotificationSettingsRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Passing parent with attachToRoot false keeps the return value as the layout's own root,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_notification_settings_region, parent, false);
    // If attachToParent is true, a null parent throws NullPointerException here.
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
