/*
 * Starts the app as Robolectric builds it from the manifest and checks what start-up does. launch
 * follows the launcher intent to SplashActivity, runs it through setup and returns the class it
 * started; checkVersionWithMinimum serves a remote-config template from a temporary file, starts
 * Bouncer and drains the main looper. The @Before step starts androidx.startup's provider so its
 * initializers run, and the @After step clears the template property so one test's minimum version
 * does not reach the next.
 */
package nl.mivemex

import android.app.Application
import android.app.NotificationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import android.os.Looper
import app.migration.MigrationStatusStore
import app.migration.OnboardingPreferences
import androidx.work.WorkManager
import app.settings.NotificationSubscriptionsScheduler.Companion.SUBSCRIPTIONS_WORK
import app.user.state.UserState
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pandulapeter.beagle.Beagle
import com.jalsanix.utility.bouncer.Bouncer
import com.urbanairship.UAirship
import java.io.File
import nl.mivemex.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.startup.InitializationProvider
import org.junit.Before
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

    /** Robolectric installs no content providers: start the manifest's androidx.startup one, as Android does. */
    @Before
    fun startManifestProviders() {
        // The authority follows the startup library's applicationId.androidx-startup form.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "nl.mivemex.androidx-startup")
    }

    @After
    fun clearRemoteConfig() {
        System.clearProperty(FirebaseRemoteConfig.TEMPLATE_URL_PROPERTY)
    }

    /** Starts the manifest's launcher and returns the class of the screen it opens. */
    private fun launch(): String? {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // SplashActivity must have finished itself by the end of setup.
        assertTrue(splash.isFinishing)
        // nextStartedActivity removes the intent it returns; it is null when nothing was started.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** Serves remote config's minimum required app version, then lets the version gate run. */
    private fun checkVersionWithMinimum(version: String): android.content.Intent? {
        val template = File.createTempFile("remote-config", ".json")
        // Only minimum_required_app_version is set, as a parameter default in the remote-config
        // template format.
        template.writeText("""{"parameters":{"minimum_required_app_version":{"defaultValue":{"value":"$version"}}}}""")
        System.setProperty(FirebaseRemoteConfig.TEMPLATE_URL_PROPERTY, template.toURI().toString())
        Bouncer.start(app)
        // Idling the main looper runs the posted check work, so any activity it starts is recorded
        // before the read below.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun applicationFromTheManifestRunsItsStartSteps() {
        val mivemex = app as MivemexApplication
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val subscriptionsWork = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SUBSCRIPTIONS_WORK)
        // Region-disable handling runs off the main thread: a fresh install has not completed the
        // tutorial, so the regions are cleared and the subscription sync is scheduled.
        repeat(100) {
            if (subscriptionsWork.get().isEmpty()) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, subscriptionsWork.get().size)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertTrue(UAirship.isFlying())
        assertTrue(Beagle.modules.isNotEmpty())
        // The process-lifecycle observer reads the device's notification state each time the app
        // comes to the foreground.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The move from CREATED to STARTED is what dispatches ON_START to process-lifecycle
        // observers.
        processLifecycle.currentState = Lifecycle.State.CREATED
        processLifecycle.currentState = Lifecycle.State.STARTED
        // last() is the newest state pushed, which must reflect the notifications turned off
        // above.
        assertEquals(false, mivemex.androidDeviceStatusDataSource.notificationsEnabledState.test().values().last())
    }

    @Test
    fun freshInstallOpensOnboarding() {
        // Robolectric starts each test with empty preferences, so neither onboarding nor migration
        // is recorded.
        assertEquals("nl.mivemex.onboarding.OnboardingActivity", launch())
    }

    @Test
    fun completedOnboardingOpensMain() {
        OnboardingPreferences(app).setOnboardingCompleted(true)
        // Main is expected once onboarding is completed and migration status Completed are both
        // stored.
        MigrationStatusStore(app).saveStatus(UserState.Completed)
        assertEquals("nl.mivemex.main.MainActivity", launch())
    }

    @Test
    fun minimumVersionAboveTheAppsOpensTheUpdateScreen() {
        // The equal-version test below puts the app at 4.7.1, so 4.8 is a higher minimum and the
        // update is required.
        val intent = checkVersionWithMinimum("4.8")!!
        assertEquals("com.jalsanix.utility.bouncer.scenario.versioncheck.view.UpdateActivity", intent.component!!.className)
        assertEquals(VersionUpdateType.APP_UPDATE_REQUIRED, intent.getSerializableExtra("UPDATE_TYPE_EXTRA"))
    }

    @Test
    fun minimumVersionEqualToTheAppsOpensNothing() {
        assertNull(checkVersionWithMinimum("4.7.1"))
    }
}
