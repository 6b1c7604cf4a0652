/*
 * Walks a fresh install through onboarding under Robolectric. Launching the splash screen must
 * start OnboardingActivity, and each tap on the action button moves to the next page, requesting
 * location, background location and notification permission in turn. answer stands in for the
 * system permission dialog by granting or denying in the shadow application and feeding the result
 * back. The flow ends by starting main, enabling user notifications and recording onboarding as
 * complete, so the next launch skips it. A second test uses the skip buttons to pass the location
 * pages.
 */
package nl.mivemex.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import com.urbanairship.UAirship
import nl.mivemex.R
import nl.mivemex.splash.SplashActivity
import onboarding.OnboardingGate
import app.migration.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // The splash screen hands off by starting another activity, and the first one it started
        // shows whether onboarding or main was chosen.
        return shadowOf(app).nextStartedActivity
    }

    private fun Activity.title() = findViewById<TextView>(R.id.onboarding_title).text.toString()

    private fun Activity.tapAction() {
        findViewById<TextView>(R.id.onboarding_action_button).performClick()
        // Idling runs what the click posted, so the page change or permission request can be seen
        // before the next assertion.
        ShadowLooper.idleMainLooper()
    }

    /** Answers the permission dialog the last tap opened. */
    private fun Activity.answer(permission: String, granted: Boolean) {
        val request = shadowOf(this).lastRequestedPermission
        // Checks that the last tap asked for exactly this one permission before answering it.
        assertEquals(permission, request.requestedPermissions.single())
        // Only a grant changes the shadow app's permission state; a denial leaves the permission
        // ungranted, as the real dialog would.
        if (granted) shadowOf(app).grantPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the framework does when the dialog answers: the next request may then be made.
        ReflectionHelpers.setField(this, "mHasCurrentPermissionsRequest", false)
        onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(result))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun `a fresh install is led through onboarding to main, and a second start goes straight to main`() {
        val onboardingIntent = launch()
        assertEquals(OnboardingActivity::class.java.name, onboardingIntent.component?.className)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup().get()
        assertEquals(app.getString(R.string.onboarding_start_header), activity.title())

        activity.tapAction()
        assertEquals(app.getString(R.string.onboarding_location_header), activity.title())
        assertEquals(app.getString(R.string.onboarding_location_text),
            activity.findViewById<TextView>(R.id.onboarding_info).text.toString())
        assertEquals(app.getString(R.string.onboarding_location_skip),
            activity.findViewById<TextView>(R.id.onboarding_skip_button).text.toString())

        activity.tapAction()
        activity.answer(Manifest.permission.ACCESS_FINE_LOCATION, granted = true)
        assertEquals(app.getString(R.string.onboarding_background_location_header), activity.title())

        activity.tapAction()
        // Denying background location still advances to the notification page, so a refusal does
        // not stop the flow.
        activity.answer(Manifest.permission.ACCESS_BACKGROUND_LOCATION, granted = false)
        assertEquals(app.getString(R.string.onboarding_background_header), activity.title())

        activity.tapAction()
        activity.answer(Manifest.permission.POST_NOTIFICATIONS, granted = true)
        assertEquals("nl.mivemex.main.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
        assertTrue(activity.isFinishing)
        assertTrue(OnboardingGate(OnboardingPreferences(app)).isOnboardingComplete())

        // The completion flag persists, so launching again starts main at once.
        assertEquals("nl.mivemex.main.MainActivity", launch().component?.className)
    }

    @Test
    fun `skipping location finishes onboarding after the notification page`() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.tapAction()
        // On the location page, skip jumps past both location pages to the notification page, and
        // skipping that one starts main.
        activity.findViewById<TextView>(R.id.onboarding_skip_button).performClick()
        assertEquals(app.getString(R.string.onboarding_background_header), activity.title())
        activity.findViewById<TextView>(R.id.onboarding_skip_button).performClick()
        assertEquals("nl.mivemex.main.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }
}
