/*
 * Routes the background-location tutorial's outcome to either the main screen or the migration
 * screen, replacing the tutorial in both cases.
 */
package nl.mivemex.backgroundlocation

import android.app.Activity
import nl.mivemex.main.MainActivity
import nl.mivemex.migration.MigrationActivity
import nl.mivemex.presentation.backgroundlocation.BackgroundLocationTutorialNavigationAction

/**
 * Each navigation starts the next screen and then finishes this activity, so Back does not return
 * to the tutorial.
 */
class BackgroundLocationTutorialNavigator(private val activity: Activity) {

    /**
     * startActivity comes before finish, so the next screen is requested while this activity is
     * still alive.
     */
    private fun navigateToMain() {
        activity.startActivity(MainActivity.createIntent(activity))
        activity.finish()
    }

    /**
     * Both branches run the same start-then-finish sequence; only the target intent differs.
     */
    fun navigate(action: BackgroundLocationTutorialNavigationAction) {
        when (action) {
            is BackgroundLocationTutorialNavigationAction.NavigateToMain -> {
                navigateToMain()
            }

            is BackgroundLocationTutorialNavigationAction.NavigateToMigration -> {
                navigateToMigration()
            }
        }
    }

    private fun navigateToMigration() {
        activity.startActivity(MigrationActivity.createIntent(activity))
        activity.finish()
    }
}
