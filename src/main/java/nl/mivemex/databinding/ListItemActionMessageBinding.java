/*
 * Binds list_item_action_message, a LinearLayout root that holds a card with title, icon, subtitle
 * and date, plus a footer with a progress bar, status icon and status text. inflate loads the
 * layout detached, optionally appends it to the parent, then calls bind, which resolves all ten
 * children by ID before building the holder. The first missing ID aborts binding with a
 * NullPointerException naming it, so bind never returns a partially filled holder.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.mivemex.R;

public final class ListItemActionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  /**
   * Parameters follow the lookup order in bind rather than the field order, so callers must pass
   * contentLayout second and cardView third.
   */
  private ListItemActionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MaterialCardView cardView,
      @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView,
      @NonNull TextView dateView, @NonNull LinearLayout footerLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView statusIconView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.statusIconView = statusIconView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the returned view is the layout root, not the
    // parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_action_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActionMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all ten lookups one shared error path: each lookup sets id first,
    // and any break lands below with id still naming the view that was not found.
    missingId: {
      // Lookups run in this fixed order. If both action_message_title and progress_bar are
      // missing, only action_message_title is reported, because the first break ends the search.
      id = R.id.action_message_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.action_message_card;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.action_message_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.action_message_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.action_message_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.action_message_date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById searches below rootView, so nested views such as the footer's progress
      // bar are found directly from the root without first going through footerLayout.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_icon_view;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new ListItemActionMessageBinding((LinearLayout) rootView, contentLayout, cardView,
          titleView, iconView, subtitleView, dateView, footerLayout, progressBar, statusIconView,
          statusView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This path
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
