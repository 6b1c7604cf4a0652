/*
 * Returns the child fragment manager's primary navigation fragment, or null when none is set.
 */
package app.android

import androidx.fragment.app.Fragment

/**
 * Fragment extensions.
 */
object FragmentExtensions {

    fun Fragment.getPrimaryNavigationChild(): Fragment? = childFragmentManager.primaryNavigationFragment
}
