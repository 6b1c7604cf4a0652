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

/**
 * View binding for a settings row with an icon and a label. The root view must be a LinearLayout.
 */
public final class ViewSettingsRowBinding
  implements ViewBinding
{
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView labelText;
  @NonNull
  private final LinearLayout rootView;
  
  private ViewSettingsRowBinding(@NonNull LinearLayout paramLinearLayout, @NonNull ImageView paramImageView, @NonNull TextView paramTextView)
  {
    this.rootView = paramLinearLayout;
    this.iconView = paramImageView;
    this.labelText = paramTextView;
  }
  
  @NonNull
  public static ViewSettingsRowBinding bind(@NonNull View paramView)
  {
    // The icon is looked up before the label, so i holds the first missing ID.
    int i;
    ImageView localImageView = (ImageView)ViewBindings.findChildViewById(paramView, 2131362418);
    if (localImageView != null)
    {
      TextView localTextView = (TextView)ViewBindings.findChildViewById(paramView, 2131362419);
      if (localTextView != null) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ViewSettingsRowBinding((LinearLayout)paramView, localImageView, localTextView);
      }
      i = 2131362419;
    }
    else
    {
      i = 2131362418;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
  }
  
  @NonNull
  public static ViewSettingsRowBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, null, false);
  }
  
  @NonNull
  public static ViewSettingsRowBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflated detached, so the parent only supplies layout params. Attaching is done below, and
    // only on request.
    View localView = paramLayoutInflater.inflate(2131558592, paramViewGroup, false);
    // If paramBoolean is true, a null parent throws NullPointerException.
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
