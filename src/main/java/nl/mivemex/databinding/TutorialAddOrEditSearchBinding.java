/*
 * Gives typed access to the views of the search tutorial layout: two labels, two dividers and a
 * guideline under a ConstraintLayout root. Both inflate overloads inflate the layout and hand its
 * root to bind(), which finds the five children by ID in order and throws on the first one it
 * cannot find. A binding is only returned once all five lookups succeed.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

public final class TutorialAddOrEditSearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final View secondDivider;

    /**
     * Arguments arrive in lookup order (firstDivider, firstLabel, secondLabel, guideline,
     * secondDivider), not in the order the fields are declared.
     */
    private TutorialAddOrEditSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull View firstDivider, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull Guideline guideline, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.guideline = guideline;
        this.secondDivider = secondDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialAddOrEditSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialAddOrEditSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so parent only shapes the layout params; the optional
        // attach follows.
        View root = inflater.inflate(R.layout.tutorial_add_or_edit_search, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialAddOrEditSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every lookup share one error path: a break leaves id at the first
        // ID that was missing, and later lookups are skipped.
        missingId: {
            id = R.id.tutorial_search_first_divider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.tutorial_search_first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tutorial_search_second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // Guideline is a View subclass, so findChildViewById can return it typed like the
            // others.
            id = R.id.tutorial_search_guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tutorial_search_second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // Casting rootView assumes a ConstraintLayout root; a root of another type throws
            // ClassCastException.
            return new TutorialAddOrEditSearchBinding((ConstraintLayout) rootView, firstDivider,
                    firstLabel, secondLabel, guideline, secondDivider);
        }
        // The resource name of the missing ID goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
