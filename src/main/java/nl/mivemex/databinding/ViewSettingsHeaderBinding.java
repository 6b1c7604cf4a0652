/*
 * View binding for the settings header layout with a single header TextView. inflate merges the
 * layout into a required parent and binds that parent, so getRoot returns it. A null parent is
 * rejected with NullPointerException.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

public final class ViewSettingsHeaderBinding
  implements ViewBinding
{
  @NonNull
  public final TextView headerText;
  @NonNull
  private final View rootView;
  
  private ViewSettingsHeaderBinding(@NonNull View rootView, @NonNull TextView headerText)
  {
    this.rootView = rootView;
    this.headerText = headerText;
  }
  
  @NonNull
  public static ViewSettingsHeaderBinding bind(@NonNull View rootView)
  {
    TextView headerText = ViewBindings.findChildViewById(rootView, R.id.settings_header_text);
    if (headerText != null) {
      return new ViewSettingsHeaderBinding(rootView, headerText);
    }
    // A missing header view throws NullPointerException naming its resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.settings_header_text)));
  }
  
  @NonNull
  public static ViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    if (parent != null)
    {
      // With a parent given, this inflate attaches the layout to it, so the text view is searched
      // under parent.
      inflater.inflate(R.layout.view_settings_header, parent);
      return bind(parent);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
