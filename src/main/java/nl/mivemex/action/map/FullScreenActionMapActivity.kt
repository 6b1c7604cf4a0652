/*
 * Shows ActionMapFragment full screen. createIntent stores the state under the shared key. The
 * whole extras bundle then becomes the fragment's arguments, so ActionMapStateReader finds the
 * state there unchanged.
 */
package nl.mivemex.action.map

import action.ActionState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import nl.mivemex.R

/**
 * Fullscreen Action map.
 */
class FullScreenActionMapActivity : HiltFullScreenActionMapActivity() {
    private val mapFragment by lazy<ActionMapFragment> {
        ActionMapFragment().apply {
            arguments = intent.extras
        }
    }

    private fun showMapFragment() = supportFragmentManager.beginTransaction()
        .replace(R.id.map_fragment_container, mapFragment)
        .commit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_action_map)

        // replace swaps out any fragment already in the container, including one the system
        // restored.
        showMapFragment()
    }

    companion object {
        fun createIntent(context: Context, mapState: ActionState) =
            Intent(context, FullScreenActionMapActivity::class.java)
                .putExtra("ACTION_MAP_STATE_EXTRA_KEY", mapState)
    }
}
