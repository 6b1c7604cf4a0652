package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * inflate attaches the header to the parent and binds the parent, so rootView is the container.
 */
public final class ViewSettingsHeaderBinding
  implements ViewBinding
{
  @NonNull
  public final TextView headerText;
  @NonNull
  private final View rootView;
  
  private ViewSettingsHeaderBinding(@NonNull View paramView, @NonNull TextView paramTextView)
  {
    this.rootView = paramView;
    this.headerText = paramTextView;
  }
  
  @NonNull
  public static ViewSettingsHeaderBinding bind(@NonNull View paramView)
  {
    TextView localTextView = (TextView)ViewBindings.findChildViewById(paramView, 2131362415);
    if (localTextView != null) {
      return new ViewSettingsHeaderBinding(paramView, localTextView);
    }
    // Fails at once, naming the missing ID resource, instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(2131362415)));
  }
  
  @NonNull
  public static ViewSettingsHeaderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup)
  {
    // A null parent is rejected because the layout is always attached to it.
    if (paramViewGroup != null)
    {
      paramLayoutInflater.inflate(2131558591, paramViewGroup);
      return bind(paramViewGroup);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
