/*
 * View binding for the radius-selector layout, exposing three option TextViews. The field names
 * small, medium and large correspond to the first, second and third option ids. inflate adds the
 * layout into a required parent and binds the parent, so getRoot returns that parent.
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

public final class ViewRadiusSelectorBinding
  implements ViewBinding
{
  @NonNull
  public final TextView largeRadiusText;
  @NonNull
  public final TextView mediumRadiusText;
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView smallRadiusText;
  
  private ViewRadiusSelectorBinding(@NonNull View rootView, @NonNull TextView smallRadiusText, @NonNull TextView mediumRadiusText, @NonNull TextView largeRadiusText)
  {
    this.rootView = rootView;
    this.smallRadiusText = smallRadiusText;
    this.mediumRadiusText = mediumRadiusText;
    this.largeRadiusText = largeRadiusText;
  }
  
  @NonNull
  public static ViewRadiusSelectorBinding bind(@NonNull View rootView)
  {
    // Each lookup runs only if the previous one succeeded, so id names the first missing view.
    int id;
    TextView smallRadiusText = ViewBindings.findChildViewById(rootView, R.id.radius_selector_first_option);
    if (smallRadiusText != null)
    {
      TextView mediumRadiusText = ViewBindings.findChildViewById(rootView, R.id.radius_selector_second_option);
      if (mediumRadiusText != null)
      {
        TextView largeRadiusText = ViewBindings.findChildViewById(rootView, R.id.radius_selector_third_option);
        if (largeRadiusText != null) {
          return new ViewRadiusSelectorBinding(rootView, smallRadiusText, mediumRadiusText, largeRadiusText);
        }
        id = R.id.radius_selector_third_option;
      }
      else
      {
        id = R.id.radius_selector_second_option;
      }
    }
    else
    {
      id = R.id.radius_selector_first_option;
    }
    // Example: if the first option is found but the second is missing, id is set to the second
    // option id and the third is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static ViewRadiusSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    if (parent != null)
    {
      inflater.inflate(R.layout.view_radius_selector, parent);
      // The layout was attached to parent, so parent is both the search root and the stored
      // rootView.
      return bind(parent);
    }
    // A null parent is rejected here rather than inflating the layout detached.
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
