/*
 * Binds the views of the activity_action_details layout to typed final fields so callers reach
 * them without their own id lookups. The inflate methods create the view tree and hand it to bind.
 * bind looks up each required child by id in a fixed order, takes the root itself as the
 * SwipeRefreshMotionLayout, and passes the results to the private constructor. Several views are
 * stored under two field names that point at the same object. A missing child stops binding with a
 * NullPointerException naming the first id not found, so no partly filled binding is returned.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import nl.mivemex.R;
import nl.mivemex.generic.widget.SwipeRefreshMotionLayout;

/**
 * View binding holding the views of the action details layout.
 */
public final class ActivityActionDetailsBinding implements ViewBinding {
    /**
     * textView1 and actionDetailsActionTitle are assigned from the same constructor argument, so
     * both names refer to the one TextView found under action_details_action_title; changing the
     * type or source of one means changing both.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView actionDetailsActionTitle;
    @NonNull
    public final ImageView actionDetailsAddressIcon;
    @NonNull
    public final LinearLayout actionDetailsAddressLayout;
    /**
     * button1 and actionDetailsCallButton share the view bound from action_details_call_button.
     */
    @NonNull
    public final Button button1;
    @NonNull
    public final Button actionDetailsCallButton;
    /**
     * Typed as a plain View, so only View methods such as click listeners are available on it
     * without a cast.
     */
    @NonNull
    public final View actionDetailsClickableMap;
    @NonNull
    public final Button actionDetailsDboPhotoButton;
    @NonNull
    public final RelativeLayout actionDetailsDboUploadContainer;
    /**
     * textView2 and actionDetailsHeaderTitle alias the view from action_details_header_title.
     */
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView actionDetailsHeaderTitle;
    @NonNull
    public final FrameLayout actionDetailsMapContainer;
    /**
     * Holds the root itself rather than a child: bind casts the passed view to
     * SwipeRefreshMotionLayout and hands the same object in as rootView, so this field and
     * getRoot() return one instance.
     */
    @NonNull
    public final SwipeRefreshMotionLayout actionDetailsRoot;
    @NonNull
    public final LinearLayout actionDetailsNormalContainer;
    /**
     * textView3 and actionDetailsRadiusDistance alias the view from
     * action_details_radius_distance.
     */
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView actionDetailsRadiusDistance;
    @NonNull
    public final ImageView actionDetailsRadiusIcon;
    /**
     * epoxyRecyclerView1 and actionDetailsRecyclerView alias the EpoxyRecyclerView from
     * action_details_recycler_view.
     */
    @NonNull
    public final EpoxyRecyclerView epoxyRecyclerView1;
    @NonNull
    public final EpoxyRecyclerView actionDetailsRecyclerView;
    /**
     * Typed as TextView, so the view under action_details_secondary_button must be a TextView or a
     * subclass of it for the assignment in bind to hold.
     */
    @NonNull
    public final TextView actionDetailsSecondaryButton;
    @NonNull
    public final LinearLayout actionDetailsShareBar;
    /**
     * imageButton1 and actionDetailsShareFacebookButton alias the ImageButton from
     * action_details_share_facebook_button; the share entries below follow the same two-name
     * pattern.
     */
    @NonNull
    public final ImageButton imageButton1;
    @NonNull
    public final ImageButton actionDetailsShareFacebookButton;
    /**
     * button3 and actionDetailsShareImageButton alias one view, which is typed as a Button rather
     * than an ImageButton like the other share entries.
     */
    @NonNull
    public final Button button3;
    @NonNull
    public final Button actionDetailsShareImageButton;
    /**
     * imageButton2 and actionDetailsShareOtherButton alias the view from
     * action_details_share_other_button.
     */
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final ImageButton actionDetailsShareOtherButton;
    /**
     * imageButton3 and actionDetailsShareWhatsAppButton alias the view from
     * action_details_share_whats_app_button.
     */
    @NonNull
    public final ImageButton imageButton3;
    @NonNull
    public final ImageButton actionDetailsShareWhatsAppButton;
    /**
     * A SwipeRefreshLayout child found by id, separate from the SwipeRefreshMotionLayout root.
     */
    @NonNull
    public final SwipeRefreshLayout actionDetailsSwipeRefresh;
    /**
     * linearLayout4 and actionDetailsTitle alias the LinearLayout from action_details_title.
     */
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout actionDetailsTitle;
    @NonNull
    public final LinearLayout actionDetailsToolbar;
    /**
     * Looked up last in bind, so its lookup runs only after every earlier child has been found.
     */
    @NonNull
    public final TextView dboActionSubtitle;

	/**
	 * Private, so bind is the only way to build an instance, and every argument has already passed
	 * its null check there. Each aliased field pair is filled from one parameter, which keeps the
	 * two names pointing at the same view.
	 */
	private ActivityActionDetailsBinding(@NonNull SwipeRefreshMotionLayout rootView,
                                         @NonNull TextView textView1,
                                         @NonNull ImageView actionDetailsAddressIcon,
                                         @NonNull LinearLayout actionDetailsAddressLayout,
                                         @NonNull Button button1,
                                         @NonNull View actionDetailsClickableMap,
                                         @NonNull Button actionDetailsDboPhotoButton,
                                         @NonNull RelativeLayout actionDetailsDboUploadContainer,
                                         @NonNull TextView textView2,
                                         @NonNull FrameLayout actionDetailsMapContainer,
                                         @NonNull SwipeRefreshMotionLayout actionDetailsRoot,
                                         @NonNull LinearLayout actionDetailsNormalContainer,
                                         @NonNull TextView textView3,
                                         @NonNull ImageView actionDetailsRadiusIcon,
                                         @NonNull EpoxyRecyclerView epoxyRecyclerView1,
                                         @NonNull TextView actionDetailsSecondaryButton,
                                         @NonNull LinearLayout actionDetailsShareBar,
                                         @NonNull ImageButton imageButton1,
                                         @NonNull Button button3,
                                         @NonNull ImageButton imageButton2,
                                         @NonNull ImageButton imageButton3,
                                         @NonNull SwipeRefreshLayout actionDetailsSwipeRefresh,
                                         @NonNull LinearLayout linearLayout4,
                                         @NonNull LinearLayout actionDetailsToolbar,
                                         @NonNull TextView dboActionSubtitle) {
        this.rootView = rootView;
        this.textView1 = textView1;
        // Second name for the same TextView as textView1; no separate lookup backs it.
        this.actionDetailsActionTitle = textView1;
        this.actionDetailsAddressIcon = actionDetailsAddressIcon;
        this.actionDetailsAddressLayout = actionDetailsAddressLayout;
        this.button1 = button1;
        this.actionDetailsCallButton = button1;
        this.actionDetailsClickableMap = actionDetailsClickableMap;
        this.actionDetailsDboPhotoButton = actionDetailsDboPhotoButton;
        this.actionDetailsDboUploadContainer = actionDetailsDboUploadContainer;
        this.textView2 = textView2;
        this.actionDetailsHeaderTitle = textView2;
        this.actionDetailsMapContainer = actionDetailsMapContainer;
        this.actionDetailsRoot = actionDetailsRoot;
        this.actionDetailsNormalContainer = actionDetailsNormalContainer;
        this.textView3 = textView3;
        this.actionDetailsRadiusDistance = textView3;
        this.actionDetailsRadiusIcon = actionDetailsRadiusIcon;
        this.epoxyRecyclerView1 = epoxyRecyclerView1;
        this.actionDetailsRecyclerView = epoxyRecyclerView1;
        this.actionDetailsSecondaryButton = actionDetailsSecondaryButton;
        this.actionDetailsShareBar = actionDetailsShareBar;
        this.imageButton1 = imageButton1;
        this.actionDetailsShareFacebookButton = imageButton1;
        this.button3 = button3;
        this.actionDetailsShareImageButton = button3;
        this.imageButton2 = imageButton2;
        this.actionDetailsShareOtherButton = imageButton2;
        this.imageButton3 = imageButton3;
        this.actionDetailsShareWhatsAppButton = imageButton3;
        this.actionDetailsSwipeRefresh = actionDetailsSwipeRefresh;
        this.linearLayout4 = linearLayout4;
        this.actionDetailsTitle = linearLayout4;
        this.actionDetailsToolbar = actionDetailsToolbar;
        this.dboActionSubtitle = dboActionSubtitle;
    }

    /**
     * Checks each required child in nested order and returns a binding only when all are present.
     * The view must be the inflated root of this layout, because it is cast to
     * SwipeRefreshMotionLayout and the children are searched beneath it. Example: if
     * action_details_dbo_photo_button is absent, the lookups stop there and id keeps that value.
     * The exception then names that id even when later ids are missing too.
     */
    @NonNull
    public static ActivityActionDetailsBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that, after a failed check falls out of the
        // nesting, it still holds the id that was not found.
        int id = R.id.action_details_action_title;
        // findChildViewById returns null when no matching view exists, which skips the nested
        // block and sends control to the throw at the end.
        TextView textView1 = ViewBindings.findChildViewById(view, id);
        if (textView1 != null) {
            id = R.id.action_details_address_icon;
            ImageView actionDetailsAddressIcon = ViewBindings.findChildViewById(view, id);
            if (actionDetailsAddressIcon != null) {
                id = R.id.action_details_address_layout;
                LinearLayout actionDetailsAddressLayout = ViewBindings.findChildViewById(view, id);
                if (actionDetailsAddressLayout != null) {
                    id = R.id.action_details_call_button;
                    Button button1 = ViewBindings.findChildViewById(view, id);
                    if (button1 != null) {
                        id = R.id.action_details_clickable_map;
                        View actionDetailsClickableMap = ViewBindings.findChildViewById(view, id);
                        if (actionDetailsClickableMap != null) {
                            id = R.id.action_details_dbo_photo_button;
                            Button actionDetailsDboPhotoButton = ViewBindings.findChildViewById(view, id);
                            if (actionDetailsDboPhotoButton != null) {
                                id = R.id.action_details_dbo_upload_container;
                                RelativeLayout actionDetailsDboUploadContainer = ViewBindings.findChildViewById(view, id);
                                if (actionDetailsDboUploadContainer != null) {
                                    id = R.id.action_details_header_title;
                                    TextView textView2 = ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.action_details_map_container;
                                        FrameLayout actionDetailsMapContainer = ViewBindings.findChildViewById(view, id);
                                        if (actionDetailsMapContainer != null) {
                                            // The root is taken by casting view, not by lookup,
                                            // and id is not changed here. If the first nine
                                            // children exist but view is not a
                                            // SwipeRefreshMotionLayout, this throws
                                            // ClassCastException before the remaining children are
                                            // checked. If an earlier child was missing, the
                                            // NullPointerException comes first.
                                            SwipeRefreshMotionLayout actionDetailsRoot = (SwipeRefreshMotionLayout)view;
                                            id = R.id.action_details_normal_container;
                                            LinearLayout actionDetailsNormalContainer = ViewBindings.findChildViewById(view, id);
                                            if (actionDetailsNormalContainer != null) {
                                                id = R.id.action_details_radius_distance;
                                                TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.action_details_radius_icon;
                                                    ImageView actionDetailsRadiusIcon = ViewBindings.findChildViewById(view, id);
                                                    if (actionDetailsRadiusIcon != null) {
                                                        id = R.id.action_details_recycler_view;
                                                        EpoxyRecyclerView epoxyRecyclerView1 = ViewBindings.findChildViewById(view, id);
                                                        if (epoxyRecyclerView1 != null) {
                                                            id = R.id.action_details_secondary_button;
                                                            TextView actionDetailsSecondaryButton = ViewBindings.findChildViewById(view, id);
                                                            if (actionDetailsSecondaryButton != null) {
                                                                id = R.id.action_details_share_bar;
                                                                LinearLayout actionDetailsShareBar = ViewBindings.findChildViewById(view, id);
                                                                if (actionDetailsShareBar != null) {
                                                                    id = R.id.action_details_share_facebook_button;
                                                                    ImageButton imageButton1 = ViewBindings.findChildViewById(view, id);
                                                                    if (imageButton1 != null) {
                                                                        id = R.id.action_details_share_image_button;
                                                                        Button button3 = ViewBindings.findChildViewById(view, id);
                                                                        if (button3 != null) {
                                                                            id = R.id.action_details_share_other_button;
                                                                            ImageButton imageButton2 = ViewBindings.findChildViewById(view, id);
                                                                            if (imageButton2 != null) {
                                                                                id = R.id.action_details_share_whats_app_button;
                                                                                ImageButton imageButton3 = ViewBindings.findChildViewById(view, id);
                                                                                if (imageButton3 != null) {
                                                                                    id = R.id.action_details_swipe_refresh;
                                                                                    SwipeRefreshLayout actionDetailsSwipeRefresh = ViewBindings.findChildViewById(view, id);
                                                                                    if (actionDetailsSwipeRefresh != null) {
                                                                                        id = R.id.action_details_title;
                                                                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                                                                        if (linearLayout4 != null) {
                                                                                            id = R.id.action_details_toolbar;
                                                                                            LinearLayout actionDetailsToolbar = ViewBindings.findChildViewById(view, id);
                                                                                            if (actionDetailsToolbar != null) {
                                                                                                id = R.id.dbo_action_subtitle;
                                                                                                TextView dboActionSubtitle = ViewBindings.findChildViewById(view, id);
                                                                                                // Innermost check; only here are all children known
                                                                                                // to be non-null, so the constructor's @NonNull
                                                                                                // parameters hold.
                                                                                                if (dboActionSubtitle != null) {
                                                                                                    // actionDetailsRoot is passed twice: once as
                                                                                                    // rootView and once for the field of the same name.
                                                                                                    return new ActivityActionDetailsBinding(
                                                                                                        actionDetailsRoot,
                                                                                                        textView1,
                                                                                                        actionDetailsAddressIcon,
                                                                                                        actionDetailsAddressLayout,
                                                                                                        button1,
                                                                                                        actionDetailsClickableMap,
                                                                                                        actionDetailsDboPhotoButton,
                                                                                                        actionDetailsDboUploadContainer,
                                                                                                        textView2,
                                                                                                        actionDetailsMapContainer,
                                                                                                        actionDetailsRoot,
                                                                                                        actionDetailsNormalContainer,
                                                                                                        textView3,
                                                                                                        actionDetailsRadiusIcon,
                                                                                                        epoxyRecyclerView1,
                                                                                                        actionDetailsSecondaryButton,
                                                                                                        actionDetailsShareBar,
                                                                                                        imageButton1,
                                                                                                        button3,
                                                                                                        imageButton2,
                                                                                                        imageButton3,
                                                                                                        actionDetailsSwipeRefresh,
                                                                                                        linearLayout4,
                                                                                                        actionDetailsToolbar,
                                                                                                        dboActionSubtitle);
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
        // Reached only when some check failed, since every fully successful path returns above.
        // getResourceName turns the numeric id into its full name in the package:type/entry form
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        // Reports a missing view with an unchecked NullPointerException, so bind and inflate
        // declare no throws clause; the layout and this class must agree on every id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates the layout without a parent and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes a null parent and false, so the inflated root gets no layout params from a parent
		// and is not attached anywhere.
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
	public static ActivityActionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
        // root from parent, while attachment is left to the code below.
        View view = inflater.inflate(R.layout.activity_action_details, parent, false);
        // When attachToRoot is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToRoot) {
            parent.addView(view);
        }
        // bind runs after the view has been added, so if a child is missing the exception leaves
        // the view attached to parent.
        return bind(view);
    }


    /**
     * Assigned once in the constructor and returned by getRoot(); it is the same object as
     * actionDetailsRoot.
     */
    @NonNull
    private final SwipeRefreshMotionLayout rootView;

    /**
     * Returns the root view of the bound layout.
     */
    @Override
	@NonNull
	public SwipeRefreshMotionLayout getRoot() {
		// Narrows the ViewBinding return type to SwipeRefreshMotionLayout, so callers get the
		// concrete root without a cast.
		return rootView;
	}
}
