/*
 * View binding for a settings row: a LinearLayout root with an icon ImageView and a label
 * TextView. bind finds them icon first and throws NullPointerException naming the first missing
 * one. inflate inflates the row detached, optionally adds it to parent, then binds the row's own
 * root.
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

public final class ViewSettingsRowBinding
  implements ViewBinding
{
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView labelText;
  @NonNull
  private final LinearLayout rootView;
  
  private ViewSettingsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView labelText)
  {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
  }
  
  @NonNull
  public static ViewSettingsRowBinding bind(@NonNull View rootView)
  {
    // The icon is looked up before the label, so id holds the first missing ID.
    int id;
    ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.settings_row_icon);
    if (iconView != null)
    {
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.settings_row_label);
      if (labelText != null) {
        // The root is cast to LinearLayout, so a different root type throws ClassCastException.
        return new ViewSettingsRowBinding((LinearLayout)rootView, iconView, labelText);
      }
      id = R.id.settings_row_label;
    }
    else
    {
      id = R.id.settings_row_icon;
    }
    // Example: if the icon is found but the label is absent, id is set to the label id, which
    // getResourceName turns into the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ViewSettingsRowBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the row is returned detached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ViewSettingsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot stays false so root is the row, not parent, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.view_settings_row, parent, false);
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
