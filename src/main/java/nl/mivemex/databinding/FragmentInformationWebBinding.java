/*
 * Binds a layout whose root is a FrameLayout holding one required WebView; bind throws if the
 * WebView is missing, and inflate creates the view unattached, adds it to the parent only when
 * asked, and then binds it.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import nl.mivemex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInformationWebBinding implements ViewBinding {
    public final WebView webView;
    private final FrameLayout rootView;

    private FragmentInformationWebBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static FragmentInformationWebBinding bind(View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        // The message names the missing view through its resource name.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.webView)
            ));
        }

        return new FragmentInformationWebBinding((FrameLayout) rootView, webView);
    }

    public static FragmentInformationWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentInformationWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating keeps the returned view as the layout root, which bind
        // then casts to FrameLayout.
        View view = inflater.inflate(R.layout.fragment_information_web, parent, false);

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
