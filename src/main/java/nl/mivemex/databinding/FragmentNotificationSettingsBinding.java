/*
 * Binds a layout whose root is a FrameLayout holding one EpoxyRecyclerView found under
 * R.id.recyclerView. bind throws, naming that id, if the view is missing. inflate creates the view
 * unattached, attaches it only on request, and then binds it.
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

public final class FragmentNotificationSettingsBinding implements ViewBinding {
    public final EpoxyRecyclerView recyclerView;
    private final FrameLayout rootView;

    private FragmentNotificationSettingsBinding(FrameLayout rootView, EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentNotificationSettingsBinding bind(View rootView) {
        EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.recyclerView)
            ));
        }

        // The root is cast to FrameLayout, so any other root type fails here.
        return new FragmentNotificationSettingsBinding((FrameLayout) rootView, recyclerView);
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View view = inflater.inflate(R.layout.fragment_notification_settings, parent, false);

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
