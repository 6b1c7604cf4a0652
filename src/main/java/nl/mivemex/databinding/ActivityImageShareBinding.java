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

import nl.mivemex.generic.ui.ErrorView;
import nl.mivemex.generic.ui.LoaderView;

/**
 * View binding holding the views of the image share layout.
 */
public final class ActivityImageShareBinding implements ViewBinding {
    /**
     * Every view field is non-null because bind calls the constructor only after each lookup has
     * found its view.
     */
    @NonNull
    public final TextInputEditText imageShareDateInput;
    @NonNull
    public final TextInputLayout imageShareDateInputLayout;
    @NonNull
    public final TextInputEditText imageShareDescriptionInput;
    @NonNull
    public final TextInputLayout imageShareDescriptionInputLayout;
    @NonNull
    public final ErrorView imageShareErrorView;
    @NonNull
    public final ImageView imageShareImage;
    @NonNull
    public final LoaderView imageShareLoader;
    @NonNull
    public final TextInputEditText imageShareLocationInput;
    @NonNull
    public final TextInputLayout imageShareLocationInputLayout;
    @NonNull
    public final TextInputEditText imageSharePhoneInput;
    @NonNull
    public final TextInputLayout imageSharePhoneInputLayout;
    @NonNull
    public final TextView imageShareSendButton;
    @NonNull
    public final Toolbar imageShareToolbar;

	/**
	 * The constructor is private, so only bind creates instances. The argument order must match
	 * the call in bind. The TextInputEditText and TextInputLayout parameters alternate, and any
	 * two of the same type can be swapped without a compile error, binding the wrong field.
	 */
	private ActivityImageShareBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextInputEditText imageShareDateInput,
                                      @NonNull TextInputLayout imageShareDateInputLayout,
                                      @NonNull TextInputEditText imageShareDescriptionInput,
                                      @NonNull TextInputLayout imageShareDescriptionInputLayout,
                                      @NonNull ErrorView imageShareErrorView,
                                      @NonNull ImageView imageShareImage,
                                      @NonNull LoaderView imageShareLoader,
                                      @NonNull TextInputEditText imageShareLocationInput,
                                      @NonNull TextInputLayout imageShareLocationInputLayout,
                                      @NonNull TextInputEditText imageSharePhoneInput,
                                      @NonNull TextInputLayout imageSharePhoneInputLayout,
                                      @NonNull TextView imageShareSendButton,
                                      @NonNull Toolbar imageShareToolbar) {
        // rootView is declared at the bottom of the class, but it is final and so must still be
        // assigned here.
        this.rootView = rootView;
        this.imageShareDateInput = imageShareDateInput;
        this.imageShareDateInputLayout = imageShareDateInputLayout;
        this.imageShareDescriptionInput = imageShareDescriptionInput;
        this.imageShareDescriptionInputLayout = imageShareDescriptionInputLayout;
        this.imageShareErrorView = imageShareErrorView;
        this.imageShareImage = imageShareImage;
        this.imageShareLoader = imageShareLoader;
        this.imageShareLocationInput = imageShareLocationInput;
        this.imageShareLocationInputLayout = imageShareLocationInputLayout;
        this.imageSharePhoneInput = imageSharePhoneInput;
        this.imageSharePhoneInputLayout = imageSharePhoneInputLayout;
        this.imageShareSendButton = imageShareSendButton;
        this.imageShareToolbar = imageShareToolbar;
    }

    /**
     * Looks up each required view by ID inside view, in a fixed order, then builds the binding.
     * The first missing ID is reported in a NullPointerException, and later views are not looked
     * up. The view passed in must be a ConstraintLayout.
     */
    @NonNull
    public static ActivityImageShareBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that, after a failed lookup, it still holds the
        // ID named in the error.
        int id = 2131362115;
        // The variable's type sets the type findChildViewById returns. A view with this ID but
        // another type throws ClassCastException, not the missing-view error.
        TextInputEditText imageShareDateInput = ViewBindings.findChildViewById(view, id);
        if (imageShareDateInput != null) {
            id = 2131362116;
            TextInputLayout imageShareDateInputLayout = ViewBindings.findChildViewById(view, id);
            if (imageShareDateInputLayout != null) {
                id = 2131362117;
                TextInputEditText imageShareDescriptionInput = ViewBindings.findChildViewById(view, id);
                if (imageShareDescriptionInput != null) {
                    id = 2131362118;
                    TextInputLayout imageShareDescriptionInputLayout = ViewBindings.findChildViewById(view, id);
                    if (imageShareDescriptionInputLayout != null) {
                        id = 2131362119;
                        ErrorView imageShareErrorView = ViewBindings.findChildViewById(view, id);
                        if (imageShareErrorView != null) {
                            id = 2131362120;
                            ImageView imageShareImage = ViewBindings.findChildViewById(view, id);
                            if (imageShareImage != null) {
                                id = 2131362121;
                                LoaderView imageShareLoader = ViewBindings.findChildViewById(view, id);
                                if (imageShareLoader != null) {
                                    id = 2131362122;
                                    TextInputEditText imageShareLocationInput = ViewBindings.findChildViewById(view, id);
                                    if (imageShareLocationInput != null) {
                                        id = 2131362123;
                                        TextInputLayout imageShareLocationInputLayout = ViewBindings.findChildViewById(view, id);
                                        if (imageShareLocationInputLayout != null) {
                                            id = 2131362124;
                                            TextInputEditText imageSharePhoneInput = ViewBindings.findChildViewById(view, id);
                                            if (imageSharePhoneInput != null) {
                                                id = 2131362125;
                                                TextInputLayout imageSharePhoneInputLayout = ViewBindings.findChildViewById(view, id);
                                                if (imageSharePhoneInputLayout != null) {
                                                    id = 2131362126;
                                                    TextView imageShareSendButton = ViewBindings.findChildViewById(view, id);
                                                    if (imageShareSendButton != null) {
                                                        id = 2131362127;
                                                        Toolbar imageShareToolbar = ViewBindings.findChildViewById(view, id);
                                                        if (imageShareToolbar != null) {
                                                            // The root is cast only here, after every lookup has
                                                            // succeeded. A missing child is therefore reported
                                                            // before a root of the wrong type.
                                                            return new ActivityImageShareBinding(
                                                                (ConstraintLayout)view,
                                                                imageShareDateInput,
                                                                imageShareDateInputLayout,
                                                                imageShareDescriptionInput,
                                                                imageShareDescriptionInputLayout,
                                                                imageShareErrorView,
                                                                imageShareImage,
                                                                imageShareLoader,
                                                                imageShareLocationInput,
                                                                imageShareLocationInputLayout,
                                                                imageSharePhoneInput,
                                                                imageSharePhoneInputLayout,
                                                                imageShareSendButton,
                                                                imageShareToolbar);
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
        // This is reached only when a lookup returned null. getResourceName turns the stored id
        // into its package:type/entry name for the message.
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
		// With a null parent, the inflater has no container to resolve the root's layout
		// parameters against, and nothing is attached.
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
        // parent is passed only so the inflater can build layout parameters. attachToRoot stays
        // false so that inflate returns the new view rather than parent.
        View view = inflater.inflate(2131558433, parent, false);
        if (attachToRoot) {
            // parent must be non-null whenever attachToRoot is true.
            parent.addView(view);
        }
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
		return rootView;
	}
}
