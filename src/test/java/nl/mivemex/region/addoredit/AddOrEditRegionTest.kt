/*
 * Exercises the add-or-edit region screen under Robolectric against a backend stub shared through
 * a class rule. The tests cover adding a searched place from the overview, editing a stored
 * region's radius, changing the user's own location radius, handing a location back in pick mode,
 * and the current-location button. Most steps are asynchronous, so the helpers wait with waitFor
 * until a view shows before clicking and idle the main looper afterwards. Results are checked in
 * three places: the regions read back from the repository, the stub's subscriptions under this
 * install's push token decoded into RegionKey values, and the screens' views.
 */
package nl.mivemex.region.addoredit

import nl.mivemex.camera
import nl.mivemex.BackendServerRule
import nl.mivemex.waitFor
import android.Manifest
import android.location.LocationManager
import com.google.android.gms.maps.MapView
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location
import app.notification.region.RegionKey
import app.push.data.GsonBase64Codec
import app.subject.SubjectIntent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import nl.mivemex.MivemexApplication
import nl.mivemex.R
import nl.mivemex.action.overview.OverviewHostActivity
import nl.mivemex.region.addoredit.view.RadiusSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddOrEditRegionTest {

    companion object {
        @ClassRule @JvmField val backend = BackendServerRule()
    }

    private val server get() = backend.server

    private val app get() = RuntimeEnvironment.getApplication() as MivemexApplication
    private val component get() = app.component

    @Before
    fun touchMode() {
        // As on a phone after the first touch: clearing the search field's focus moves it nowhere.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    /**
     * createIntent turns a SubjectIntent into the launch intent, so each test picks the screen's
     * mode by the subject it passes: create, edit region, edit user location or select location.
     */
    private fun open(intent: SubjectIntent) =
        Robolectric.buildActivity(AddOrEditRegionActivity::class.java, AddOrEditRegionActivity.createIntent(app, intent)).setup().get()

    private fun Activity.view(id: Int): View = findViewById(id)!!
    /**
     * Gives the radius selector's ui, whose root view and small, medium and large texts the tests
     * click and inspect.
     */
    private fun Activity.radius() = findViewById<RadiusSelectorView>(R.id.add_or_edit_radius_selector).ui
    private fun Activity.click(id: Int, what: String) {
        // Waiting until the view is shown keeps each click from running before the screen has
        // reached that step, since performClick fires the listener even on a hidden view.
        waitFor(what) { view(id).isShown }
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the repository query on the io scheduler and blocks for its first emission, the current
     * list of stored regions.
     */
    private fun regions(): List<ActionRegion> =
        component.actionRegionRepository.observeActionRegions().subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Subscriptions under topic action for the current token are stored encoded; each is decoded
     * with GsonBase64Codec into a RegionKey so it can be compared with expected areas, and a
     * missing entry gives an empty list.
     */
    private fun subscribed(): List<RegionKey> = server.subscriptions[FirebaseMessaging.getInstance().token.result]?.get("action").orEmpty()
        .map { GsonBase64Codec(Gson()).decode(it, RegionKey::class.java) }

    @Test
    fun `the overview's add button adds a searched place with a radius and a name, which gets a tab and a subscription`() {
        val overview = Robolectric.buildActivity(OverviewHostActivity::class.java).setup().get()
        // The floating button is reached by position, as the first child of the view whose id is
        // one past android.R.id.content; the casts fail if that layout changes.
        val fab = overview.findViewById<View>(android.R.id.content + 1).let { (it as android.view.ViewGroup).getChildAt(0) as FloatingActionButton }
        // The listener is attached asynchronously, so the click waits until one is set.
        waitFor("the add button") { fab.hasOnClickListeners() }
        fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(overview).nextStartedActivity
        val screen = Robolectric.buildActivity(AddOrEditRegionActivity::class.java, started).setup().get()

        screen.findViewById<EditText>(R.id.add_or_edit_search_input).setText("utrecht dom")
        val results = screen.findViewById<RecyclerView>(R.id.add_or_edit_search_results)
        waitFor("the matches") { results.isShown && results.adapter!!.itemCount == 1 }
        // Measuring and laying out the list at 1080 by 1920 makes it bind its row, so
        // getChildAt(0) returns the single match to click.
        results.measure(0, 0); results.layout(0, 0, 1080, 1920)
        results.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A zoom above 12 shows that the map has moved in on the chosen place.
        assertTrue(screen.findViewById<MapView>(R.id.add_or_edit_map_view).camera().zoom > 12) // the place, framed
        screen.click(R.id.add_or_edit_primary_action_button, "the add button")
        waitFor("the radius choice") { screen.radius().root.isShown }
        waitFor("the radius circle") { screen.view(R.id.add_or_edit_map_highlight).isShown }
        screen.radius().mediumRadiusText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.click(R.id.add_or_edit_primary_action_button, "the radius button")

        // an empty name is refused: the button stays off until a name is typed
        waitFor("the name input") { screen.view(R.id.add_or_edit_name_input).isShown }
        val name = screen.findViewById<EditText>(R.id.add_or_edit_name_input)
        assertFalse(screen.view(R.id.add_or_edit_name_input_button).isEnabled)
        // Typing and then clearing the field goes through the change listener, so the
        // still-disabled button shows that an empty name is refused after an edit, not only at
        // start.
        name.setText("x"); name.setText("")
        assertFalse(screen.view(R.id.add_or_edit_name_input_button).isEnabled)
        name.setText("Dom")
        screen.click(R.id.add_or_edit_name_input_button, "the name button")

        waitFor("the saved region") { regions().any { it.name == "Dom" } }
        val saved = regions().single { it.name == "Dom" }
        // The area pairs the searched place's coordinates with the medium choice of 500 m, and the
        // typed query is kept as searchQueryUsed.
        assertEquals(Area(Location(52.0906, 5.1222), 500), saved.area)
        assertEquals("utrecht dom", saved.searchQueryUsed)
        assertTrue(screen.isFinishing)
        // A saved region must appear in the stub's action subscriptions as the RegionKey of its
        // area with false.
        waitFor("the subscription") { RegionKey(saved.area, false) in subscribed() }
        val tabs = overview.findViewById<TabLayout>(R.id.tabs)
        // The overview opened first must gain a tab titled with the new name, which shows it picks
        // up the stored regions while the add screen runs.
        waitFor("the region's tab") { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == "Dom" } }
    }

    @Test
    fun `editing a region changes its radius and its subscription`() {
        // The region is stored straight through the repository with a 1000 m radius; the small
        // choice must turn it into 250 m and leave the name Thuis unchanged.
        val region = component.actionRegionRepository.addActionRegion(7, null, "Thuis", "Utrecht", Area(Location(52.09, 5.12), 1000))
            .subscribeOn(Schedulers.io()).blockingGet()
        val screen = open(SubjectIntent.EditRegion(region))
        screen.click(R.id.add_or_edit_primary_action_button, "the confirm button")
        waitFor("the radius choice") { screen.radius().root.isShown }
        screen.radius().smallRadiusText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.click(R.id.add_or_edit_primary_action_button, "the radius button")
        waitFor("the new radius") { regions().single().area.radius == 250L }
        assertEquals("Thuis", regions().single().name)
        assertTrue(screen.isFinishing)
        // The subscription key follows the new radius: same location, 250 m.
        waitFor("the subscription") { RegionKey(Area(Location(52.09, 5.12), 250), false) in subscribed() }
    }

    @Test
    fun `the user's location radius is changed and kept`() {
        val screen = open(SubjectIntent.EditUserLocation)
        waitFor("the radius choice") { screen.radius().root.isShown }
        screen.radius().mediumRadiusText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.click(R.id.add_or_edit_primary_action_button, "the radius button")
        // Reads the user location's area again on each call, so waitFor sees the latest stored
        // radius.
        val user = { component.actionRegionRepository.observeUserLocation().subscribeOn(Schedulers.io()).blockingFirst().area }
        waitFor("the new radius") { user().radius == 500L }
        assertTrue(screen.isFinishing)

        val again = open(SubjectIntent.EditUserLocation)
        // Reopening must show the stored choice: the selected text is at full alpha and the others
        // at 0.5, so the large text's 0.5 confirms that medium was kept.
        waitFor("the radius choice") { again.radius().root.isShown && again.radius().mediumRadiusText.alpha == 1f }
        assertEquals(0.5f, again.radius().largeRadiusText.alpha)
    }

    @Test
    fun `pick mode hands the location back, the given one or a searched one`() {
        // With a location and a name given, pick mode returns both in the result intent under
        // LOCATION_EXTRA_KEY and LOCATION_NAME_EXTRA_KEY with RESULT_OK, and then finishes.
        val given = open(SubjectIntent.SelectLocation(Location(52.0906, 5.1222), "Domplein"))
        given.click(R.id.add_or_edit_primary_action_button, "the pick button")
        assertEquals(Activity.RESULT_OK, shadowOf(given).resultCode)
        assertEquals(Location(52.0906, 5.1222), shadowOf(given).resultIntent.getSerializableExtra("LOCATION_EXTRA_KEY"))
        assertEquals("Domplein", shadowOf(given).resultIntent.getStringExtra("LOCATION_NAME_EXTRA_KEY"))
        assertTrue(given.isFinishing)

        // With nothing given, the user searches instead, and the picked match's display name is
        // what comes back.
        val searched = open(SubjectIntent.SelectLocation(null, null))
        searched.findViewById<EditText>(R.id.add_or_edit_search_input).setText("damrak")
        val results = searched.findViewById<RecyclerView>(R.id.add_or_edit_search_results)
        waitFor("the matches") { results.isShown && results.adapter!!.itemCount == 1 }
        results.measure(0, 0); results.layout(0, 0, 1080, 1920)
        results.getChildAt(0).performClick()
        searched.click(R.id.add_or_edit_primary_action_button, "the pick button")
        assertEquals("Damrak, Amsterdam", shadowOf(searched).resultIntent.getStringExtra("LOCATION_NAME_EXTRA_KEY"))
    }

    @Test
    fun `the current-location button takes the location the map reports`() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        // Fine location is granted first and the shadow location manager then reports this fix, so
        // the current-location lookup has a position to take.
        shadowOf(manager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89 })
        val screen = open(SubjectIntent.Create)
        shadowOf(Looper.getMainLooper()).idle()
        screen.view(R.id.add_or_edit_current_location_button).performClick()
        waitFor("the add button") { screen.view(R.id.add_or_edit_primary_action_button).isShown }
        // The camera's latitude is compared with a tolerance of 0.001 degrees rather than exactly.
        assertEquals(52.37, screen.findViewById<MapView>(R.id.add_or_edit_map_view).camera().target.latitude, 0.001)
    }

    @Test
    fun `without a location the current-location button does nothing`() {
        // With no permission granted and no location simulated, the click leaves the screen open
        // in its search state with no add button.
        val screen = open(SubjectIntent.Create)
        shadowOf(Looper.getMainLooper()).idle()
        screen.view(R.id.add_or_edit_current_location_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.view(R.id.add_or_edit_primary_action_button).isShown)
        assertTrue(screen.view(R.id.add_or_edit_search_input).isShown)
        assertFalse(screen.isFinishing)
    }
}
