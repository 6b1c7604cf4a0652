/*
 * Gives typed access to the five required views of the manage-regions tutorial layout under a
 * ConstraintLayout root. inflate creates the layout, attaches it on request and passes the root to
 * bind. bind finds each child by id in a set order, and a labelled block lets the first failed
 * lookup jump to a single error path. The constructor is reached only once all five views are
 * found, so every public field is non-null.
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

/**
 * View binding for a ConstraintLayout root with a title, an empty-state text, two dividers and a
 * guideline, all required.
 */
public final class TutorialManageRegionsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any kind of view with this id passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View divider;

    /**
     * Typed as TextView, so the view with this id must be a TextView.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. divider and footerDivider are both Views,
     * and titleText and emptyText are both TextViews, so swaps within either pair compile
     * silently.
     */
    private TutorialManageRegionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull View divider, @NonNull TextView emptyText,
            @NonNull Guideline guideline, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.emptyText = emptyText;
        this.guideline = guideline;
        this.footerDivider = footerDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialManageRegionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialManageRegionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind() receives the layout root itself.
        View root = inflater.inflate(R.layout.tutorial_manage_regions, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialManageRegionsBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that the error path knows which view was not found.
        int id;
        // Lookups run title, divider, empty text, guideline, footer divider and stop at the first
        // miss. id then names that view.
        missingId: {
            id = R.id.tutorial_manage_regions_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tutorial_manage_regions_divider;
            // A View lookup never fails on type, only when the id is absent.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tutorial_manage_regions_empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tutorial_manage_regions_guideline;
            // If this ID belongs to a view that is not a Guideline, this throws ClassCastException
            // rather than the missing-view error.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tutorial_manage_regions_footer_divider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order (title, divider, empty text,
            // guideline, footer divider), not the field order. The root must be a ConstraintLayout
            // or the cast throws.
            return new TutorialManageRegionsBinding((ConstraintLayout) rootView, titleText, divider,
                    emptyText, guideline, footerDivider);
        }
        // id always holds the ID whose lookup returned null here.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry form of the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
