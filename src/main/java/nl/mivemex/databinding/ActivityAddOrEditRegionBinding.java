/*
 * Binds the views of the activity_add_or_edit_region layout to typed fields. The layout has a
 * ConstraintLayout root holding a MapView, a MapHighlight, a RadiusSelectorView, text inputs, a
 * RecyclerView and a Toolbar. inflate builds the tree and passes it to bind. bind looks up every
 * required child by id and stops at the first absent one with a NullPointerException naming it;
 * only when all are found does it cast the root and call the private constructor. Every child is
 * exposed under two field names that reference the same object.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;

import nl.mivemex.R;
import nl.mivemex.generic.widget.MapHighlight;
import nl.mivemex.region.addoredit.view.RadiusSelectorView;

/**
 * View binding holding the views of the add or edit region layout.
 */
public final class ActivityAddOrEditRegionBinding implements ViewBinding {
    /**
     * linearLayout1 and addOrEditContainer are filled from one constructor parameter and so refer
     * to the same view; each numbered field below pairs with the named field after it in the same
     * way.
     */
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout addOrEditContainer;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout addOrEditCurrentLocationButton;
    /**
     * MapHighlight and RadiusSelectorView are classes of this app; bind only requires that the
     * views under their ids be of these types.
     */
    @NonNull
    public final MapHighlight mapHighlight1;
    @NonNull
    public final MapHighlight addOrEditMapHighlight;
    /**
     * The MapView is only looked up here and this class forwards no lifecycle calls to it, so the
     * owner of the binding must do so as MapView requires.
     */
    @NonNull
    public final MapView mapView1;
    @NonNull
    public final MapView addOrEditMapView;
    /**
     * textInputEditText1 and addOrEditNameInput alias the TextInputEditText under
     * add_or_edit_name_input.
     */
    @NonNull
    public final TextInputEditText textInputEditText1;
    @NonNull
    public final TextInputEditText addOrEditNameInput;
    /**
     * Typed as TextView, so the view under add_or_edit_name_input_button must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView addOrEditNameInputButton;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout addOrEditNameInputContainer;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView addOrEditPrimaryActionButton;
    @NonNull
    public final RadiusSelectorView radiusSelectorView1;
    @NonNull
    public final RadiusSelectorView addOrEditRadiusSelector;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView addOrEditSearchClearButton;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout addOrEditSearchContainer;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView addOrEditSearchError;
    /**
     * editText1 and addOrEditSearchInput alias a plain EditText, unlike the TextInputEditText used
     * under add_or_edit_name_input.
     */
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText addOrEditSearchInput;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView addOrEditSearchInputIcon;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final ProgressBar addOrEditSearchProgressBar;
    /**
     * recyclerView1 and addOrEditSearchResults alias a plain RecyclerView; this class attaches no
     * adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView addOrEditSearchResults;
    /**
     * Typed as the AppCompat Toolbar, so the layout must use that class or a subclass under this
     * id, not the framework android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar1;
    @NonNull
    public final Toolbar addOrEditToolbar;

	/**
	 * Private; only bind calls it, after every child has passed its null check. Each parameter
	 * fills both fields of its alias pair.
	 */
	private ActivityAddOrEditRegionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LinearLayout linearLayout1,
                                           @NonNull LinearLayout linearLayout2,
                                           @NonNull MapHighlight mapHighlight1,
                                           @NonNull MapView mapView1,
                                           @NonNull TextInputEditText textInputEditText1,
                                           @NonNull TextView textView1,
                                           @NonNull LinearLayout linearLayout3,
                                           @NonNull TextView textView2,
                                           @NonNull RadiusSelectorView radiusSelectorView1,
                                           @NonNull ImageView imageView1,
                                           @NonNull LinearLayout linearLayout4,
                                           @NonNull TextView textView3,
                                           @NonNull EditText editText1,
                                           @NonNull ImageView imageView2,
                                           @NonNull ProgressBar progressBar1,
                                           @NonNull RecyclerView recyclerView1,
                                           @NonNull Toolbar toolbar1) {
        // rootView is set from the cast in bind and returned by getRoot().
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.addOrEditContainer = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.addOrEditCurrentLocationButton = linearLayout2;
        this.mapHighlight1 = mapHighlight1;
        this.addOrEditMapHighlight = mapHighlight1;
        this.mapView1 = mapView1;
        this.addOrEditMapView = mapView1;
        this.textInputEditText1 = textInputEditText1;
        this.addOrEditNameInput = textInputEditText1;
        this.textView1 = textView1;
        this.addOrEditNameInputButton = textView1;
        this.linearLayout3 = linearLayout3;
        this.addOrEditNameInputContainer = linearLayout3;
        this.textView2 = textView2;
        this.addOrEditPrimaryActionButton = textView2;
        this.radiusSelectorView1 = radiusSelectorView1;
        this.addOrEditRadiusSelector = radiusSelectorView1;
        this.imageView1 = imageView1;
        this.addOrEditSearchClearButton = imageView1;
        this.linearLayout4 = linearLayout4;
        this.addOrEditSearchContainer = linearLayout4;
        this.textView3 = textView3;
        this.addOrEditSearchError = textView3;
        this.editText1 = editText1;
        this.addOrEditSearchInput = editText1;
        this.imageView2 = imageView2;
        this.addOrEditSearchInputIcon = imageView2;
        this.progressBar1 = progressBar1;
        this.addOrEditSearchProgressBar = progressBar1;
        this.recyclerView1 = recyclerView1;
        this.addOrEditSearchResults = recyclerView1;
        this.toolbar1 = toolbar1;
        this.addOrEditToolbar = toolbar1;
    }

    /**
     * Runs the lookups in the nested order below and returns the binding only when all children
     * exist; otherwise control falls through to the throw, with id naming the first missing child.
     * Example: with add_or_edit_search_error absent, the lookups for the search input, its icon,
     * the progress bar, the results and the toolbar never run.
     */
    @NonNull
    public static ActivityAddOrEditRegionBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, which is how the failure message knows which child
        // was missing.
        int id = R.id.add_or_edit_container;
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
        if (linearLayout1 != null) {
            id = R.id.add_or_edit_current_location_button;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.add_or_edit_map_highlight;
                MapHighlight mapHighlight1 = ViewBindings.findChildViewById(view, id);
                if (mapHighlight1 != null) {
                    id = R.id.add_or_edit_map_view;
                    MapView mapView1 = ViewBindings.findChildViewById(view, id);
                    if (mapView1 != null) {
                        id = R.id.add_or_edit_name_input;
                        TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(view, id);
                        if (textInputEditText1 != null) {
                            id = R.id.add_or_edit_name_input_button;
                            TextView textView1 = ViewBindings.findChildViewById(view, id);
                            if (textView1 != null) {
                                id = R.id.add_or_edit_name_input_container;
                                LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    id = R.id.add_or_edit_primary_action_button;
                                    TextView textView2 = ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.add_or_edit_radius_selector;
                                        RadiusSelectorView radiusSelectorView1 = ViewBindings.findChildViewById(view, id);
                                        if (radiusSelectorView1 != null) {
                                            id = R.id.add_or_edit_search_clear_button;
                                            ImageView imageView1 = ViewBindings.findChildViewById(view, id);
                                            if (imageView1 != null) {
                                                id = R.id.add_or_edit_search_container;
                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.add_or_edit_search_error;
                                                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.add_or_edit_search_input;
                                                        EditText editText1 = ViewBindings.findChildViewById(view, id);
                                                        if (editText1 != null) {
                                                            id = R.id.add_or_edit_search_input_icon;
                                                            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                                            if (imageView2 != null) {
                                                                id = R.id.add_or_edit_search_progress_bar;
                                                                ProgressBar progressBar1 = ViewBindings.findChildViewById(view, id);
                                                                if (progressBar1 != null) {
                                                                    id = R.id.add_or_edit_search_results;
                                                                    RecyclerView recyclerView1 = ViewBindings.findChildViewById(view, id);
                                                                    if (recyclerView1 != null) {
                                                                        id = R.id.add_or_edit_toolbar;
                                                                        Toolbar toolbar1 = ViewBindings.findChildViewById(view, id);
                                                                        if (toolbar1 != null) {
                                                                            // The root cast happens only here, after all
                                                                            // children were found, so a root that is not a
                                                                            // ConstraintLayout raises ClassCastException only
                                                                            // when no child is missing.
                                                                            return new ActivityAddOrEditRegionBinding(
                                                                                (ConstraintLayout)view,
                                                                                linearLayout1,
                                                                                linearLayout2,
                                                                                mapHighlight1,
                                                                                mapView1,
                                                                                textInputEditText1,
                                                                                textView1,
                                                                                linearLayout3,
                                                                                textView2,
                                                                                radiusSelectorView1,
                                                                                imageView1,
                                                                                linearLayout4,
                                                                                textView3,
                                                                                editText1,
                                                                                imageView2,
                                                                                progressBar1,
                                                                                recyclerView1,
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
                    }
                }
            }
        }
        // Reached only through a failed null check; getResourceName turns id into its full
        // package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so bind and inflate declare nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates the layout without a parent and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityAddOrEditRegionBinding inflate(@NonNull LayoutInflater inflater) {
		// Null parent and false mean no parent layout params are generated for the root and it
		// stays unattached.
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
	public static ActivityAddOrEditRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent is given to LayoutInflater only for building layout params; attachment is done by
        // hand below.
        View view = inflater.inflate(R.layout.activity_add_or_edit_region, parent, false);
        // attachToRoot true needs a non-null parent, because addView is called on it directly.
        if (attachToRoot) {
            parent.addView(view);
        }
        // Binding happens after attachment, so a missing child leaves the view already added to
        // parent.
        return bind(view);
    }


    /**
     * Set once in the constructor; it is the only root reference this binding keeps.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Returns the root view of the bound layout.
     */
    @Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the ConstraintLayout type, narrowing the View return type of ViewBinding.
		return rootView;
	}
}
