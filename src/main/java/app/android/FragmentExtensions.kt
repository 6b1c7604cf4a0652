package app.android

import androidx.fragment.app.Fragment

/**
 * Fragment extensions.
 */
object FragmentExtensions {

    fun Fragment.getPrimaryParentFragment(): Fragment? = childFragmentManager.primaryNavigationFragment
}
