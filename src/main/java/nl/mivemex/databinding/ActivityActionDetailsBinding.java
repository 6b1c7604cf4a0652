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

import nl.mivemex.generic.widget.SwipeRefreshMotionLayout;

/**
 * View binding holding the views of the action details layout.
 */
public final class ActivityActionDetailsBinding implements ViewBinding {
    /**
     * Every view field is non-null because bind calls the constructor only after each lookup has
     * found its view. The fields are final, so a binding always points at the views it was built
     * with.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView actionDetailsActionTitle;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button actionDetailsCallButton;
    @NonNull
    public final View view1;
    @NonNull
    public final Button button2;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView actionDetailsHeaderTitle;
    @NonNull
    public final FrameLayout frameLayout1;
    /**
     * This is the same object as rootView. The root of the layout is exposed both through getRoot
     * and through this field.
     */
    @NonNull
    public final SwipeRefreshMotionLayout swipeRefreshMotionLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView actionDetailsRadiusDistance;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final EpoxyRecyclerView epoxyRecyclerView1;
    @NonNull
    public final EpoxyRecyclerView actionDetailsRecyclerView;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ImageButton imageButton1;
    @NonNull
    public final ImageButton actionDetailsShareFacebookButton;
    @NonNull
    public final Button button3;
    @NonNull
    public final Button actionDetailsShareImageButton;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final ImageButton actionDetailsShareOtherButton;
    @NonNull
    public final ImageButton imageButton3;
    @NonNull
    public final ImageButton actionDetailsShareWhatsAppButton;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout1;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout actionDetailsTitle;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final TextView textView5;

	/**
	 * The constructor is private, so instances come only from bind, which has already checked
	 * every argument. The argument order must match the call in bind. Many neighbouring parameters
	 * share a type (TextView, LinearLayout, Button, ImageButton), so a swap still compiles but
	 * binds the wrong view.
	 */
	private ActivityActionDetailsBinding(@NonNull SwipeRefreshMotionLayout rootView,
                                         @NonNull TextView textView1,
                                         @NonNull ImageView imageView1,
                                         @NonNull LinearLayout linearLayout1,
                                         @NonNull Button button1,
                                         @NonNull View view1,
                                         @NonNull Button button2,
                                         @NonNull RelativeLayout relativeLayout1,
                                         @NonNull TextView textView2,
                                         @NonNull FrameLayout frameLayout1,
                                         @NonNull SwipeRefreshMotionLayout swipeRefreshMotionLayout1,
                                         @NonNull LinearLayout linearLayout2,
                                         @NonNull TextView textView3,
                                         @NonNull ImageView imageView2,
                                         @NonNull EpoxyRecyclerView epoxyRecyclerView1,
                                         @NonNull TextView textView4,
                                         @NonNull LinearLayout linearLayout3,
                                         @NonNull ImageButton imageButton1,
                                         @NonNull Button button3,
                                         @NonNull ImageButton imageButton2,
                                         @NonNull ImageButton imageButton3,
                                         @NonNull SwipeRefreshLayout swipeRefreshLayout1,
                                         @NonNull LinearLayout linearLayout4,
                                         @NonNull LinearLayout linearLayout5,
                                         @NonNull TextView textView5) {
        // rootView is declared at the bottom of the class, but it is final and so must still be
        // assigned here.
        this.rootView = rootView;
        this.textView1 = textView1;
        this.actionDetailsActionTitle = textView1;
        this.imageView1 = imageView1;
        this.linearLayout1 = linearLayout1;
        this.button1 = button1;
        this.actionDetailsCallButton = button1;
        this.view1 = view1;
        this.button2 = button2;
        this.relativeLayout1 = relativeLayout1;
        this.textView2 = textView2;
        this.actionDetailsHeaderTitle = textView2;
        this.frameLayout1 = frameLayout1;
        this.swipeRefreshMotionLayout1 = swipeRefreshMotionLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView3 = textView3;
        this.actionDetailsRadiusDistance = textView3;
        this.imageView2 = imageView2;
        this.epoxyRecyclerView1 = epoxyRecyclerView1;
        this.actionDetailsRecyclerView = epoxyRecyclerView1;
        this.textView4 = textView4;
        this.linearLayout3 = linearLayout3;
        this.imageButton1 = imageButton1;
        this.actionDetailsShareFacebookButton = imageButton1;
        this.button3 = button3;
        this.actionDetailsShareImageButton = button3;
        this.imageButton2 = imageButton2;
        this.actionDetailsShareOtherButton = imageButton2;
        this.imageButton3 = imageButton3;
        this.actionDetailsShareWhatsAppButton = imageButton3;
        this.swipeRefreshLayout1 = swipeRefreshLayout1;
        this.linearLayout4 = linearLayout4;
        this.actionDetailsTitle = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.textView5 = textView5;
    }

    /**
     * Looks up each required view by ID inside view, in a fixed order, and builds the binding. If
     * a view is missing, this throws NullPointerException naming the first missing ID, and later
     * views are not looked up. The view passed in must be the root of this layout, because it is
     * cast to SwipeRefreshMotionLayout.
     */
    @NonNull
    public static ActivityActionDetailsBinding bind(@NonNull View view) {
        // id is overwritten before each lookup. When a lookup returns null, id still holds the ID
        // that failed, so the code after the nested ifs can name it in the error.
        int id = 2131361840;
        // findChildViewById takes its return type from the variable. A view with this ID but
        // another type therefore fails with ClassCastException, not with the missing-view error.
        TextView textView1 = ViewBindings.findChildViewById(view, id);
        if (textView1 != null) {
            id = 2131361841;
            ImageView imageView1 = ViewBindings.findChildViewById(view, id);
            if (imageView1 != null) {
                id = 2131361842;
                LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
                if (linearLayout1 != null) {
                    id = 2131361843;
                    Button button1 = ViewBindings.findChildViewById(view, id);
                    if (button1 != null) {
                        id = 2131361844;
                        // This is declared as a plain View, so a view of any type with this ID is
                        // accepted.
                        View view1 = ViewBindings.findChildViewById(view, id);
                        if (view1 != null) {
                            id = 2131361846;
                            Button button2 = ViewBindings.findChildViewById(view, id);
                            if (button2 != null) {
                                id = 2131361847;
                                RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(view, id);
                                if (relativeLayout1 != null) {
                                    id = 2131361849;
                                    TextView textView2 = ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = 2131361851;
                                        FrameLayout frameLayout1 = ViewBindings.findChildViewById(view, id);
                                        if (frameLayout1 != null) {
                                            // The root view itself fills this field; no lookup is
                                            // made for it. The cast is not checked first, so a
                                            // root of another type throws ClassCastException.
                                            // Because the cast sits between lookups, a view
                                            // missing earlier in the order is reported before a
                                            // wrong root type.
                                            SwipeRefreshMotionLayout swipeRefreshMotionLayout1 = (SwipeRefreshMotionLayout)view;
                                            id = 2131361853;
                                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                                            if (linearLayout2 != null) {
                                                id = 2131361854;
                                                TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = 2131361855;
                                                    ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                                    if (imageView2 != null) {
                                                        id = 2131361856;
                                                        EpoxyRecyclerView epoxyRecyclerView1 = ViewBindings.findChildViewById(view, id);
                                                        if (epoxyRecyclerView1 != null) {
                                                            id = 2131361857;
                                                            TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                            if (textView4 != null) {
                                                                id = 2131361858;
                                                                LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                                                if (linearLayout3 != null) {
                                                                    id = 2131361859;
                                                                    ImageButton imageButton1 = ViewBindings.findChildViewById(view, id);
                                                                    if (imageButton1 != null) {
                                                                        id = 2131361860;
                                                                        Button button3 = ViewBindings.findChildViewById(view, id);
                                                                        if (button3 != null) {
                                                                            id = 2131361861;
                                                                            ImageButton imageButton2 = ViewBindings.findChildViewById(view, id);
                                                                            if (imageButton2 != null) {
                                                                                id = 2131361862;
                                                                                ImageButton imageButton3 = ViewBindings.findChildViewById(view, id);
                                                                                if (imageButton3 != null) {
                                                                                    id = 2131361863;
                                                                                    SwipeRefreshLayout swipeRefreshLayout1 = ViewBindings.findChildViewById(view, id);
                                                                                    if (swipeRefreshLayout1 != null) {
                                                                                        id = 2131361864;
                                                                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                                                                        if (linearLayout4 != null) {
                                                                                            id = 2131361865;
                                                                                            LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, id);
                                                                                            if (linearLayout5 != null) {
                                                                                                id = 2131362167;
                                                                                                TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                                                                if (textView5 != null) {
                                                                                                    // swipeRefreshMotionLayout1 is passed twice: once as
                                                                                                    // rootView and once for the field of the same name.
                                                                                                    return new ActivityActionDetailsBinding(
                                                                                                        swipeRefreshMotionLayout1,
                                                                                                        textView1,
                                                                                                        imageView1,
                                                                                                        linearLayout1,
                                                                                                        button1,
                                                                                                        view1,
                                                                                                        button2,
                                                                                                        relativeLayout1,
                                                                                                        textView2,
                                                                                                        frameLayout1,
                                                                                                        swipeRefreshMotionLayout1,
                                                                                                        linearLayout2,
                                                                                                        textView3,
                                                                                                        imageView2,
                                                                                                        epoxyRecyclerView1,
                                                                                                        textView4,
                                                                                                        linearLayout3,
                                                                                                        imageButton1,
                                                                                                        button3,
                                                                                                        imageButton2,
                                                                                                        imageButton3,
                                                                                                        swipeRefreshLayout1,
                                                                                                        linearLayout4,
                                                                                                        linearLayout5,
                                                                                                        textView5);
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
        // This is reached only when a lookup returned null, and id then holds that lookup's ID.
        // getResourceName turns the ID into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates the layout without a parent and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater has no container to resolve the root's layout
		// parameters against. The view is not attached anywhere.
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
        // parent is passed so the inflater can build layout parameters for the root. attachToRoot
        // is always false here so that inflate returns the new view rather than parent. When
        // asked, the view is attached by hand below.
        View view = inflater.inflate(2131558428, parent, false);
        if (attachToRoot) {
            // parent must be non-null whenever attachToRoot is true.
            parent.addView(view);
        }
        return bind(view);
    }


    /**
     * This is kept typed as SwipeRefreshMotionLayout so that getRoot can return the concrete type
     * without a cast.
     */
    @NonNull
    private final SwipeRefreshMotionLayout rootView;

    /**
     * Returns the root view of the bound layout.
     */
    @Override
	@NonNull
	public SwipeRefreshMotionLayout getRoot() {
		return rootView;
	}
}
