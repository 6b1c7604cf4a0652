/*
 * Reads the action state from a fragment's arguments and wraps it in a Provider, which holds null
 * when it is missing or of another type.
 */
package nl.mivemex.action.map

import action.ActionState
import androidx.fragment.app.Fragment
import app.base.Provider

interface ActionMapStateReader {
    companion object {
        fun getActionMapState(fragment: Fragment): Provider<ActionState?> {
            val actionMapState = fragment.arguments?.getSerializable("ACTION_MAP_STATE_EXTRA_KEY") as? ActionState
            return Provider(actionMapState)
        }
    }
}
