/*
 * Gives typed access to the views of the radius tutorial layout: a ConstraintLayout root with two
 * labels, two dividers and a guideline. inflate() builds the view tree and passes its root to
 * bind(), which looks up the five children by ID in a fixed order and stops at the first one
 * missing. The constructor takes its arguments in that lookup order, with secondLabel before
 * guideline, which differs from the field order.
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

public final class TutorialAddOrEditRadiusBinding implements ViewBinding {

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
     * Parameter order follows the lookups in bind(), not the field declarations, so swapping two
     * same-typed arguments here would compile but wire the wrong views.
     */
    private TutorialAddOrEditRadiusBinding(@NonNull ConstraintLayout rootView,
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
    public static TutorialAddOrEditRadiusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialAddOrEditRadiusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, because attach is false here whatever the
        // caller asked for.
        View root = inflater.inflate(R.layout.tutorial_add_or_edit_radius, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialAddOrEditRadiusBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the shared throw below with id left at the view that was
        // not found; if the guideline is absent, id is R.id.tutorial_radius_guideline when the
        // block exits.
        missingId: {
            id = R.id.tutorial_radius_first_divider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.tutorial_radius_first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tutorial_radius_second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.tutorial_radius_guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tutorial_radius_second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new TutorialAddOrEditRadiusBinding((ConstraintLayout) rootView, firstDivider,
                    firstLabel, secondLabel, guideline, secondDivider);
        }
        // Turns the missing numeric ID into its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
