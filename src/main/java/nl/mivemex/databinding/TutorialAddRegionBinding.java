/*
 * Gives typed access to the one label and one divider of the add-region tutorial layout, whose
 * root is a LinearLayout. inflate() creates the views and hands the root to bind(), which finds
 * the label first and then the divider, throwing if either is missing.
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

public final class TutorialAddRegionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label;

    /**
     * Takes the label before the divider, matching the lookup order in bind() rather than the
     * field order.
     */
    private TutorialAddRegionBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
            @NonNull View divider) {
        this.rootView = rootView;
        this.label = label;
        this.divider = divider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialAddRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialAddRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent only provides layout params; attaching, if asked, happens
        // next.
        View root = inflater.inflate(R.layout.tutorial_add_region, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialAddRegionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the block leaves id at the lookup that failed, so the shared throw below
        // names that view.
        missingId: {
            id = R.id.tutorial_add_region_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tutorial_add_region_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout.
            return new TutorialAddRegionBinding((LinearLayout) rootView, label, divider);
        }
        // Converts the missing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
