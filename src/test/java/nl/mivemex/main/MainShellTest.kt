/*
 * Exercises MainActivity as launched through SplashActivity: the burger menu and its tabs, the
 * one-time tutorials, the information pager and the notification-test intent. openMain stores
 * completed onboarding and migration through the app's own use cases, so the splash screen routes
 * to main. It then builds the started intent and idles the looper. Tracked analytics events come
 * from the TrackedEvents rule, and a class-wide backend server answers requests. The small
 * extension helpers read the title, a view's visibility and the nav controller's current
 * destination.
 */
package nl.mivemex.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import app.di.DiApplication
import app.geo.Area
import app.geo.Location
import app.onboarding.domain.SetOnboardingCompleted
import app.user.state.UserState
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import migration.domain.SetMigrationStatus
import nl.mivemex.R
import nl.mivemex.BackendServerRule
import nl.mivemex.TrackedEvents
import nl.mivemex.waitFor
import nl.mivemex.information.InformationOverviewFragment
import nl.mivemex.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    companion object {
        @ClassRule @JvmField val backend = BackendServerRule()
    }

    private val server get() = backend.server

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A JUnit rule that collects the analytics event names recorded during each test, read through
     * tracked.
     */
    @get:Rule val events = TrackedEvents()

    private fun tracked() = events.tracked()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app from the launcher, as a user who finished onboarding. */
    private fun openMain(): MainActivity {
        val component = (app as DiApplication).component
        // Both flags are saved before the splash starts, since it reads them to decide where to
        // go.
        SetOnboardingCompleted(component.onboardingRepository).execute(true)
        SetMigrationStatus(component.migrationRepository).execute(UserState.Completed)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Idling after setup lets work posted during creation settle before the caller asserts.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun MainActivity.title() = findViewById<TextView>(R.id.label).text.toString()
    private fun MainActivity.visibility(id: Int) = findViewById<View>(id).visibility
    private fun MainActivity.destination() = Navigation.findNavController(this, R.id.fragmentContainerView).currentDestination?.id
    /**
     * Each click idles the looper, so navigation and view updates are done when it returns.
     */
    private fun MainActivity.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    @Suppress("DEPRECATION") // onBackPressed is what the back key calls, and MainActivity overrides it
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real typefaces, so a tab button's weight can be read
    fun `the burger menu chooses the tabs, title and buttons follow, the popup opens the licences`() {
        val activity = openMain()
        assertEquals(app.getString(R.string.nav_action), activity.title())
        assertTrue(activity.findViewById<View>(R.id.main_menu_actions_button).isActivated)
        // INVISIBLE rather than GONE: the more button keeps its place in the layout while hidden
        // on the actions tab.
        assertEquals(View.INVISIBLE, activity.visibility(R.id.main_navigation_more))
        assertEquals(View.VISIBLE, activity.visibility(R.id.main_navigation_add_button))

        // R.id.image toggles the menu; the first click opens it, and the title becomes the menu's.
        activity.click(R.id.image)
        assertEquals(app.getString(R.string.nav_menu), activity.title())
        assertEquals(View.VISIBLE, activity.visibility(R.id.main_menu_container))
        assertEquals(View.GONE, activity.visibility(R.id.main_navigation_add_button))
        activity.click(R.id.image)
        assertEquals(View.GONE, activity.visibility(R.id.main_menu_container))
        assertEquals(app.getString(R.string.nav_action), activity.title())

        activity.click(R.id.image)
        // Picking a tab closes the menu and moves both the activation and the bold typeface to
        // that tab's button.
        activity.click(R.id.main_menu_information_button)
        assertEquals(View.GONE, activity.visibility(R.id.main_menu_container))
        assertEquals(app.getString(R.string.nav_information), activity.title())
        assertTrue(activity.findViewById<View>(R.id.main_menu_information_button).isActivated)
        // only the chosen tab's button is bold; the one chosen before is normal again
        assertTrue(activity.findViewById<TextView>(R.id.main_menu_information_button).typeface.isBold)
        assertFalse(activity.findViewById<TextView>(R.id.main_menu_actions_button).typeface.isBold)
        assertEquals(View.VISIBLE, activity.visibility(R.id.main_navigation_more))
        assertEquals(View.GONE, activity.visibility(R.id.main_navigation_add_button))
        // Only events starting with menu_ count, so other events recorded in between do not
        // disturb the order.
        assertEquals(listOf("menu_open", "menu_close", "menu_open", "menu_info"),
            tracked().filter { it.startsWith("menu_") }.take(4))

        activity.click(R.id.main_navigation_more)
        // The popup's licence item is fired directly through its menu id.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_licenses, 0)
        idle()
        // The licence screen is started by the activity, with the licences title passed as the
        // title extra.
        val licences = shadowOf(activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, licences.component?.className)
        assertEquals(app.getString(R.string.settings_about_licenses), licences.getStringExtra("title"))

        activity.click(R.id.image)
        activity.click(R.id.main_menu_settings_button)
        assertEquals(app.getString(R.string.nav_account), activity.title())
        assertTrue(activity.findViewById<View>(R.id.main_menu_settings_button).isActivated)
        assertEquals(View.INVISIBLE, activity.visibility(R.id.main_navigation_more))
        // The settings tab is the session graph in the nav controller.
        assertEquals(R.id.session_view_graph, activity.destination())

        // back from another tab returns to the actions tab; back there leaves the app
        activity.onBackPressed(); idle()
        assertEquals(app.getString(R.string.nav_action), activity.title())
        activity.onBackPressed(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `an active action shows the tab tutorial, its confirm the add-region spotlight, each once for good`() {
        (app as DiApplication).component.actionRegionRepository
            .addActionRegion(1, null, "Thuis", "Utrecht", Area(Location(52.09, 5.12), 1000)).subscribeOn(Schedulers.io()).blockingGet()
        // The region stored above makes an action active, which is what brings up the tab tutorial
        // when main opens.
        var activity = openMain()
        // shown reads the activity variable on each call, so after the variable is reassigned
        // below it searches the second activity.
        fun shown(id: Int): View? = activity.window.decorView.findViewById(id)
        // idleFor also moves the looper clock 2 s ahead, letting posts delayed by up to that long
        // run.
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the tab tutorial") { shown(R.id.ok_button) != null }
        assertNull(shown(R.id.tutorial_add_region_label))
        shown(R.id.ok_button)!!.performClick()
        // settle runs inside every poll, so the delayed switch from the tab tutorial to the
        // spotlight can happen while waiting.
        waitFor("the add-region spotlight") { settle(); shown(R.id.ok_button) == null && shown(R.id.tutorial_add_region_label) != null }
        shown(R.id.tutorial_add_region_label)!!.performClick()
        waitFor("its end") { settle(); shown(R.id.tutorial_add_region_label) == null }

        // from the launcher again, with the region's action still active: neither comes back
        activity = openMain()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Waiting for three tabs and a badge on the second shows the active region is loaded
        // before the absence of the tutorials is checked.
        waitFor("the active region's badge") { tabs.tabCount == 3 && tabs.getTabAt(1)?.badge != null }
        settle()
        assertNull(shown(R.id.ok_button))
        assertNull(shown(R.id.tutorial_add_region_label))
    }

    @Test
    fun `the information tab loads about, FAQ and privacy, each tracked as its screen`() {
        val activity = openMain()
        activity.click(R.id.image)
        activity.click(R.id.main_menu_information_button)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        val information = host.childFragmentManager.primaryNavigationFragment as InformationOverviewFragment
        val pager = information.requireView().findViewById<ViewPager>(R.id.viewPager)
        // Each page is selected in turn. Its fragment is found by the tag a FragmentPagerAdapter
        // gives it, android:switcher:<pager id>:<position>, and its WebView shadow reports the
        // last URL it loaded.
        val urls = (0 until 3).map { page ->
            pager.currentItem = page; idle()
            val fragment = information.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$page")!!
            shadowOf(fragment.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        assertEquals(listOf("https://www.app.example/m_over_app", "https://www.app.example/m_veelgestelde_vragen",
            "https://www.app.example/m_privacy_android"), urls)
        val screens = tracked().filter { it.startsWith("menu_info_") }
        // Each page is tracked once as its screen, in the order visited.
        assertEquals(listOf("menu_info_about_the_app_screen", "menu_info_faq_screen", "menu_info_privacy_screen"), screens)
        assertEquals(R.id.information_view_graph, activity.destination())
    }

    @Test
    fun `the notification-test intent opens settings on device status`() {
        // The true argument makes the intent ask for the notification test, which opens settings.
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, true)).setup().get()
        idle()
        assertEquals(R.id.session_view_graph, activity.destination())
        assertEquals(app.getString(R.string.nav_account), activity.title())
        val settings = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.primaryNavigationFragment!!
        // Page index 2 of the settings pager is the device status page.
        assertEquals(2, settings.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}
