/*
 * Holds a typed reference to the one text view of a search-result list item whose root is a
 * LinearLayout. Both inflate overloads end in bind(), which looks the text view up by ID and
 * throws when it is absent, so a returned binding has both fields set.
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

public final class ListItemSearchResultBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView resultText;

    private ListItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView resultText) {
        this.rootView = rootView;
        this.resultText = resultText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given, so the parent only
        // supplies layout params and the attach is done by hand below.
        View root = inflater.inflate(R.layout.list_item_search_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the block with id still holding the ID that was not found.
        missingId: {
            id = R.id.search_result_text;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            return new ListItemSearchResultBinding((LinearLayout) rootView, resultText);
        }
        // getResourceName turns that numeric ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
