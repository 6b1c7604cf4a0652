package nl.mivemex.main

import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.reflect.KProperty

/**
 * Delegate that gets the FloatingActionButton from a Fragment's host.
 */
class FabDelegate<T : Fragment>(private val fragment: T) {

    private fun findFabHost(): FabProvider? {
        // The host is checked first, then the activity. Returns null when the fragment is detached
        // or neither implements FabProvider.
        return fragment.host as? FabProvider ?: fragment.activity as? FabProvider
    }

    /**
     * Looked up on every read, so it always reflects the current host.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FloatingActionButton? {
        return findFabHost()?.getFloatingActionButton()
    }
}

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
