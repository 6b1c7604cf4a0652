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
 * View binding for a region row with a flag, a name and an arrow. The root view must be a
 * LinearLayout.
 */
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
  
  private ViewRegionSettingsRegionBinding(@NonNull LinearLayout paramLinearLayout, @NonNull ImageView paramImageView1, @NonNull TextView paramTextView, @NonNull ImageView paramImageView2)
  {
    this.rootView = paramLinearLayout;
    this.regionSettingsRegionDeleteButton = paramImageView1;
    this.regionNameText = paramTextView;
    this.arrowIcon = paramImageView2;
  }
  
  @NonNull
  public static ViewRegionSettingsRegionBinding bind(@NonNull View paramView)
  {
    // Lookups follow constructor order, and i ends up holding the first missing ID for the
    // exception message.
    int i;
    ImageView localImageView1 = (ImageView)ViewBindings.findChildViewById(paramView, 2131362371);
    if (localImageView1 != null)
    {
      TextView localTextView = (TextView)ViewBindings.findChildViewById(paramView, 2131362373);
      if (localTextView != null)
      {
        ImageView localImageView2 = (ImageView)ViewBindings.findChildViewById(paramView, 2131362374);
        if (localImageView2 != null) {
          // Throws ClassCastException if the root is not a LinearLayout.
          return new ViewRegionSettingsRegionBinding((LinearLayout)paramView, localImageView1, localTextView, localImageView2);
        }
        i = 2131362374;
      }
      else
      {
        i = 2131362373;
      }
    }
    else
    {
      i = 2131362371;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
  }
  
  @NonNull
  public static ViewRegionSettingsRegionBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, null, false);
  }
  
  @NonNull
  public static ViewRegionSettingsRegionBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflated detached, so the parent only supplies layout params. Attaching is done below, and
    // only on request.
    View localView = paramLayoutInflater.inflate(2131558589, paramViewGroup, false);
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
