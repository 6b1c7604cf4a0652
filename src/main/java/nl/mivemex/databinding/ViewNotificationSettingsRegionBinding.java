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

/**
 * View binding for a region row with a title and a toggle. The root view must be a LinearLayout.
 */
public final class ViewNotificationSettingsRegionBinding
  implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final SwitchButton toggle;
  
  private ViewNotificationSettingsRegionBinding(@NonNull LinearLayout paramLinearLayout, @NonNull TextView paramTextView, @NonNull SwitchButton paramSwitchButton)
  {
    this.rootView = paramLinearLayout;
    this.titleText = paramTextView;
    this.toggle = paramSwitchButton;
  }
  
  @NonNull
  public static ViewNotificationSettingsRegionBinding bind(@NonNull View paramView)
  {
    // Views are looked up in constructor order, and i ends up holding the ID of the first one
    // missing.
    int i;
    TextView localTextView = (TextView)ViewBindings.findChildViewById(paramView, 2131362301);
    if (localTextView != null)
    {
      SwitchButton localSwitchButton = (SwitchButton)ViewBindings.findChildViewById(paramView, 2131362302);
      if (localSwitchButton != null) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ViewNotificationSettingsRegionBinding((LinearLayout)paramView, localTextView, localSwitchButton);
      }
      i = 2131362302;
    }
    else
    {
      i = 2131362301;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
  }
  
  @NonNull
  public static ViewNotificationSettingsRegionBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, null, false);
  }
  
  @NonNull
  public static ViewNotificationSettingsRegionBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflated detached, so the parent only supplies layout params.
    View localView = paramLayoutInflater.inflate(2131558587, paramViewGroup, false);
    // If paramBoolean is true, a null parent throws NullPointerException here.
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
