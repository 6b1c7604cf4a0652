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
