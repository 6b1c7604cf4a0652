package nl.mivemex.main

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Interface for Activities or Fragments that show a FloatingActionButton.
 */
interface FabProvider {
    /**
     * Get the FloatingActionButton for this Activity.
     */
    fun getFloatingActionButton(): FloatingActionButton
}
