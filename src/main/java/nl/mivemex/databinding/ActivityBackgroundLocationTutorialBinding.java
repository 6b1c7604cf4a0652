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

/**
 * View binding holding the views of the background location tutorial layout.
 */
public final class ActivityBackgroundLocationTutorialBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final Button button1;
    @NonNull
    public final View view1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final Button button2;
    @NonNull
    public final TextView textView2;

	/**
	 * The constructor is private, so only bind creates instances. The argument order must match
	 * the call in bind. The two Buttons and two TextViews can be swapped without a compile error,
	 * but the wrong views would then be bound.
	 */
	private ActivityBackgroundLocationTutorialBinding(@NonNull ScrollView rootView,
                                                      @NonNull ImageView imageView1,
                                                      @NonNull Button button1,
                                                      @NonNull View view1,
                                                      @NonNull TextView textView1,
                                                      @NonNull Button button2,
                                                      @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.button1 = button1;
        this.view1 = view1;
        this.textView1 = textView1;
        this.button2 = button2;
        this.textView2 = textView2;
    }

    @NonNull
    public static ActivityBackgroundLocationTutorialBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that, after a failed lookup, it still holds the
        // ID named in the error.
        int id = 2131361942;
        ImageView imageView1 = ViewBindings.findChildViewById(view, id);
        if (imageView1 != null) {
            id = 2131361943;
            Button button1 = ViewBindings.findChildViewById(view, id);
            if (button1 != null) {
                id = 2131361944;
                // This is declared as a plain View, so a view of any type with this ID is
                // accepted.
                View view1 = ViewBindings.findChildViewById(view, id);
                if (view1 != null) {
                    id = 2131361945;
                    TextView textView1 = ViewBindings.findChildViewById(view, id);
                    if (textView1 != null) {
                        id = 2131361946;
                        Button button2 = ViewBindings.findChildViewById(view, id);
                        if (button2 != null) {
                            id = 2131361947;
                            TextView textView2 = ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // The root is cast to ScrollView only after all lookups succeed. A
                                // root of another type throws ClassCastException.
                                return new ActivityBackgroundLocationTutorialBinding((ScrollView)view, imageView1, button1, view1, textView1, button2, textView2);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message names the ID of the first
        // missing view.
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
        // attachToRoot stays false so that inflate returns the new view. parent is used only for
        // layout parameters, and it must be non-null when attachToRoot is true.
        View view = inflater.inflate(2131558430, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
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
		return rootView;
	}
}
