/*
 * Binds the region settings layout, a FrameLayout root holding one EpoxyRecyclerView under
 * R.id.region_settings_recycler_view. bind throws, naming that id, if the view is absent. inflate
 * builds the view unattached, attaches it only on request, and then binds it.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import nl.mivemex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegionSettingsBinding implements ViewBinding {
    public final EpoxyRecyclerView recyclerView;
    private final FrameLayout rootView;

    private FragmentRegionSettingsBinding(FrameLayout rootView, EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentRegionSettingsBinding bind(View rootView) {
        // The lookup uses this layout's own id rather than R.id.recyclerView, though the field is
        // still named recyclerView.
        EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.region_settings_recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.region_settings_recycler_view)
            ));
        }

        return new FragmentRegionSettingsBinding((FrameLayout) rootView, recyclerView);
    }

    public static FragmentRegionSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentRegionSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root that bind expects; attaching is
        // done afterwards by addView.
        View view = inflater.inflate(R.layout.fragment_region_settings, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
