/*
 * Binds the views of the activity_image_share layout to typed fields. The layout has a
 * ConstraintLayout root with four TextInputEditText fields, each inside its own TextInputLayout,
 * plus an ImageView, an ErrorView, a LoaderView, a TextView and a Toolbar. inflate builds the tree
 * and passes it to bind. bind looks up every child by id and either throws a NullPointerException
 * naming the first absent one or builds the binding. Every child is reachable through two field
 * names that share one object.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.mivemex.R;
import nl.mivemex.generic.ui.ErrorView;
import nl.mivemex.generic.ui.LoaderView;

/**
 * View binding holding the views of the image share layout.
 */
public final class ActivityImageShareBinding implements ViewBinding {
    /**
     * textInputEditText1 and imageShareDateInput alias one view; the numbered and named fields
     * below pair up the same way.
     */
    @NonNull
    public final TextInputEditText textInputEditText1;
    @NonNull
    public final TextInputEditText imageShareDateInput;
    /**
     * The TextInputLayout is bound separately from the edit text inside it, under its own id, so
     * both the wrapper and its inner field must carry ids in the layout.
     */
    @NonNull
    public final TextInputLayout textInputLayout1;
    @NonNull
    public final TextInputLayout imageShareDateInputLayout;
    @NonNull
    public final TextInputEditText textInputEditText2;
    @NonNull
    public final TextInputEditText imageShareDescriptionInput;
    @NonNull
    public final TextInputLayout textInputLayout2;
    @NonNull
    public final TextInputLayout imageShareDescriptionInputLayout;
    /**
     * ErrorView and LoaderView are classes of this app; bind requires only that the views under
     * their ids be of those types.
     */
    @NonNull
    public final ErrorView errorView1;
    @NonNull
    public final ErrorView imageShareErrorView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageShareImage;
    @NonNull
    public final LoaderView loaderView1;
    @NonNull
    public final LoaderView imageShareLoader;
    @NonNull
    public final TextInputEditText textInputEditText3;
    @NonNull
    public final TextInputEditText imageShareLocationInput;
    @NonNull
    public final TextInputLayout textInputLayout3;
    @NonNull
    public final TextInputLayout imageShareLocationInputLayout;
    /**
     * textInputEditText4 and imageSharePhoneInput alias the edit text under
     * image_share_phone_input, with textInputLayout4 as its separately bound wrapper.
     */
    @NonNull
    public final TextInputEditText textInputEditText4;
    @NonNull
    public final TextInputEditText imageSharePhoneInput;
    @NonNull
    public final TextInputLayout textInputLayout4;
    @NonNull
    public final TextInputLayout imageSharePhoneInputLayout;
    /**
     * Typed as TextView, so the view under image_share_send_button must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView imageShareSendButton;
    /**
     * AppCompat Toolbar, so the layout must not use the framework android.widget.Toolbar for this
     * id.
     */
    @NonNull
    public final Toolbar toolbar1;
    @NonNull
    public final Toolbar imageShareToolbar;

	/**
	 * Private; bind calls it only when every child has passed its null check, and each parameter
	 * fills both fields of its pair.
	 */
	private ActivityImageShareBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextInputEditText textInputEditText1,
                                      @NonNull TextInputLayout textInputLayout1,
                                      @NonNull TextInputEditText textInputEditText2,
                                      @NonNull TextInputLayout textInputLayout2,
                                      @NonNull ErrorView errorView1,
                                      @NonNull ImageView imageView1,
                                      @NonNull LoaderView loaderView1,
                                      @NonNull TextInputEditText textInputEditText3,
                                      @NonNull TextInputLayout textInputLayout3,
                                      @NonNull TextInputEditText textInputEditText4,
                                      @NonNull TextInputLayout textInputLayout4,
                                      @NonNull TextView textView1,
                                      @NonNull Toolbar toolbar1) {
        // Kept for getRoot(); it is the cast root from bind, not a looked-up child.
        this.rootView = rootView;
        this.textInputEditText1 = textInputEditText1;
        this.imageShareDateInput = textInputEditText1;
        this.textInputLayout1 = textInputLayout1;
        this.imageShareDateInputLayout = textInputLayout1;
        this.textInputEditText2 = textInputEditText2;
        this.imageShareDescriptionInput = textInputEditText2;
        this.textInputLayout2 = textInputLayout2;
        this.imageShareDescriptionInputLayout = textInputLayout2;
        this.errorView1 = errorView1;
        this.imageShareErrorView = errorView1;
        this.imageView1 = imageView1;
        this.imageShareImage = imageView1;
        this.loaderView1 = loaderView1;
        this.imageShareLoader = loaderView1;
        this.textInputEditText3 = textInputEditText3;
        this.imageShareLocationInput = textInputEditText3;
        this.textInputLayout3 = textInputLayout3;
        this.imageShareLocationInputLayout = textInputLayout3;
        this.textInputEditText4 = textInputEditText4;
        this.imageSharePhoneInput = textInputEditText4;
        this.textInputLayout4 = textInputLayout4;
        this.imageSharePhoneInputLayout = textInputLayout4;
        this.textView1 = textView1;
        this.imageShareSendButton = textView1;
        this.toolbar1 = toolbar1;
        this.imageShareToolbar = toolbar1;
    }

    /**
     * Walks the children in a fixed nested order, alternating each edit text with its
     * TextInputLayout. Example: if image_share_description_input_layout is missing, lookups stop
     * after the description input. The message then names that layout even if the error view or
     * toolbar is absent too.
     */
    @NonNull
    public static ActivityImageShareBinding bind(@NonNull View view) {
        // id is updated before every lookup so it names the child that failed when control reaches
        // the throw.
        int id = R.id.image_share_date_input;
        TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(view, id);
        if (textInputEditText1 != null) {
            id = R.id.image_share_date_input_layout;
            TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(view, id);
            if (textInputLayout1 != null) {
                id = R.id.image_share_description_input;
                TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(view, id);
                if (textInputEditText2 != null) {
                    id = R.id.image_share_description_input_layout;
                    TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(view, id);
                    if (textInputLayout2 != null) {
                        id = R.id.image_share_error_view;
                        ErrorView errorView1 = ViewBindings.findChildViewById(view, id);
                        if (errorView1 != null) {
                            id = R.id.image_share_image;
                            ImageView imageView1 = ViewBindings.findChildViewById(view, id);
                            if (imageView1 != null) {
                                id = R.id.image_share_loader;
                                LoaderView loaderView1 = ViewBindings.findChildViewById(view, id);
                                if (loaderView1 != null) {
                                    id = R.id.image_share_location_input;
                                    TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(view, id);
                                    if (textInputEditText3 != null) {
                                        id = R.id.image_share_location_input_layout;
                                        TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(view, id);
                                        if (textInputLayout3 != null) {
                                            id = R.id.image_share_phone_input;
                                            TextInputEditText textInputEditText4 = ViewBindings.findChildViewById(view, id);
                                            if (textInputEditText4 != null) {
                                                id = R.id.image_share_phone_input_layout;
                                                TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(view, id);
                                                if (textInputLayout4 != null) {
                                                    id = R.id.image_share_send_button;
                                                    TextView textView1 = ViewBindings.findChildViewById(view, id);
                                                    if (textView1 != null) {
                                                        id = R.id.image_share_toolbar;
                                                        Toolbar toolbar1 = ViewBindings.findChildViewById(view, id);
                                                        if (toolbar1 != null) {
                                                            // The ConstraintLayout cast is evaluated only after
                                                            // all children are found, so a wrong root class
                                                            // gives ClassCastException rather than the
                                                            // missing-view message.
                                                            return new ActivityImageShareBinding(
                                                                (ConstraintLayout)view,
                                                                textInputEditText1,
                                                                textInputLayout1,
                                                                textInputEditText2,
                                                                textInputLayout2,
                                                                errorView1,
                                                                imageView1,
                                                                loaderView1,
                                                                textInputEditText3,
                                                                textInputLayout3,
                                                                textInputEditText4,
                                                                textInputLayout4,
                                                                textView1,
                                                                toolbar1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check; getResourceName gives the full package:type/entry
        // name for id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates the layout without a parent and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attachment, so the root gets no layout params from a parent.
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
	public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent is passed only so LayoutInflater can build the root's layout params; attaching
        // happens below.
        View view = inflater.inflate(R.layout.activity_image_share, parent, false);
        // With attachToRoot true, parent must be non-null, since addView is called on it.
        if (attachToRoot) {
            parent.addView(view);
        }
        // The view is bound after being added, so a missing child throws with the view already in
        // parent.
        return bind(view);
    }


    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Returns the root view of the bound layout.
     */
    @Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the root as ConstraintLayout, narrowing the return type of ViewBinding.
		return rootView;
	}
}
