/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups. bind only checks
 * and casts the root, and inflate loads holder_map_info_window detached before optionally adding
 * it to the parent.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.mivemex.R;

public final class HolderMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HolderMapInfoWindowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMapInfoWindowBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup dereferences rootView first, and a cast
    // of null succeeds and would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException.
    return new HolderMapInfoWindowBinding((TextView) rootView);
  }
}
