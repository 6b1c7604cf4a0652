/*
 * Drives the migration screen end to end under Robolectric against a backend stub held by a class
 * rule. An existing user's action region is stored first, and the network is removed so the first
 * attempt ends in an error dialog. The network is put back before the dialog's button retries. The
 * migration result reaches the main thread asynchronously, so awaitDialogButton polls the latest
 * dialog until its button shows the expected label. The test then checks the stored region, the
 * migration record and the activity started after success.
 */
package nl.mivemex.migration

import nl.mivemex.BackendServerRule
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import app.di.DiApplication
import app.geo.Area
import app.geo.Location
import app.geo.SearchRadius
import io.reactivex.rxjava3.schedulers.Schedulers
import migration.domain.IsMigrationCompleted
import nl.mivemex.R
import nl.mivemex.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MigrationActivityTest {

    companion object {
        @ClassRule @JvmField val backend = BackendServerRule()
    }

    private val server get() = backend.server

    /** The view model works on Dispatchers.IO and posts its states to the main thread. */
    private fun awaitDialogButton(text: String) {
        // Polls every 50 ms and idles the main looper on each pass so posted dialog updates run;
        // after 15 seconds check throws with the awaited label in its message.
        val end = System.currentTimeMillis() + 15_000
        while (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<TextView>(R.id.button)?.text?.toString() != text) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the dialog with '$text'" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    @Suppress("DEPRECATION")
    fun `offline shows the connectivity error, a retry migrates the existing user and leads to onboarding`() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as DiApplication).component
        component.actionRegionRepository.addActionRegion(1, null, "Thuis", "Utrecht", Area(Location(52.09, 5.12), 250))
            .subscribeOn(Schedulers.io()).blockingGet()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val connected = connectivity.activeNetworkInfo
        // A null active network is what the screen sees as offline; the previous info is kept in
        // connected so it can be restored before the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val activity = Robolectric.buildActivity(MigrationActivity::class.java).setup().get()
        awaitDialogButton(app.getString(R.string.migration_error_action))

        shadowOf(connectivity).setActiveNetworkInfo(connected)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.button).performClick()
        awaitDialogButton(app.getString(R.string.migration_success))
        // the existing user's regions were synced to 1 km and the migration is recorded
        val region = component.actionRegionRepository.observeActionRegions().blockingFirst().single()
        // The region was stored with a 250 m radius, so equality with KM_1 shows the migration
        // rewrote it rather than leaving it as it was.
        assertEquals(SearchRadius.KM_1.meters, region.area.radius)
        assertTrue(IsMigrationCompleted(component.migrationRepository).isCompleted())

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.button).performClick()
        // Idling runs the work of the success button's click, which must start OnboardingActivity
        // from this activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
