/*
 * Binds list_item_action_message_header, a LinearLayout with a title and a date text view. inflate
 * loads the layout detached and may append it to a parent. bind finds the title and then the date
 * by ID, and throws a NullPointerException naming whichever is missing first.
 */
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

import nl.mivemex.R;

public final class ListItemActionMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor takes title before date, the reverse of the field declarations, matching the
   * lookup order in bind.
   */
  private ListItemActionMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActionMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActionMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the header root itself, which bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_action_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActionMessageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched when the break fires. With both views missing, the message
    // names action_message_header_title.
    missingId: {
      id = R.id.action_message_header_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.action_message_header_date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ListItemActionMessageHeaderBinding((LinearLayout) rootView, titleView, dateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
