/*
 * Robolectric tests of the actions overview, sharing one backend replacement for the class through
 * BackendServerRule. The main test saves two regions in the app's repository, starts
 * OverviewHostActivity and waits for its tabs and pages. It then reads each page's list: actions
 * for the home region, the empty message for Madrid, and the permission message for the user's
 * location. It makes the next list request fail, retries from the error state and opens details
 * from the first card. A second test checks the text of ActionDistanceUIModel.
 */
package nl.mivemex.action.overview

import nl.mivemex.BackendServerRule
import nl.mivemex.waitFor
import action.ui.ActionDistanceUIModel
import action.ui.ActionUIModel
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.di.DiApplication
import app.geo.Area
import app.geo.Location
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.schedulers.Schedulers
import nl.mivemex.R
import nl.mivemex.action.region.view.ActionsListView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import regionpage.RegionFragment
import userlocation.UserLocationRegionFragment

@RunWith(RobolectricTestRunner::class)
class ActionsOverviewTest {

    companion object {
        @ClassRule @JvmField val backend = BackendServerRule()
    }

    /**
     * Reads the server that the rule's before has set; touching it earlier throws because the
     * property is lateinit.
     */
    private val server get() = backend.server

    /**
     * Gives the empty-state text only while the message container is visible, else null, which the
     * waits below test.
     */
    private fun ActionsListView.message(): String? =
        findViewById<View>(R.id.actions_list_message_container).takeIf { it.visibility == View.VISIBLE }
            ?.let { findViewById<TextView>(R.id.actions_list_empty_text).text.toString() }

    @Test
    fun `region tabs list their actions newest first, say when empty, retry after an error and open details`() {
        val component = (RuntimeEnvironment.getApplication() as DiApplication).component
        val regions = component.actionRegionRepository
        // The insert runs on the io scheduler while the test blocks for it, so both regions exist
        // before the activity starts.
        regions.addActionRegion(1, null, "Thuis", "Utrecht", Area(Location(52.09, 5.12), 1000))
            .subscribeOn(Schedulers.io()).blockingGet()
        regions.addActionRegion(2, null, "Madrid", "Madrid", Area(Location(40.42, -3.70), 1000))
            .subscribeOn(Schedulers.io()).blockingGet()

        val activity = Robolectric.buildActivity(OverviewHostActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Four tabs: the user's location, the two saved regions, and the tab for adding a region.
        waitFor("the tabs") { tabs.tabCount == 4 }
        assertEquals(listOf("Mijn locatie", "Thuis", "Madrid", "Nieuwe regio"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })

        // single() requires the host to hold exactly one fragment, the overview.
        val overview = activity.supportFragmentManager.fragments.single() as ActionsOverviewFragment
        waitFor("the pages") { overview.childFragmentManager.fragments.size == 4 }
        // Destructures the two region pages in the fragment manager's order, Thuis first and
        // Madrid second.
        val (home, madrid) = overview.childFragmentManager.fragments.filterIsInstance<RegionFragment>()
            .map { it.requireView().findViewById<ActionsListView>(R.id.actions_list) }
        // The user-location page keeps its list under a different id than the region pages.
        val userLocation = overview.childFragmentManager.fragments.filterIsInstance<UserLocationRegionFragment>().single()
            .requireView().findViewById<ActionsListView>(R.id.actions_list_view)

        waitFor("the region's actions") { home.actions.isNotEmpty() }
        // Newest first: action 104 comes before 101.
        assertEquals(listOf(104L, 101L), home.actions.map { it.action.id })
        waitFor("the empty region") { madrid.message() != null }
        // An empty region shows the prompt to report rather than an error.
        assertEquals(activity.getString(R.string.report_screen_text), madrid.message())
        // no location permission under the test: the user's tab asks for it
        waitFor("the permission message") { userLocation.message() != null }
        assertEquals(activity.getString(R.string.location_permission_message), userLocation.message())

        // The next request to /api/actions fails, and the refresh below is that request.
        server.failNext("/api/actions")
        // The !! requires the page to have set its refresh callback.
        home.onRefresh!!.invoke()
        waitFor("the error") { home.message() != null }
        assertEquals(activity.getString(R.string.generic_error), home.message())
        // In the error state this button triggers the retry.
        home.findViewById<View>(R.id.actions_list_add_button).performClick()
        // Both conditions are needed; a hidden message alone could be seen before the new list
        // arrives.
        waitFor("the retried list") { home.message() == null && home.actions.isNotEmpty() }

        val recycler = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.actions_list_recycler_view)
        // measure(0, 0) passes unspecified specs, then layout at 1080 by 1920 attaches the rows;
        // without it getChildAt(0) would be null.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        // The first card is the newest action, 104.
        recycler.getChildAt(0).findViewById<View>(R.id.item_action_card).performClick()
        // Idling lets the click's start be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("nl.mivemex.action.details.ActionDetailsActivity", started.component!!.className)
        // The details screen receives the whole ActionUIModel as a Serializable extra.
        assertEquals(104L, (started.getSerializableExtra("ACTION_EXTRA_KEY") as ActionUIModel).action.id)
    }

    @Test
    fun `distances up to 1000 m are whole metres, above that kilometres`() {
        // 700.4 m shows as whole metres, "700".
        assertEquals("700", ActionDistanceUIModel(700.4).text)
        // Exactly 1000 still counts as metres.
        assertEquals("1000", ActionDistanceUIModel(1000.0).text)
        // 1234 m becomes "1.2" km with one decimal; the comma is replaced so the locale's decimal
        // separator does not matter.
        assertEquals("1.2", ActionDistanceUIModel(1234.0).text.replace(',', '.'))
    }
}
