/*
 * Gives typed access to the migration success dialog's single required button. inflate builds the
 * layout, adds it to a parent if asked, and passes the root to bind. bind finds the button under
 * that root or throws an exception that names the missing id, then wraps the LinearLayout root
 * together with the button.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

/**
 * View binding for dialog_migration_success: the button that continues.
 */
public final class DialogMigrationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  private DialogMigrationSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMigrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMigrationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.dialog_migration_success, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMigrationSuccessBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.button;
      // This is the only lookup, so when the block breaks out, id is always R.id.button.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout throws ClassCastException here.
      return new DialogMigrationSuccessBinding((LinearLayout) rootView, button);
    }
    // The resource name in package:type/entry form makes the missing view easy to find in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
