/*
 * Binds a layout whose root is a ConstraintLayout holding a TabLayout and a ViewPager, and exposes
 * both as fields. bind looks the two children up by id and throws if either is absent. inflate
 * builds the view unattached, attaches it by hand when asked, and then binds the inflated view
 * itself.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.mivemex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInformationOverviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private FragmentInformationOverviewBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentInformationOverviewBinding bind(View rootView) {
        // id always holds the view being looked up, so the exception names the first missing one;
        // a missing tabLayout stops before viewPager is searched.
        int id = R.id.tabLayout;  // R.id.tabLayout
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        if (tabLayout != null) {
            id = R.id.viewPager;  // R.id.viewPager
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager != null) {
                // The root must be a ConstraintLayout, or this cast fails.
                return new FragmentInformationOverviewBinding((ConstraintLayout) rootView, tabLayout, viewPager);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    public static FragmentInformationOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentInformationOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new view rather than the parent, which is what
        // bind needs; attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.fragment_information_overview, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
