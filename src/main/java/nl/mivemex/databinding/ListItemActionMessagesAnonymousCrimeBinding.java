/*
 * Binds list_item_action_messages_anonymous_crime, a LinearLayout containing a title, an action
 * button and a card. Both inflate overloads load the layout detached, optionally append it to a
 * parent and pass the root to bind. bind resolves the three children by ID in the order title,
 * button, card. Any missing child stops binding with a NullPointerException that names the first
 * absent ID.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.mivemex.R;

public final class ListItemActionMessagesAnonymousCrimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  /**
   * Argument order is title, button, card, following bind's lookups rather than the field order.
   */
  private ListItemActionMessagesAnonymousCrimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull Button actionButton,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActionMessagesAnonymousCrimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActionMessagesAnonymousCrimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.list_item_action_messages_anonymous_crime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActionMessagesAnonymousCrimeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If the title and button are found but anonymous_crime_card is
    // not, the exception names anonymous_crime_card.
    missingId: {
      id = R.id.anonymous_crime_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.anonymous_crime_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.anonymous_crime_card;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast requires a LinearLayout.
      return new ListItemActionMessagesAnonymousCrimeBinding((LinearLayout) rootView, titleView,
          actionButton, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
