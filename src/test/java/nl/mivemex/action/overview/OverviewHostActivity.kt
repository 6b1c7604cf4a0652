/*
 * onCreate sets the theme, builds a frame that holds only a FloatingActionButton, then adds
 * ActionsOverviewFragment to it. The fragment's Hilt lookups reach the application's component
 * through generatedComponent.
 */
package nl.mivemex.action.overview

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.internal.GeneratedComponentManager
import nl.mivemex.R
import nl.mivemex.main.FabProvider

/**
 * Hosts the actions overview the way the main screen does (a Hilt activity that hands its FAB to
 * the fragment), without the rest of the main screen.
 */
class OverviewHostActivity : AppCompatActivity(), GeneratedComponentManager<Any>, FabProvider {

    private lateinit var fab: FloatingActionButton

    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()

    override fun getFloatingActionButton(): FloatingActionButton = fab

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // A frame built in code has no id, and the transaction below needs one to place the
        // fragment.
        val root = FrameLayout(this).apply { id = android.R.id.content + 1 }
        fab = FloatingActionButton(this)
        setContentView(root)
        root.addView(fab)
        // fab is assigned before this commit because the lateinit getter would throw if the
        // fragment asked for it earlier.
        supportFragmentManager.beginTransaction().add(root.id, ActionsOverviewFragment()).commitNow()
    }
}
