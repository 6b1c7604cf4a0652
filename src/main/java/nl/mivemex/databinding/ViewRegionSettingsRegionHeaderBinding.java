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

/**
 * View binding for a region list header. The root view must be a LinearLayout.
 */
public final class ViewRegionSettingsRegionHeaderBinding
  implements ViewBinding
{
  @NonNull
  public final TextView regionSettingsRegionHeaderEditButton;
  @NonNull
  private final LinearLayout rootView;
  
  private ViewRegionSettingsRegionHeaderBinding(@NonNull LinearLayout paramLinearLayout, @NonNull TextView paramTextView)
  {
    this.rootView = paramLinearLayout;
    this.regionSettingsRegionHeaderEditButton = paramTextView;
  }
  
  @NonNull
  public static ViewRegionSettingsRegionHeaderBinding bind(@NonNull View paramView)
  {
    TextView localTextView = (TextView)ViewBindings.findChildViewById(paramView, 2131362372);
    if (localTextView != null) {
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewRegionSettingsRegionHeaderBinding((LinearLayout)paramView, localTextView);
    }
    // Fails at once, naming the missing ID resource, instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(2131362372)));
  }
  
  @NonNull
  public static ViewRegionSettingsRegionHeaderBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, null, false);
  }
  
  @NonNull
  public static ViewRegionSettingsRegionHeaderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflated detached, so the parent only supplies layout params.
    View localView = paramLayoutInflater.inflate(2131558590, paramViewGroup, false);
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
