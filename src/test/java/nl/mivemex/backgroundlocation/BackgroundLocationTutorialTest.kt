/*
 * Checks where the background-location tutorial sits in the start-up flow and what its buttons do,
 * using the manifest's launcher and the class-wide backend server. launch runs the splash screen
 * and takes the intent it started. A test then builds that intent as the next activity, so each
 * step follows the real routing.
 */
package nl.mivemex.backgroundlocation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import app.migration.MigrationStatusStore
import app.migration.OnboardingPreferences
import app.user.state.UserState
import nl.mivemex.R
import nl.mivemex.main.MainActivity
import nl.mivemex.migration.MigrationActivity
import nl.mivemex.databinding.ActivityBackgroundLocationTutorialBinding
import nl.mivemex.splash.SplashActivity
import nl.mivemex.BackendServerRule
import nl.mivemex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackgroundLocationTutorialTest {
    companion object {
        /**
         * A class rule, so one backend server serves every test in the class.
         */
        @ClassRule @JvmField val backend = BackendServerRule()
    }

    private val server get() = backend.server

    private val app = RuntimeEnvironment.getApplication()

    private fun start() = Robolectric.buildActivity(
        BackgroundLocationTutorialActivity::class.java,
        BackgroundLocationTutorialActivity.createIntent(app)
    ).setup().get()

    /**
     * Binds the activity's inflated layout, the first child of the content frame, so its buttons
     * can be read.
     */
    private fun BackgroundLocationTutorialActivity.ui() =
        ActivityBackgroundLocationTutorialBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

    /** Starts the manifest's launcher and returns the intent of the screen it opens. */
    private fun launch(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // nextStartedActivity removes the intent it returns, so each call sees only what started
        // since the last one.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun `an upgraded install sees the tutorial once, then the migration, then main`() {
        // onboarded before the migration and this tutorial existed
        OnboardingPreferences(app).setOnboardingCompleted(true)
        val tutorial = launch()
        assertEquals(BackgroundLocationTutorialActivity::class.java.name, tutorial.component?.className)
        // The secondary button skips the permission and leads on to the migration.
        Robolectric.buildActivity(BackgroundLocationTutorialActivity::class.java, tutorial).setup().get().ui().backgroundLocationSecondaryButton.performClick()
        assertEquals(MigrationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // a start before the migration has run no longer shows the tutorial
        val migration = launch()
        assertEquals(MigrationActivity::class.java.name, migration.component?.className)
        Robolectric.buildActivity(MigrationActivity::class.java, migration).setup()
        // Reads the button of the newest dialog, but only while that dialog is showing; otherwise
        // it gives null.
        val button = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.button) }
        waitFor("the migration") { button()?.text == app.getString(R.string.migration_success) }
        button()!!.performClick()
        // Idling lets the click's navigation post the next start.
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // With the migration done, the launcher now goes straight to main.
        assertEquals(MainActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun `the primary button asks for background location and the answer ends the tutorial`() {
        // Marking the migration complete lets the tutorial end in main instead of the migration
        // screen.
        MigrationStatusStore(app).saveStatus(UserState.Completed)
        val activity = start()
        activity.ui().backgroundLocationPrimaryButton.performClick()
        ShadowLooper.idleMainLooper()
        // Not granted yet: only the system dialog opens, nothing else until it is answered.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, request.requestedPermissions.single())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        // The permission request was the only start, so the queue is now empty.
        assertNull(shadowOf(app).nextStartedActivity)

        // Answering with a denial is enough to end the tutorial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
