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

import nl.mivemex.generic.widget.MapHighlight;
import nl.mivemex.region.addoredit.view.RadiusSelectorView;

/**
 * View binding holding the views of the add or edit region layout.
 */
public final class ActivityAddOrEditRegionBinding implements ViewBinding {
    /**
     * Every view field is non-null because bind calls the constructor only after each lookup has
     * found its view.
     */
    @NonNull
    public final LinearLayout addOrEditContainer;
    @NonNull
    public final LinearLayout addOrEditCurrentLocationButton;
    @NonNull
    public final MapHighlight addOrEditMapHighlight;
    @NonNull
    public final MapView addOrEditMapView;
    @NonNull
    public final TextInputEditText addOrEditNameInput;
    @NonNull
    public final TextView addOrEditNameInputButton;
    @NonNull
    public final LinearLayout addOrEditNameInputContainer;
    @NonNull
    public final TextView addOrEditPrimaryActionButton;
    @NonNull
    public final RadiusSelectorView addOrEditRadiusSelector;
    @NonNull
    public final ImageView addOrEditSearchClearButton;
    @NonNull
    public final LinearLayout addOrEditSearchContainer;
    @NonNull
    public final TextView addOrEditSearchError;
    @NonNull
    public final EditText addOrEditSearchInput;
    @NonNull
    public final ImageView addOrEditSearchInputIcon;
    @NonNull
    public final ProgressBar addOrEditSearchProgressBar;
    @NonNull
    public final RecyclerView addOrEditSearchResultsRecyclerView;
    @NonNull
    public final Toolbar addOrEditToolbar;

	/**
	 * The constructor is private, so instances come only from bind. The argument order must match
	 * the call in bind. Several parameters share a type (four LinearLayout, three TextView, two
	 * ImageView), so swapping two of them still compiles but binds the wrong view.
	 */
	private ActivityAddOrEditRegionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LinearLayout addOrEditContainer,
                                           @NonNull LinearLayout addOrEditCurrentLocationButton,
                                           @NonNull MapHighlight addOrEditMapHighlight,
                                           @NonNull MapView addOrEditMapView,
                                           @NonNull TextInputEditText addOrEditNameInput,
                                           @NonNull TextView addOrEditNameInputButton,
                                           @NonNull LinearLayout addOrEditNameInputContainer,
                                           @NonNull TextView addOrEditPrimaryActionButton,
                                           @NonNull RadiusSelectorView addOrEditRadiusSelector,
                                           @NonNull ImageView addOrEditSearchClearButton,
                                           @NonNull LinearLayout addOrEditSearchContainer,
                                           @NonNull TextView addOrEditSearchError,
                                           @NonNull EditText addOrEditSearchInput,
                                           @NonNull ImageView addOrEditSearchInputIcon,
                                           @NonNull ProgressBar addOrEditSearchProgressBar,
                                           @NonNull RecyclerView addOrEditSearchResultsRecyclerView,
                                           @NonNull Toolbar addOrEditToolbar) {
        // rootView is declared at the bottom of the class, but it is final and so must still be
        // assigned here.
        this.rootView = rootView;
        this.addOrEditContainer = addOrEditContainer;
        this.addOrEditCurrentLocationButton = addOrEditCurrentLocationButton;
        this.addOrEditMapHighlight = addOrEditMapHighlight;
        this.addOrEditMapView = addOrEditMapView;
        this.addOrEditNameInput = addOrEditNameInput;
        this.addOrEditNameInputButton = addOrEditNameInputButton;
        this.addOrEditNameInputContainer = addOrEditNameInputContainer;
        this.addOrEditPrimaryActionButton = addOrEditPrimaryActionButton;
        this.addOrEditRadiusSelector = addOrEditRadiusSelector;
        this.addOrEditSearchClearButton = addOrEditSearchClearButton;
        this.addOrEditSearchContainer = addOrEditSearchContainer;
        this.addOrEditSearchError = addOrEditSearchError;
        this.addOrEditSearchInput = addOrEditSearchInput;
        this.addOrEditSearchInputIcon = addOrEditSearchInputIcon;
        this.addOrEditSearchProgressBar = addOrEditSearchProgressBar;
        this.addOrEditSearchResultsRecyclerView = addOrEditSearchResultsRecyclerView;
        this.addOrEditToolbar = addOrEditToolbar;
    }

    /**
     * Looks up each required view by ID inside view, in a fixed order, then builds the binding.
     * The first missing ID is reported in a NullPointerException, and later views are not looked
     * up. The view passed in must be a ConstraintLayout.
     */
    @NonNull
    public static ActivityAddOrEditRegionBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that, after a failed lookup, it still names the
        // ID that was not found.
        int id = 2131361905;
        LinearLayout addOrEditContainer = ViewBindings.findChildViewById(view, id);
        if (addOrEditContainer != null) {
            id = 2131361906;
            LinearLayout addOrEditCurrentLocationButton = ViewBindings.findChildViewById(view, id);
            if (addOrEditCurrentLocationButton != null) {
                id = 2131361907;
                MapHighlight addOrEditMapHighlight = ViewBindings.findChildViewById(view, id);
                if (addOrEditMapHighlight != null) {
                    id = 2131361908;
                    MapView addOrEditMapView = ViewBindings.findChildViewById(view, id);
                    if (addOrEditMapView != null) {
                        id = 2131361909;
                        // The variable's type sets the type findChildViewById returns. A view with
                        // this ID that is not a TextInputEditText throws ClassCastException
                        // instead of the missing-view error.
                        TextInputEditText addOrEditNameInput = ViewBindings.findChildViewById(view, id);
                        if (addOrEditNameInput != null) {
                            id = 2131361910;
                            TextView addOrEditNameInputButton = ViewBindings.findChildViewById(view, id);
                            if (addOrEditNameInputButton != null) {
                                id = 2131361911;
                                LinearLayout addOrEditNameInputContainer = ViewBindings.findChildViewById(view, id);
                                if (addOrEditNameInputContainer != null) {
                                    id = 2131361912;
                                    TextView addOrEditPrimaryActionButton = ViewBindings.findChildViewById(view, id);
                                    if (addOrEditPrimaryActionButton != null) {
                                        id = 2131361913;
                                        RadiusSelectorView addOrEditRadiusSelector = ViewBindings.findChildViewById(view, id);
                                        if (addOrEditRadiusSelector != null) {
                                            id = 2131361914;
                                            ImageView addOrEditSearchClearButton = ViewBindings.findChildViewById(view, id);
                                            if (addOrEditSearchClearButton != null) {
                                                id = 2131361915;
                                                LinearLayout addOrEditSearchContainer = ViewBindings.findChildViewById(view, id);
                                                if (addOrEditSearchContainer != null) {
                                                    id = 2131361916;
                                                    TextView addOrEditSearchError = ViewBindings.findChildViewById(view, id);
                                                    if (addOrEditSearchError != null) {
                                                        id = 2131361917;
                                                        // This must be at least an EditText. It is kept
                                                        // separate from addOrEditNameInput because the two
                                                        // are looked up by different IDs.
                                                        EditText addOrEditSearchInput = ViewBindings.findChildViewById(view, id);
                                                        if (addOrEditSearchInput != null) {
                                                            id = 2131361918;
                                                            ImageView addOrEditSearchInputIcon = ViewBindings.findChildViewById(view, id);
                                                            if (addOrEditSearchInputIcon != null) {
                                                                id = 2131361919;
                                                                ProgressBar addOrEditSearchProgressBar = ViewBindings.findChildViewById(view, id);
                                                                if (addOrEditSearchProgressBar != null) {
                                                                    id = 2131361920;
                                                                    RecyclerView addOrEditSearchResultsRecyclerView = ViewBindings.findChildViewById(view, id);
                                                                    if (addOrEditSearchResultsRecyclerView != null) {
                                                                        id = 2131361921;
                                                                        Toolbar addOrEditToolbar = ViewBindings.findChildViewById(view, id);
                                                                        if (addOrEditToolbar != null) {
                                                                            // The root is cast only here, after every lookup has
                                                                            // succeeded. A missing child is therefore reported
                                                                            // before a root of the wrong type, which throws
                                                                            // ClassCastException.
                                                                            return new ActivityAddOrEditRegionBinding(
                                                                                (ConstraintLayout)view,
                                                                                addOrEditContainer,
                                                                                addOrEditCurrentLocationButton,
                                                                                addOrEditMapHighlight,
                                                                                addOrEditMapView,
                                                                                addOrEditNameInput,
                                                                                addOrEditNameInputButton,
                                                                                addOrEditNameInputContainer,
                                                                                addOrEditPrimaryActionButton,
                                                                                addOrEditRadiusSelector,
                                                                                addOrEditSearchClearButton,
                                                                                addOrEditSearchContainer,
                                                                                addOrEditSearchError,
                                                                                addOrEditSearchInput,
                                                                                addOrEditSearchInputIcon,
                                                                                addOrEditSearchProgressBar,
                                                                                addOrEditSearchResultsRecyclerView,
                                                                                addOrEditToolbar);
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
        // This is reached only when a lookup returned null, and id holds the ID of that lookup.
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

	/**
	 * Inflates the layout without a parent and binds its views.
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The binding for the inflated view.
	 */
	@NonNull
	public static ActivityAddOrEditRegionBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ActivityAddOrEditRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent is passed only so the inflater can build layout parameters. attachToRoot stays
        // false so that inflate returns the new view, not parent.
        View view = inflater.inflate(2131558429, parent, false);
        if (attachToRoot) {
            // parent must be non-null whenever attachToRoot is true.
            parent.addView(view);
        }
        return bind(view);
    }


    /**
     * This is kept as ConstraintLayout so that getRoot returns the concrete type.
     */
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
