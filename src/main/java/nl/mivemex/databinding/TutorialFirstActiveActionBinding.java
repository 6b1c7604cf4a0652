/*
 * Gives typed access to a title text and seven further views in the first-active-action tutorial
 * layout, under a LinearLayout root. inflate() builds the layout and passes its root to bind(),
 * which finds the title and then the seven views in numeric order, stopping at the first one that
 * is absent. A binding is only built once all eight lookups succeed.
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

public final class TutorialFirstActiveActionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The seven action views are typed only as View, so callers must cast to use any subclass
     * behavior.
     */
    @NonNull
    public final View actionView1;

    @NonNull
    public final View actionView2;

    @NonNull
    public final View actionView3;

    @NonNull
    public final View actionView4;

    @NonNull
    public final View actionView5;

    @NonNull
    public final View actionView6;

    @NonNull
    public final View actionView7;

    @NonNull
    public final TextView titleText;

    /**
     * The title comes first and the seven views follow in numeric order, matching bind(); the
     * seven View parameters share one type, so a swap here would still compile.
     */
    private TutorialFirstActiveActionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull View actionView1, @NonNull View actionView2,
            @NonNull View actionView3, @NonNull View actionView4, @NonNull View actionView5,
            @NonNull View actionView6, @NonNull View actionView7) {
        this.rootView = rootView;
        this.actionView1 = actionView1;
        this.actionView2 = actionView2;
        this.actionView3 = actionView3;
        this.actionView4 = actionView4;
        this.actionView5 = actionView5;
        this.actionView6 = actionView6;
        this.actionView7 = actionView7;
        this.titleText = titleText;
    }

    @NonNull
    public static TutorialFirstActiveActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialFirstActiveActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only supplies layout params; attaching is left to the
        // next step.
        View root = inflater.inflate(R.layout.tutorial_first_active_action, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialFirstActiveActionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the view that was not found; if the fourth
        // action view is absent, id is R.id.tutorial_first_action_view4 when the block exits and
        // the last three are never looked up.
        missingId: {
            id = R.id.tutorial_first_action_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tutorial_first_action_view1;
            View actionView1 = ViewBindings.findChildViewById(rootView, id);
            if (actionView1 == null) {
                break missingId;
            }

            id = R.id.tutorial_first_action_view2;
            View actionView2 = ViewBindings.findChildViewById(rootView, id);
            if (actionView2 == null) {
                break missingId;
            }

            id = R.id.tutorial_first_action_view3;
            View actionView3 = ViewBindings.findChildViewById(rootView, id);
            if (actionView3 == null) {
                break missingId;
            }

            id = R.id.tutorial_first_action_view4;
            View actionView4 = ViewBindings.findChildViewById(rootView, id);
            if (actionView4 == null) {
                break missingId;
            }

            id = R.id.tutorial_first_action_view5;
            View actionView5 = ViewBindings.findChildViewById(rootView, id);
            if (actionView5 == null) {
                break missingId;
            }

            id = R.id.tutorial_first_action_view6;
            View actionView6 = ViewBindings.findChildViewById(rootView, id);
            if (actionView6 == null) {
                break missingId;
            }

            id = R.id.tutorial_first_action_view7;
            View actionView7 = ViewBindings.findChildViewById(rootView, id);
            if (actionView7 == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a LinearLayout.
            return new TutorialFirstActiveActionBinding((LinearLayout) rootView, titleText,
                    actionView1, actionView2, actionView3, actionView4, actionView5, actionView6,
                    actionView7);
        }
        // Puts the resource name of the missing ID into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root object that was passed to bind().
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
