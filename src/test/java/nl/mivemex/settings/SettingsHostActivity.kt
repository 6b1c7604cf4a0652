/*
 * Builds a FrameLayout holding the single FAB that FabProvider hands out, then adds the settings
 * fragment with commitNow, so it is attached as soon as onCreate returns.
 */
package nl.mivemex.settings

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.internal.GeneratedComponentManager
import nl.mivemex.R
import nl.mivemex.main.FabProvider

/**
 * Hosts the settings tabs the way the main screen does (a Hilt activity that hands its FAB to the
 * fragments), with the fragment's arguments taken from the intent.
 */
class SettingsHostActivity : AppCompatActivity(), GeneratedComponentManager<Any>, FabProvider {

    lateinit var fab: FloatingActionButton

    /**
     * Hilt lookups from the fragments resolve through the application's component.
     */
    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()

    override fun getFloatingActionButton(): FloatingActionButton = fab

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { id = android.R.id.content + 1 }
        fab = FloatingActionButton(this)
        // The root must be in the content before the commit below, or the fragment manager cannot
        // find the container by its id.
        setContentView(root)
        root.addView(fab)
        val fragment = SettingsOverviewFragment().apply { arguments = intent.extras }
        supportFragmentManager.beginTransaction().add(root.id, fragment).commitNow()
    }
}
