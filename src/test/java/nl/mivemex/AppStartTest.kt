package nl.mivemex

import android.app.Application
import android.os.Looper
import app.migration.OnboardingPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalsanix.utility.bouncer.Bouncer
import com.urbanairship.UAirship
import java.io.File
import nl.mivemex.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import version.model.VersionUpdateType

/** App start through the manifest: the Application's steps, the launcher's routing, the version gate. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun clearRemoteConfig() {
        System.clearProperty(FirebaseRemoteConfig.TEMPLATE_URL_PROPERTY)
    }

    /** Starts the manifest's launcher and returns the class of the screen it opens. */
    private fun launch(): String? {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** Serves remote config's minimum required app version, then lets the version gate run. */
    private fun checkVersionWithMinimum(version: String): android.content.Intent? {
        val template = File.createTempFile("remote-config", ".json")
        template.writeText("""{"parameters":{"minimum_required_app_version":{"defaultValue":{"value":"$version"}}}}""")
        System.setProperty(FirebaseRemoteConfig.TEMPLATE_URL_PROPERTY, template.toURI().toString())
        Bouncer.start(app)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun applicationFromTheManifestRunsItsStartSteps() {
        assertTrue(app is MivemexApplication)
        assertTrue(UAirship.isFlying())
    }

    @Test
    fun freshInstallOpensOnboarding() {
        assertEquals("nl.mivemex.onboarding.OnboardingActivity", launch())
    }

    @Test
    fun completedOnboardingOpensMain() {
        OnboardingPreferences(app).setRegionsEnabled(true)
        assertEquals("nl.mivemex.main.MainActivity", launch())
    }

    @Test
    fun minimumVersionAboveTheAppsOpensTheUpdateScreen() {
        val intent = checkVersionWithMinimum("4.8")!!
        assertEquals("com.jalsanix.utility.bouncer.scenario.versioncheck.view.UpdateActivity", intent.component!!.className)
        assertEquals(VersionUpdateType.APP_UPDATE_REQUIRED, intent.getSerializableExtra("UPDATE_TYPE_EXTRA"))
    }

    @Test
    fun minimumVersionEqualToTheAppsOpensNothing() {
        assertNull(checkVersionWithMinimum("4.7.1"))
    }
}
