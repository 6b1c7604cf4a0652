/*
 * Opens three debug tools inside the manifest's app and drives them through their views. start
 * builds whatever activity an intent names, texts flattens a view tree to its leaves for text
 * checks, and idle lets background list diffing post back before assertions. The update test
 * points Firebase Remote Config at a temporary template through a system property. The After
 * method removes that property so it does not leak into other tests.
 */
package nl.mivemex.debug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalsanix.utility.bouncer.Bouncer
import com.pandulapeter.beagle.Beagle
import com.pandulapeter.beagle.DebugMenuActivity
import java.io.File
import nl.mivemex.R
import nl.mivemex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import version.model.VersionUpdateType

/** The debug menu, the feature notifier's debug list and the preferred-update screen, in the app from the manifest. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearRemoteConfig() {
        System.clearProperty(FirebaseRemoteConfig.TEMPLATE_URL_PROPERTY)
    }

    /** Idles the main looper, giving background work (the list's diff) time to post back. */
    private fun idle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The unchecked cast holds because the class comes from an intent that names an activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Returns every leaf view, not only text views, so callers filter by type.
     */
    private fun texts(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOf(view)

    @Test
    fun debugMenuOpensAndItsResetItemResetsThePushToken() {
        // show starts the menu activity and reports true. The started intent is then built as a
        // real activity.
        assertTrue(Beagle.show())
        val menu = start(shadowOf(app).nextStartedActivity)
        assertTrue(menu is DebugMenuActivity)
        val views = texts(menu.window.decorView).filterIsInstance<TextView>()
        assertTrue(views.any { it.text.startsWith(app.getString(R.string.app_name)) })
        // This is the token before the reset; the wait ends once FirebaseMessaging returns a
        // different one.
        val token = FirebaseMessaging.getInstance().token.result
        views.filterIsInstance<Button>().single { it.text == "Reset Firebase token" }.performClick()
        waitFor("the deleted token") { FirebaseMessaging.getInstance().token.result != token }
        assertTrue(Beagle.logMessages.none { it.contains("Failed to delete registrations") })
        // NotificationRegistrar logs through the app's log tree into the menu's log list.
        assertTrue(Beagle.logMessages.toString(), Beagle.logMessages.any { it.endsWith("Invalidating all registrations") })
        // The views are read again after the wait, so log lines added since the menu opened are in
        // its list.
        val logList = texts(menu.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(logList.any { it.contains("Invalidating all registrations") })
    }

    @Test
    fun featureDebugListShowsEachVersionsFeaturesAndFlipsSeen() {
        val intent = Intent().setClassName(app, "com.jalsanix.utility.bouncer.scenario.feature.debugging.FeatureNotifierDebugActivity")
        val list = start(intent).findViewById<RecyclerView>(R.id.version_list)
        idle()
        // Two version entries are expected once the list has settled.
        assertEquals(2, list.adapter!!.itemCount)
        val first = texts(list.getChildAt(0)).map { (it as TextView).text.toString() }
        assertEquals("4.7.1 (nieuw)", first[0])
        assertTrue(first[1].contains("Acties op je eigen locatie"))
        // Clicking a version row flips its features from new to seen, which the row's label then
        // shows.
        list.getChildAt(0).performClick()
        idle()
        assertEquals("4.7.1 (gezien)", (texts(list.getChildAt(0))[0] as TextView).text.toString())
    }

    @Test
    fun preferredUpdateShowsBothButtonsUpdateOpensTheStoreLaterCloses() {
        val template = File.createTempFile("remote-config", ".json")
        // The template sets a default for minimum_preferred_app_version, and the file's URI is
        // handed to Remote Config before Bouncer starts.
        template.writeText("""{"parameters":{"minimum_preferred_app_version":{"defaultValue":{"value":"4.8"}}}}""")
        System.setProperty(FirebaseRemoteConfig.TEMPLATE_URL_PROPERTY, template.toURI().toString())
        Bouncer.start(app)
        idle()
        val intent = shadowOf(app).nextStartedActivity
        // The update type travels as a serializable extra of the started screen's intent.
        assertEquals(VersionUpdateType.APP_UPDATE_PREFERRED, intent.getSerializableExtra("UPDATE_TYPE_EXTRA"))
        val screen = start(intent)
        assertEquals(app.getString(R.string.version_check_preferred_title), screen.findViewById<TextView>(R.id.title).text.toString())
        val update = screen.findViewById<View>(R.id.update)
        val later = screen.findViewById<View>(R.id.cancel)
        assertEquals(View.VISIBLE, update.visibility)
        assertEquals(View.VISIBLE, later.visibility)
        update.performClick()
        // The update button starts the store intent from the screen itself, and the later button
        // finishes the screen.
        val store = shadowOf(screen).nextStartedActivity
        assertEquals("market://details?id=nl.mivemex", store.dataString)
        later.performClick()
        assertTrue(screen.isFinishing)
    }
}
