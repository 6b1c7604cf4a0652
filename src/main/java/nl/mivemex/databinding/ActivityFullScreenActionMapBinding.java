package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

/**
 * View binding holding the views of the full screen action map layout.
 */
public final class ActivityFullScreenActionMapBinding implements ViewBinding {
    @NonNull
    public final FrameLayout mapFragmentContainer;

	/**
	 * The root and the bound child are both FrameLayouts, but they are different views. The root
	 * comes from the cast in bind, and the child comes from the lookup.
	 */
	private ActivityFullScreenActionMapBinding(@NonNull FrameLayout rootView,
                                               @NonNull FrameLayout mapFragmentContainer) {
        this.rootView = rootView;
        this.mapFragmentContainer = mapFragmentContainer;
    }

    @NonNull
    public static ActivityFullScreenActionMapBinding bind(@NonNull View view) {
        // This is the only required view. If it is missing, id names it in the error below.
        int id = R.id.map_fragment_container;
        FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(view, id);
        if (mapFragmentContainer != null) {
            // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
            // throws ClassCastException.
            return new ActivityFullScreenActionMapBinding((FrameLayout)view, mapFragmentContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates the layout without a parent and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityFullScreenActionMapBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @param parent The ViewGroup the inflated view is added to when attachToRoot is true.
	 * @param attachToRoot Whether the inflated view is added to parent.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityFullScreenActionMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot stays false so that inflate returns the new view, not parent. parent must
        // be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_full_screen_action_map, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }


    @NonNull
    private final FrameLayout rootView;

    /**
     * Returns the root view of the bound layout.
     */
    @Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}
}
