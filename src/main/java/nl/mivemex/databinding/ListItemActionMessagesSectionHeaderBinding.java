/*
 * Binds list_item_action_messages_section_header, whose FrameLayout root holds one required
 * TextView exposed as titleView. inflate loads the layout detached and optionally appends it to
 * the parent before calling bind.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.mivemex.R;

public final class ListItemActionMessagesSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  private ListItemActionMessagesSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActionMessagesSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActionMessagesSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_action_messages_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActionMessagesSectionHeaderBinding bind(@NonNull View rootView) {
    // titleView is resolved through the action_message_header_date ID, so the layout must contain
    // a view with that ID. The field name and the ID do not share a stem.
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.action_message_header_date);
    if (titleView == null) {
      // The message uses the resource name of action_message_header_date, the same ID that was
      // searched.
      String missingId = rootView.getResources().getResourceName(R.id.action_message_header_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or the cast throws ClassCastException.
    return new ListItemActionMessagesSectionHeaderBinding((FrameLayout) rootView, titleView);
  }
}
