/*
 * Binds the views of the activity_background_location_tutorial layout, whose root is a ScrollView,
 * to one final field per child, with no aliased pairs. bind checks each child in turn. It then
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing id. inflate creates the tree and feeds it to bind.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

/**
 * View binding holding the views of the background location tutorial layout.
 */
public final class ActivityBackgroundLocationTutorialBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundLocationImage;
    @NonNull
    public final Button backgroundLocationPrimaryButton;
    /**
     * Typed as a plain View, so any view class under background_location_separator satisfies bind.
     */
    @NonNull
    public final View backgroundLocationSeparator;
    @NonNull
    public final TextView backgroundLocationMessage;
    @NonNull
    public final Button backgroundLocationSecondaryButton;
    @NonNull
    public final TextView backgroundLocationTitle;

	/**
	 * Private; bind calls it only once every child is non-null.
	 */
	private ActivityBackgroundLocationTutorialBinding(@NonNull ScrollView rootView,
                                                      @NonNull ImageView backgroundLocationImage,
                                                      @NonNull Button backgroundLocationPrimaryButton,
                                                      @NonNull View backgroundLocationSeparator,
                                                      @NonNull TextView backgroundLocationMessage,
                                                      @NonNull Button backgroundLocationSecondaryButton,
                                                      @NonNull TextView backgroundLocationTitle) {
        this.rootView = rootView;
        this.backgroundLocationImage = backgroundLocationImage;
        this.backgroundLocationPrimaryButton = backgroundLocationPrimaryButton;
        this.backgroundLocationSeparator = backgroundLocationSeparator;
        this.backgroundLocationMessage = backgroundLocationMessage;
        this.backgroundLocationSecondaryButton = backgroundLocationSecondaryButton;
        this.backgroundLocationTitle = backgroundLocationTitle;
    }

    @NonNull
    public static ActivityBackgroundLocationTutorialBinding bind(@NonNull View view) {
        // id tracks the current lookup so the failure message names the first child not found.
        int id = R.id.background_location_image;
        ImageView backgroundLocationImage = ViewBindings.findChildViewById(view, id);
        if (backgroundLocationImage != null) {
            id = R.id.background_location_primary_button;
            Button backgroundLocationPrimaryButton = ViewBindings.findChildViewById(view, id);
            if (backgroundLocationPrimaryButton != null) {
                id = R.id.background_location_separator;
                View backgroundLocationSeparator = ViewBindings.findChildViewById(view, id);
                if (backgroundLocationSeparator != null) {
                    id = R.id.background_location_message;
                    TextView backgroundLocationMessage = ViewBindings.findChildViewById(view, id);
                    if (backgroundLocationMessage != null) {
                        id = R.id.background_location_secondary_button;
                        Button backgroundLocationSecondaryButton = ViewBindings.findChildViewById(view, id);
                        if (backgroundLocationSecondaryButton != null) {
                            id = R.id.background_location_title;
                            TextView backgroundLocationTitle = ViewBindings.findChildViewById(view, id);
                            if (backgroundLocationTitle != null) {
                                // The ScrollView cast happens only after all six children are
                                // found, so a different root class then throws ClassCastException
                                // instead of the missing-view message.
                                return new ActivityBackgroundLocationTutorialBinding((ScrollView)view, backgroundLocationImage, backgroundLocationPrimaryButton, backgroundLocationSeparator, backgroundLocationMessage, backgroundLocationSecondaryButton, backgroundLocationTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails; the full resource name makes the message point at the
        // missing child.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates the layout without a parent and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityBackgroundLocationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ActivityBackgroundLocationTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent supplies layout params only; attachment, if asked for, is done next and needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_background_location_tutorial, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // Binding after attaching means a missing child throws with the view already in parent.
        return bind(view);
    }


    @NonNull
    private final ScrollView rootView;

    /**
     * Returns the root view of the bound layout.
     */
    @Override
	@NonNull
	public ScrollView getRoot() {
		// Returns the ScrollView root passed in by bind.
		return rootView;
	}
}
