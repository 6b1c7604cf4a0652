/*
 * Robolectric tests that open one settings tab at a time in SettingsHostActivity, drive it with
 * clicks, and then check two places: the Room-backed repositories and what the backend server
 * recorded (subscriptions, sent notifications, feedback events). setUp adds two action regions,
 * Thuis and then Madrid, and runs one subscription sync, so the server already holds this device's
 * push token and its subscriptions before any test starts. Repository writes and server calls run
 * on io threads, so most checks poll with waitFor instead of asserting at once. The helpers lay
 * out a tab's RecyclerView by hand to read its rows, and decode the server's stored subscription
 * strings into RegionKey values.
 */
package nl.mivemex.settings

import nl.mivemex.BackendServerRule
import nl.mivemex.waitFor
import app.subject.SubjectIntent
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.devicestatus.DeviceStatusFragment
import app.devicestatus.SuccessDialog
import app.devicestatus.TestFailedDialog
import app.geo.Area
import app.geo.Location
import app.notification.region.RegionKey
import app.push.data.GsonBase64Codec
import app.settings.region.RegionSettingsFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import nl.mivemex.MivemexApplication
import nl.mivemex.R
import nl.mivemex.notification.NotificationMessagingService
import nl.mivemex.settings.feedback.NotificationReportActivity
import nl.mivemex.settings.notification.view.NotificationRegionView
import nl.mivemex.settings.region.view.RegionRowView
import nl.mivemex.settings.region.view.RegionSettingsRegionViewModel
import notificationreport.NotificationReportViewModel
import notificationsettings.NotificationSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The settings tabs and the feedback screen in the app started from the manifest, against the server from stubs/. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @ClassRule @JvmField val backend = BackendServerRule()
    }

    private val server get() = backend.server

    /**
     * Robolectric creates the application named in the manifest, so this cast fails if that is not
     * MivemexApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as MivemexApplication
    private val component get() = app.component
    /**
     * Only the latitude is compared later, to pick this region's key out of the server's
     * subscriptions.
     */
    private val home = Area(Location(52.09, 5.12), 1000)
    private val madrid = Area(Location(40.42, -3.70), 1000)
    /**
     * Read again at each use; Task.getResult throws if the token task has not completed yet.
     */
    private val token get() = FirebaseMessaging.getInstance().token.result

    @Before
    fun setUp() {
        // blockingGet waits for each insert, so both regions exist before the sync below; the
        // region test expects Thuis as the first row.
        component.actionRegionRepository.addActionRegion(1, null, "Thuis", "Utrecht", home).subscribeOn(Schedulers.io()).blockingGet()
        component.actionRegionRepository.addActionRegion(2, null, "Madrid", "Madrid", madrid).subscribeOn(Schedulers.io()).blockingGet()
        // registers the push token with the subscription service (the endpoint of test notifications)
        val sync = component.synchronizeNotificationSubscriptions.synchronize().subscribeOn(Schedulers.io()).test()
        // await with a zero timeout returns at once, and is true only once the sync has
        // terminated, so waitFor keeps polling until then; assertComplete then fails the setup if
        // the sync ended with an error.
        waitFor("the first sync") { sync.await(0, TimeUnit.SECONDS) }
        sync.assertComplete()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, with the overview's
     * arguments for the chosen screen in the intent; the host passes those on to the fragment.
     */
    private fun open(screen: SettingsScreen, showSuccessDialog: Boolean = false): SettingsHostActivity = Robolectric.buildActivity(SettingsHostActivity::class.java,
        Intent(app, SettingsHostActivity::class.java).putExtras(SettingsOverviewFragment.createArgs(screen, showSuccessDialog))).setup().get()

    /**
     * The host holds exactly one fragment, the overview, and the tabs are its child fragments;
     * single() throws if the tab of type F is missing or present twice.
     */
    private inline fun <reified F : Fragment> SettingsHostActivity.tab(): F =
        supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * measure(0, 0) passes unspecified specs, and the layout in a 1080 by 4000 box makes the
     * recycler attach the rows that fit; rows below that box are not returned.
     */
    private fun Fragment.rows(): List<View> {
        val recycler = recycler()
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * The tab's root is either the RecyclerView itself or a group with exactly one RecyclerView
     * among its direct children; deeper levels are not searched.
     */
    private fun Fragment.recycler(): RecyclerView = (requireView() as ViewGroup).let { root ->
        root as? RecyclerView ?: (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
    }

    /**
     * The first emission of the stream is the current list, as name and subscribed-flag pairs in
     * the repository's order.
     */
    private fun regionNames() = component.actionRegionRepository.observeActionRegions().subscribeOn(Schedulers.io()).blockingFirst()
        .map { it.name to it.subscribedForNotifications }

    /**
     * The server keeps lists per push token and per kind; the "action" list holds encoded
     * RegionKey strings, and a token with no entry gives an empty list.
     */
    private fun subscribed(): List<RegionKey> = server.subscriptions[token]?.get("action").orEmpty()
        .map { GsonBase64Codec(Gson()).decode(it, RegionKey::class.java) }

    /**
     * Depth-first, so texts come in view order; EditTexts and buttons count too, being TextViews.
     */
    private fun ViewGroup.texts(): List<String> = (0 until childCount).map { getChildAt(it) }.flatMap {
        when (it) { is ViewGroup -> it.texts(); is TextView -> listOf(it.text.toString()); else -> emptyList() }
    }

    @Test
    fun `notification toggles write Room and the subscriptions at the replacement`() {
        val activity = open(SettingsScreen.NOTIFICATION_SETTINGS)
        val tab = activity.tab<NotificationSettingsFragment>()
        // The list fills asynchronously; four rows are three region rows plus one row of another
        // type.
        waitFor("the rows") { tab.rows().size == 4 }
        val toggles = tab.rows().filterIsInstance<NotificationRegionView>()
            .associate { it.findViewById<TextView>(R.id.notification_settings_region_title).text.toString() to it.findViewById<View>(R.id.notification_settings_region_toggle) }
        // Huidige locatie is the user's location row, listed next to the two regions from setUp.
        assertEquals(setOf("Huidige locatie", "Thuis", "Madrid"), toggles.keys)
        // The setup sync has subscribed Thuis at the server.
        assertTrue(subscribed().any { it.lat == home.location.latitude })

        toggles.getValue("Thuis").performClick()
        // One click must clear Thuis's flag in the repository and also drop its key at the server,
        // while Madrid stays on.
        waitFor("Room and the replacement") { regionNames() == listOf("Thuis" to false, "Madrid" to true) && subscribed().none { it.lat == home.location.latitude } }

        // A lambda, so each poll reads the current value.
        val userLocation = { component.actionRegionRepository.observeUserLocation().subscribeOn(Schedulers.io()).blockingFirst().isSubscribed }
        val before = userLocation()
        toggles.getValue("Huidige locatie").performClick()
        // Whatever the flag was, one click flips it, and afterwards the server holds a key with
        // locomotive set exactly when the new flag is on.
        waitFor("the user's location flag") { userLocation() != before && subscribed().any { it.locomotive } != before }
    }

    @Test
    fun `the regions list opens, adds, reorders and deletes after confirmation`() {
        component.tutorialRepository.setManageRegionsTutorialCompleted() // the manage-regions spotlight was seen
        val activity = open(SettingsScreen.REGION_SETTINGS)
        val tab = activity.tab<RegionSettingsFragment>()
        // Two region rows, Thuis and Madrid; the user's location row is a different view type.
        waitFor("the rows") { tab.rows().filterIsInstance<RegionRowView>().size == 2 }
        tab.rows().filterIsInstance<RegionRowView>().first().performClick()
        // nextStartedActivity removes and returns the oldest recorded start, so each check below
        // reads the intent of the click just before it.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals("nl.mivemex.region.addoredit.AddOrEditRegionActivity", edit.component!!.className)
        // The editor takes its subject from STATE_EXTRA_KEY as a serialized SubjectIntent;
        // EditRegion carries the clicked region.
        assertEquals("Thuis", (edit.getSerializableExtra("STATE_EXTRA_KEY") as SubjectIntent.EditRegion).actionRegion.name)
        tab.rows()[1].performClick() // the row under the user's location header
        assertEquals(SubjectIntent.EditUserLocation, shadowOf(activity).nextStartedActivity.getSerializableExtra("STATE_EXTRA_KEY"))
        // A click before the tab has set a listener on the FAB would do nothing, so the test waits
        // for one.
        waitFor("the add button") { activity.fab.hasOnClickListeners() }
        activity.fab.performClick()
        assertEquals(SubjectIntent.Create, shadowOf(activity).nextStartedActivity.getSerializableExtra("STATE_EXTRA_KEY"))

        tab.requireView().findViewById<View>(R.id.region_settings_region_header_edit_button).performClick()
        // Edit mode shows the delete button on every region row.
        waitFor("edit mode") { tab.rows().filterIsInstance<RegionRowView>().all { it.findViewById<View>(R.id.region_settings_region_delete_button).visibility == View.VISIBLE } }
        // a drag of "Thuis" below "Madrid", as the touch helper reports it
        val thuis = tab.recycler().findViewHolderForAdapterPosition(3)!!
        // The callbacks are called directly, in the order the touch helper uses: a move from
        // adapter position 3 to 4, which swaps it with the model below, then the release.
        val callbacks = tab.RegionEpoxyCallbacks()
        // The model comes from the Epoxy view holder bound at that position, so the callbacks get
        // the same model the list shows.
        val model = (thuis as com.airbnb.epoxy.EpoxyViewHolder).model as RegionSettingsRegionViewModel
        callbacks.onModelMoved(3, 4, model, thuis.itemView)
        callbacks.onDragReleased(model, thuis.itemView)
        val shownNames = { tab.rows().filterIsInstance<RegionRowView>().map { it.findViewById<TextView>(R.id.region_settings_region_name).text.toString() } }
        // Both the repository and the rows on screen must show Madrid first.
        waitFor("the new order") { regionNames().map { it.first } == listOf("Madrid", "Thuis") && shownNames() == listOf("Madrid", "Thuis") }

        val rowOfMadrid = tab.rows().filterIsInstance<RegionRowView>().first()
        rowOfMadrid.findViewById<View>(R.id.region_settings_region_delete_button).performClick()
        // Runs the posted main-thread work, so a deletion started by the click alone would already
        // show in the next check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Madrid", "Thuis"), regionNames().map { it.first }) // nothing before the confirmation
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the deletion") { regionNames().map { it.first } == listOf("Thuis") }
    }

    @Test
    fun `a test notification reaches the replacement, ends failed without a push, whose feedback is sent, and succeeds with one`() {
        val activity = open(SettingsScreen.DEVICE_STATUS)
        val tab = activity.tab<DeviceStatusFragment>()
        val button = tab.requireView().findViewById<TextView>(R.id.device_status_action_button)
        // A dialog counts only when its fragment is in the manager and its dialog is showing.
        val shown = { type: Class<out DialogFragment> ->
            tab.parentFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true }
        }

        button.performClick()
        // The click makes the backend send exactly one notification, to this device's token,
        // titled Gelukt.
        waitFor("the test notification") { server.notifications.size == 1 }
        assertEquals(token, server.notifications.single().endpoint)
        assertEquals("Gelukt", server.notifications.single().title)
        // While the app waits for the push, the button is disabled and shows a countdown in
        // seconds.
        waitFor("the countdown") { !button.isEnabled && button.text.contains("seconden") }
        // No push is delivered in this round, so the failed dialog can come only from the
        // countdown running out; 40 seconds bounds that wait.
        waitFor("the failed dialog", seconds = 40) { shown(TestFailedDialog::class.java) }
        assertTrue(button.isEnabled)
        reportProblem(activity, tab.parentFragmentManager.fragments.filterIsInstance<TestFailedDialog>().single())
        assertFalse(shown(TestFailedDialog::class.java))

        button.performClick()
        waitFor("the second test notification") { server.notifications.size == 2 }
        deliverPush()
        // Five seconds is far shorter than the countdown, so this dialog has to come from the
        // delivered push, not from a timeout.
        waitFor("the success dialog", seconds = 5) { shown(SuccessDialog::class.java) }
        assertTrue(button.isEnabled)
    }

    @Test
    fun `opened with the success argument, the status tab shows the success dialog`() {
        val activity = open(SettingsScreen.DEVICE_STATUS, showSuccessDialog = true)
        // Runs pending main-thread work before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Page 2 is the device status tab; the argument from createArgs selects it.
        assertEquals(2, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem)
        assertTrue(activity.tab<DeviceStatusFragment>().parentFragmentManager.fragments.any { it is SuccessDialog })
    }

    /** As the push host delivers the test notification (a general message) to the messaging service. */
    private fun deliverPush() {
        // A fresh message id for each call; the data holds the alert text and the message body.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(UUID.randomUUID().toString())
            .setData(mapOf("com.urbanairship.push.ALERT" to "Gelukt", "message" to "De testmelding is goed aangekomen.")).build()
        // handleIntent with the RECEIVE action runs the service's message handling as it would for
        // a delivered push.
        Robolectric.buildService(NotificationMessagingService::class.java).create().get()
            .handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))
    }

    /** The failed dialog's "report a problem" row opens the feedback on the test notification; its result shows on the status tab. */
    private fun reportProblem(status: SettingsHostActivity, failed: TestFailedDialog) {
        // The label is found by its text; findViewsWithText returns the TextView, and its parent
        // is the row that takes the click.
        val row = ArrayList<View>().also {
            failed.requireView().findViewsWithText(it, failed.getString(R.string.notification_options_report_problem), View.FIND_VIEWS_WITH_TEXT)
        }.single().parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The feedback screen is started for a result, so the status activity gets that result by
        // hand at the end.
        val opened = shadowOf(status).nextStartedActivityForResult.intent
        assertEquals(NotificationReportActivity::class.java.name, opened.component!!.className)
        // Robolectric records started activities without launching them, so the report screen is
        // built from the captured intent.
        val activity = Robolectric.buildActivity(NotificationReportActivity::class.java, opened).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val submit = activity.findViewById<View>(R.id.submit_button)
        val refusal = activity.getString(R.string.notification_feedback_submission_error_validation_description)

        // An empty message is refused, and the validation text shows on screen.
        submit.performClick()
        waitFor("the refusal") { refusal in content.texts() }
        // An input of 401 characters, set on the view model directly, is refused too: nothing
        // reaches the server and the screen stays open.
        ViewModelProvider(activity)[NotificationReportViewModel::class.java].input = "a".repeat(401)
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.events.isEmpty())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.message_input).setText("Geen melding gekregen")
        submit.performClick()
        waitFor("the report") { activity.isFinishing }
        // The event ties the report to the first round's notification, the only one sent in this
        // test, with type user-not-received and the message in its body.
        val event = server.events.single()
        assertEquals(server.notifications.single().id, event["notificationId"].asString)
        assertEquals("user-not-received", event["type"].asString)
        assertEquals("Geen melding gekregen", event["body"].asJsonObject["message"].asString)
        // Hands the report screen's result code back to the status activity, as the system would
        // after it finishes.
        shadowOf(status).receiveResult(opened, shadowOf(activity).resultCode, null)
        val snackbar = status.getString(R.string.device_status_not_allowed_notifications)
        waitFor("the status tab's snackbar") { snackbar in (status.window.decorView as ViewGroup).texts() }
    }
}
