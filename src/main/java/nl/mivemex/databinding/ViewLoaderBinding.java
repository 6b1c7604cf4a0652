package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * inflate attaches the layout to the parent and then binds the parent itself. rootView is
 * therefore the container, not a newly inflated view.
 */
public final class ViewLoaderBinding
  implements ViewBinding
{
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView loaderText;
  
  private ViewLoaderBinding(@NonNull View paramView, @NonNull TextView paramTextView)
  {
    this.rootView = paramView;
    this.loaderText = paramTextView;
  }
  
  @NonNull
  public static ViewLoaderBinding bind(@NonNull View paramView)
  {
    TextView localTextView = (TextView)ViewBindings.findChildViewById(paramView, 2131362194);
    if (localTextView != null) {
      return new ViewLoaderBinding(paramView, localTextView);
    }
    // Fails at once, naming the missing ID resource, instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(2131362194)));
  }
  
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup)
  {
    // A null parent is rejected because the layout is always attached to it.
    if (paramViewGroup != null)
    {
      paramLayoutInflater.inflate(2131558585, paramViewGroup);
      return bind(paramViewGroup);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
