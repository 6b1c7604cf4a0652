/*
 * Runs the app's WorkManager jobs end to end against the test backend server. Each test swaps in a
 * WorkManagerImpl whose executors run work on the calling thread, then starts work through the
 * app's own schedulers, the boot broadcast or a direct enqueue. The await helper idles the main
 * looper and polls WorkInfo until a finished state appears. The subscribed helper reads back what
 * the server recorded for this device's push token. The server starts once per class, and setUp
 * waits for the start-up sync so each test begins from a settled state.
 */
package nl.mivemex.background

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location as AndroidLocation
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location
import app.notification.region.RegionKey
import app.push.data.GsonBase64Codec
import app.scheduler.UserLocationScheduler
import app.settings.NotificationSubscriptionsScheduler
import app.user.state.UserState
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.urbanairship.UAirship
import io.reactivex.rxjava3.schedulers.Schedulers
import nl.mivemex.MivemexApplication
import nl.mivemex.region.location.UserLocationUpdateWorker
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.BackendServer

/**
 * The background jobs run by WorkManager (set up as work-testing does: synchronous executors, an
 * in-memory database) inside the app started from the manifest, against the server from stubs/.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    private val app = RuntimeEnvironment.getApplication() as MivemexApplication
    private val component get() = app.component
    private val codec = GsonBase64Codec(Gson())
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // A validated network, as WorkManager asks for one on API 26+.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val executor = SynchronousExecutor()
        val configuration = Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        // The delegate replaces the instance that WorkManager.getInstance returns, so the app's
        // own schedulers enqueue into this synchronous one. It must be set before the start-up
        // work is awaited.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(executor), true))
        workManager = WorkManager.getInstance(app)
        // The app's start-up (user-location row, first sync) runs once the main looper turns.
        awaitUnique(NotificationSubscriptionsScheduler.SUBSCRIPTIONS_WORK)
    }

    /**
     * Clearing the delegate makes the next test build a fresh WorkManager instead of reusing this
     * one's state.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    @Test
    fun `the sync worker adds a missing subscription and deletes a removed one`() {
        val regions = component.actionRegionRepository
        // Repository calls move to the io scheduler and are blocked on, so the rows exist before
        // sync runs.
        val home = regions.addActionRegion(11, null, "Thuis", "Utrecht", Area(Location(52.09, 5.12), 1000)).subscribeOn(Schedulers.io()).blockingGet()
        val work = regions.addActionRegion(12, null, "Werk", "Amersfoort", Area(Location(52.156, 5.387), 2000)).subscribeOn(Schedulers.io()).blockingGet()
        sync()
        // Location subscriptions (locomotive) are left out, so the rest must match exactly the
        // regions flagged for notifications.
        assertEquals(storedCircles(), subscribed().filterNot { it.locomotive }.toSet())
        assertTrue(subscribed().containsAll(listOf(circle(home), circle(work))))

        // Removing one region and adding another between syncs checks both the delete and the add
        // on the server side.
        regions.removeActionRegion(work).subscribeOn(Schedulers.io()).blockingAwait()
        val school = regions.addActionRegion(13, null, "School", "Zeist", Area(Location(52.09, 5.23), 1000)).subscribeOn(Schedulers.io()).blockingGet()
        sync()
        assertEquals(storedCircles(), subscribed().filterNot { it.locomotive }.toSet())
        assertTrue(circle(school) in subscribed() && circle(work) !in subscribed())
    }

    @Test
    fun `after the migration the sync tags the push channel with geohashes instead`() {
        component.migrationRepository.saveStatus(UserState.Completed)
        component.actionRegionRepository.addActionRegion(21, null, "Thuis", "Utrecht", Area(Location(52.09, 5.12), 1000)).subscribeOn(Schedulers.io()).blockingGet()
        sync()
        // The expected tags are one geohash cut to 6, 5, 4 and 3 characters, so the channel
        // carries every precision level at once.
        assertTrue(UAirship.shared().channel.tags.containsAll(listOf("u178kd", "u178k", "u178", "u17")))
    }

    @Test
    fun `the start schedules the location worker, which moves the user's region and resyncs only past 100 m`() {
        // single fails unless the start left exactly one request under the unique name.
        val scheduled = workManager.getWorkInfosForUniqueWork(UserLocationScheduler.USER_LOCATION_WORK).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        assertTrue(UserLocationUpdateWorker::class.java.name in scheduled.tags)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val start = Location(52.09, 5.12)
        component.actionRegionRepository.updateUserLocation(start).blockingAwait()
        sync()
        val before = subscribed().single { it.locomotive }

        // 0.00045 degrees of latitude is about 0.00045 × 111 km ≈ 50 m, which is under the 100 m
        // threshold, so both the stored location and the location subscription must stay as they
        // were.
        lastLocation(start.latitude + 0.00045, start.longitude) // 50 m north
        assertEquals(WorkInfo.State.SUCCEEDED, run(UserLocationUpdateWorker::class.java))
        assertEquals(start, userLocation())
        assertEquals(before, subscribed().single { it.locomotive })

        lastLocation(start.latitude + 0.0018, start.longitude) // 200 m north
        assertEquals(WorkInfo.State.SUCCEEDED, run(UserLocationUpdateWorker::class.java))
        // 0.0018° ≈ 200 m moves the user. The stored 52.092 is 52.09 + 0.0018 = 52.0918 rounded to
        // three decimals, and the resync replaces the location circle with one at that point and
        // the old radius.
        assertEquals(Location(52.092, 5.12), userLocation())
        assertEquals(RegionKey(52.092, 5.12, before.radius, true), subscribed().single { it.locomotive })
    }

    @Test
    fun `the boot receiver schedules the location updates`() {
        // Cancelling first means a non-cancelled request below can only come from the boot
        // receiver.
        component.userLocationController.cancelUpdates() // scheduled by the start too
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        val updates = workManager.getWorkInfosForUniqueWork(UserLocationScheduler.USER_LOCATION_WORK).get()
        assertEquals(1, updates.size)
        assertNotEquals(WorkInfo.State.CANCELLED, updates.single().state)
    }

    private fun circle(region: ActionRegion) = RegionKey(region.area, locomotive = false)

    /**
     * Takes the first emission of the stored regions and keeps only those flagged for
     * notifications.
     */
    private fun storedCircles() = component.actionRegionRepository.observeActionRegions().subscribeOn(Schedulers.io()).blockingFirst()
        .filter { it.subscribedForNotifications }.map(::circle).toSet()

    /**
     * The server keeps subscriptions per push token and topic. An unknown token or topic gives an
     * empty list, and each entry is decoded from Base64 JSON into a RegionKey.
     */
    private fun subscribed(): List<RegionKey> =
        server.subscriptions[FirebaseMessaging.getInstance().token.result]?.get("action").orEmpty().map { codec.decode(it, RegionKey::class.java) }

    private fun userLocation(): Location = component.actionRegionRepository.observeUserLocation().blockingFirst().area.location

    /**
     * Feeds a GPS location stamped with the current time to the shadow LocationManager, so it
     * becomes the latest known location.
     */
    private fun lastLocation(lat: Double, lng: Double) {
        val fix = AndroidLocation(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
    }

    /** Runs the app's own sync scheduling and waits for the worker. */
    private fun sync() {
        component.notificationSubscriptionScheduler.refresh()
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUnique(NotificationSubscriptionsScheduler.SUBSCRIPTIONS_WORK))
    }

    /**
     * Enqueues a plain one-time request outside the app's schedulers and waits on it by id.
     */
    private fun run(worker: Class<out androidx.work.ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(worker).build()
        workManager.enqueue(request)
        return await { workManager.getWorkInfoById(request.id).get() }
    }

    /**
     * lastOrNull takes the newest request under the name. It is null before any request is
     * enqueued, which await treats as not finished.
     */
    private fun awaitUnique(name: String): WorkInfo.State =
        await { workManager.getWorkInfosForUniqueWork(name).get().lastOrNull() }

    /**
     * Polls up to 400 times at 25 ms, about 10 s in all, idling the main looper each round so
     * results posted there arrive. It returns the first finished state (SUCCEEDED, FAILED or
     * CANCELLED) and otherwise fails with the last info.
     */
    private fun await(info: () -> WorkInfo?): WorkInfo.State {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            info()?.state?.takeIf { it.isFinished }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("work did not finish: ${info()}")
    }

    companion object {
        /**
         * One server serves the whole class; it is started before any test and stopped after all
         * of them.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
