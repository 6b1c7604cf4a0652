/*
 * View binding for the loader layout: bind finds the one loader_text TextView under a root and
 * throws NullPointerException naming the resource when it is absent. inflate adds the layout into
 * a required parent and binds against that parent, so getRoot returns the parent itself.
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

public final class ViewLoaderBinding
  implements ViewBinding
{
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView loaderText;
  
  private ViewLoaderBinding(@NonNull View rootView, @NonNull TextView loaderText)
  {
    this.rootView = rootView;
    this.loaderText = loaderText;
  }
  
  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView)
  {
    TextView loaderText = ViewBindings.findChildViewById(rootView, R.id.loader_text);
    if (loaderText != null) {
      return new ViewLoaderBinding(rootView, loaderText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loader_text)));
  }
  
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    if (parent != null)
    {
      // The two-argument inflate attaches the layout to parent, so the lookup runs on parent.
      inflater.inflate(R.layout.view_loader, parent);
      return bind(parent);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
