package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import nl.mivemex.R;

/**
 * View binding holding the views of the image viewer layout.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
    @NonNull
    public final ImageView imageViewerClose;
    @NonNull
    public final PhotoView imageViewerPhoto;

	/**
	 * The argument order must match the call in bind. The root is a FrameLayout supplied by the
	 * cast in bind, not by a lookup.
	 */
	private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageView imageViewerClose,
                                       @NonNull PhotoView imageViewerPhoto) {
        this.rootView = rootView;
        this.imageViewerClose = imageViewerClose;
        this.imageViewerPhoto = imageViewerPhoto;
    }

    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that, after a failed lookup, it still names the
        // missing ID.
        int id = R.id.image_viewer_close;
        ImageView imageViewerClose = ViewBindings.findChildViewById(view, id);
        if (imageViewerClose != null) {
            id = R.id.image_viewer_photo;
            PhotoView imageViewerPhoto = ViewBindings.findChildViewById(view, id);
            if (imageViewerPhoto != null) {
                // The root is cast only after both lookups succeed. A root that is not a
                // FrameLayout throws ClassCastException.
                return new ActivityImageViewerBinding((FrameLayout)view, imageViewerClose, imageViewerPhoto);
            }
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
	public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot stays false so that inflate returns the new view. parent must be non-null
        // when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_image_viewer, parent, false);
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
