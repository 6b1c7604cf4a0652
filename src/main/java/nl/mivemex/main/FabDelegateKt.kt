package nl.mivemex.main

import androidx.fragment.app.Fragment

/**
 * Delegate that gets the FloatingActionButton from a Fragment's host.
 *
 * @return A delegate that returns the FloatingActionButton for this Fragment, if its host or
 * activity implements [FabProvider].
 */
fun <T : Fragment> T.fabDelegate(): FabDelegate<T> {
    // Each call makes a new delegate bound to this fragment.
    return FabDelegate(this)
}
