/*
 * Exercises RoomRegionRepository against AppDatabase under Robolectric: the add, edit, reorder and
 * remove cycle of action regions, writes to the user-location row before and after it exists, and
 * syncRegions setting radii. Each Rx write is subscribed on the io scheduler and blocked on, so it
 * has finished before the next read; names reads the first emission of observeActionRegions. The
 * database is closed after every test.
 */
package app.location.db

import app.geo.Area
import app.geo.Location
import app.geo.SearchRadius
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.mivemex.data.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the app's own start writes the user-location row on a fresh install
// (region-disable handling), which these storage tests set up themselves.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomRegionRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context)
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh repository.
     */
    private val repository = RoomRegionRepository(context, db.getRegionDao(), db.getUserLocationDao())

    @After
    fun close() = db.close()

    /**
     * Blocks until the write completes and rethrows its error, so a failing write fails the test
     * at that step.
     */
    private fun Completable.run() = subscribeOn(Schedulers.io()).blockingAwait()
    private fun <T : Any> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()
    private fun names() = repository.observeActionRegions().blockingFirst().map { it.name }
    private fun area(lat: Double, radius: SearchRadius) = Area(Location(lat, 5.1), radius)

    @Test
    fun `regions are added, edited, reordered and removed`() {
        val utrecht = repository.addActionRegion(repository.nextRegionId(), "utr", "Utrecht", "Domplein", area(52.09, SearchRadius.KM_1)).get()
        val zeist = repository.addActionRegion(repository.nextRegionId(), null, "Zeist", "Slot", area(52.08, SearchRadius.M_500)).get()
        // On an empty table nextRegionId gives 1 and then 2.
        assertEquals(listOf(1L, 2L), listOf(utrecht.id, zeist.id))
        assertEquals(listOf("Utrecht", "Zeist"), names())

        // The first argument becomes searchQueryUsed and the third areaLocationName, as the
        // assertion below reads them back.
        repository.updateActionRegion("dom", utrecht.copy(subscribedForNotifications = false), "Oudegracht", area(52.1, SearchRadius.M_250)).run()
        val edited = repository.observeActionRegions().blockingFirst().first()
        assertEquals(listOf("Oudegracht", "dom", "false", "250"),
            listOf(edited.areaLocationName, edited.searchQueryUsed, "${edited.subscribedForNotifications}", "${edited.area.radius}"))

        // saveRegions stores the list's order: passing Zeist first moves it ahead of Utrecht.
        repository.saveRegions(listOf(zeist, edited)).run()
        assertEquals(listOf("Zeist", "Utrecht"), names())

        repository.removeActionRegion(zeist).run()
        assertEquals(listOf("Utrecht"), names())
        // a region that is no longer stored is neither re-created nor an error
        repository.updateActionRegion(null, zeist, "Slot", zeist.area).run()
        assertEquals(listOf("Utrecht"), names())
    }

    @Test
    fun `the user's location keeps its radius when it moves`() {
        // no row yet: the writes complete without a row and the stream stays empty
        repository.updateUserLocation(Location(52.0, 5.0)).run()
        repository.setUserLocationSubscribed(true).run()
        assertEquals(false, repository.hasUserLocation().get())
        // awaitCount stops at its timeout without failing, so a size of 0 means nothing was
        // emitted in that time.
        assertEquals(0, repository.observeUserLocation().test().awaitCount(1).values().size)

        // The subscribed write above found no row, so the true isSubscribed asserted below comes
        // from the row this reset creates.
        repository.resetUserLocation().run()
        repository.setUserLocationRadius(SearchRadius.M_250).run()
        repository.updateUserLocation(Location(52.37, 4.89)).run()

        val user = repository.observeUserLocation().blockingFirst()
        assertEquals(Area(Location(52.37, 4.89), 250L), user.area)
        assertTrue(user.isSubscribed)
        assertTrue(repository.hasUserLocation().get())
    }

    @Test
    fun `syncing sets every region and the user's location to 1 km`() = runBlocking(Dispatchers.IO) {
        repository.addActionRegion(7, null, "Zeist", "Slot", area(52.08, SearchRadius.M_500)).get()
        repository.resetUserLocation().run()
        repository.setUserLocationRadius(SearchRadius.M_500).run()

        repository.syncRegions()

        // single() also checks that exactly one region remains; both radii go from 500 to 1000.
        assertEquals(1000L, repository.observeActionRegions().blockingFirst().single().area.radius)
        assertEquals(1000L, repository.observeUserLocation().blockingFirst().area.radius)
    }
}
