/*
 * The application must be a GeneratedComponentManager whose component implements
 * BaseFragmentInjector; otherwise the casts in onAttach throw.
 */
package userlocation

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's plain (non-Hilt) fragments: on the first attach it hands itself to the app's
 * component, which sets its injected fields.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    private var injected = false

    override fun onAttach(context: Context) {
        // Checked so a fragment attached again after detaching is not injected twice; running
        // before super.onAttach lets a subclass's onAttach use its fields after calling super.
        if (!injected) {
            injected = true
            val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
            (component as BaseFragmentInjector).injectFragment(this)
        }
        super.onAttach(context)
    }
}

/** Implemented by the app's component: sets the injected fields of each [BaseFragment]. */
interface BaseFragmentInjector {
    fun injectFragment(fragment: BaseFragment)
}
