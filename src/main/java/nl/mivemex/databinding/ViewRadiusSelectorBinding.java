package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * inflate attaches the three radius labels to the parent and binds the parent, so rootView is the
 * container.
 */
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
  
  private ViewRadiusSelectorBinding(@NonNull View paramView, @NonNull TextView paramTextView1, @NonNull TextView paramTextView2, @NonNull TextView paramTextView3)
  {
    this.rootView = paramView;
    this.smallRadiusText = paramTextView1;
    this.mediumRadiusText = paramTextView2;
    this.largeRadiusText = paramTextView3;
  }
  
  @NonNull
  public static ViewRadiusSelectorBinding bind(@NonNull View paramView)
  {
    // Each lookup runs only if the previous one succeeded, so i names the first missing view.
    int i;
    TextView localTextView2 = (TextView)ViewBindings.findChildViewById(paramView, 2131362361);
    if (localTextView2 != null)
    {
      TextView localTextView3 = (TextView)ViewBindings.findChildViewById(paramView, 2131362362);
      if (localTextView3 != null)
      {
        TextView localTextView1 = (TextView)ViewBindings.findChildViewById(paramView, 2131362363);
        if (localTextView1 != null) {
          // Argument order is small, medium, large. This matches the order in which the IDs are
          // checked.
          return new ViewRadiusSelectorBinding(paramView, localTextView2, localTextView3, localTextView1);
        }
        i = 2131362363;
      }
      else
      {
        i = 2131362362;
      }
    }
    else
    {
      i = 2131362361;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
  }
  
  @NonNull
  public static ViewRadiusSelectorBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup)
  {
    // A null parent is rejected because the layout is always attached to it.
    if (paramViewGroup != null)
    {
      paramLayoutInflater.inflate(2131558588, paramViewGroup);
      return bind(paramViewGroup);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
