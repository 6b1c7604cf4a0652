/*
 * Robolectric tests of the action details screen. Each test gets its own backend replacement,
 * started before and stopped after it, so a message one test adds never reaches another. start()
 * fetches an action through the app's own dependency graph, starts ActionDetailsActivity with it
 * and a fixed area, and keeps the controller. rows() rebuilds and binds every Epoxy row from the
 * adapter's current models, so the thread can be read whether or not it is on screen. started()
 * pops the next intent the activity launched. The tests use the server's actions 101 and 102.
 */
package nl.mivemex.action.details

import nl.mivemex.camera
import nl.mivemex.waitFor
import action.ui.ActionMessageUIModel.VoiceMessageStatus
import action.ui.ActionUIModel
import action.usecase.GetAction
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actiondetails.ActionDetailsViewModel
import app.di.DiApplication
import app.epoxy.ActionMessageView
import app.epoxy.ActionMessagesAnonymousCrimeView
import app.geo.Area
import app.geo.Location
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.maps.MapView
import nl.mivemex.action.map.FullScreenActionMapActivity
import nl.mivemex.databinding.ActivityActionDetailsBinding
import nl.mivemex.image.share.ImageShareActivity
import nl.mivemex.image.viewer.ImageViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

/** Action details on an action of the replacement server: thread, refresh, voice, share, call, photo, map, image. */
@RunWith(RobolectricTestRunner::class)
class ActionDetailsActivityTest {

    /**
     * Per test rather than per class, so server-side changes like addMessage do not carry over.
     */
    private lateinit var server: BackendServer

    @Before
    fun startServer() { server = BackendServer.startForApp() }

    @After
    fun stopServer() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Kept so a test can drive the same activity on through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<ActionDetailsActivity>

    private fun start(id: Long): Pair<ActionDetailsActivity, ActivityActionDetailsBinding> {
        // The fetch uses the app's own network setup, so it reaches the same replacement server
        // the activity talks to.
        val network = (app as DiApplication).component.network
        // blockingFirst waits on the test thread for the first emission.
        val action = GetAction(network.actionProvider).getAction(id).blockingFirst()
        val intent = ActionDetailsActivity.createIntent(app, ActionUIModel(action), Area(Location(52.10, 5.13), 1000))
        controller = Robolectric.buildActivity(ActionDetailsActivity::class.java, intent).setup()
        val activity = controller.get()
        // The first child of android.R.id.content is the root of the activity's content view; bind
        // expects it to be the action details layout.
        return activity to ActivityActionDetailsBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** The thread's rows, built and bound from the list's current models. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(ui: ActivityActionDetailsBinding): List<View> =
        (ui.actionDetailsRecyclerView.adapter as EpoxyControllerAdapter).copyOfModels.map { model ->
            (model as EpoxyModel<View>).let { it.buildView(ui.actionDetailsRecyclerView).also(it::bind) }
        }

    /**
     * Reads the body through ActionMessageView's child order: child 1 is a ViewGroup whose child 0
     * is the text; ActionMessagesControllerTest reads the same position.
     */
    private fun ActionMessageView.body() = ((getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString()

    /**
     * Each call removes the intent it returns, so successive calls see successive starts.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun `thread shows the messages newest first, with Markdown, image and voice, and refresh adds a new one`() {
        val (activity, ui) = start(101)
        // Waiting on isRefreshing alone could pass before loading starts; the anonymous-crime row
        // appears only once the thread is built.
        waitFor("the refreshed action") { !ui.actionDetailsSwipeRefresh.isRefreshing && rows(ui).any { it is ActionMessagesAnonymousCrimeView } }
        // each part has room: the scrolling title, distance and thread, all rows laid out one below
        // the other, and the map preview in its slot
        assertTrue(ui.actionDetailsSwipeRefresh.height > 0 && ui.actionDetailsActionTitle.height > 0)
        // childCount counts only views attached to the list, so equality means every row got room
        // on screen.
        assertEquals(rows(ui).size, ui.actionDetailsRecyclerView.childCount)
        assertEquals(ui.actionDetailsMapContainer, activity.supportFragmentManager.findFragmentByTag("ActionMapFragment")!!.requireView().parent)
        // Newest first: index 0 is the later message, index 1 the opening one.
        val messages = rows(ui).filterIsInstance<ActionMessageView>()
        assertEquals(listOf("Een van de verdachten droeg een rode jas.", "De politie zoekt na een inbraak in Oudwijk naar twee mannen op een scooter. Ziet u iets verdachts? Bel 112."),
            messages.map { it.body() })
        // The opening message shows its image (child 2) and its voice button (child 3).
        assertEquals(View.VISIBLE, messages[1].getChildAt(2).visibility)
        assertEquals(View.VISIBLE, messages[1].getChildAt(3).visibility)

        // A new message on the server whose underscores are Markdown emphasis, expected to
        // disappear in the rendered body.
        server.addMessage(101, "Inbraak Oudwijk", "De verdachten zijn _gezien_ bij het station.")
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // is read by reflection and called as a swipe would call it; this depends on the library's
        // field name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(ui.actionDetailsSwipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The thread now holds three message rows.
        waitFor("the new message") { rows(ui).filterIsInstance<ActionMessageView>().size == 3 }
        // The new message comes first, and the underscores are rendered as emphasis rather than
        // shown as text.
        assertEquals("De verdachten zijn gezien bij het station.", rows(ui).filterIsInstance<ActionMessageView>()[0].body())

        // the message image opens the image viewer with its asset id
        messages[1].getChildAt(2).performClick()
        // The image click launches the image viewer.
        val viewer = started(activity)
        assertEquals(ImageViewerActivity::class.java.name, viewer.component!!.className)
        // The viewer gets the image's asset id; the default 0 would mean the extra is missing.
        assertEquals(1001L, viewer.getLongExtra("IMAGE_ID", 0))
    }

    @Test
    fun `play and stop change the voice state, a muted device gets a warning`() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music stream is set to zero before the screen starts, so playing meets a muted
        // device and the warning dialog checked below appears.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val (activity, ui) = start(101)
        // ViewModelProvider on the activity returns the instance the activity itself holds, keyed
        // by its ViewModelStore and the class.
        val viewModel = ViewModelProvider(activity)[ActionDetailsViewModel::class.java]
        // One entry per message that has a voice status, in section order; messages without one
        // are dropped by mapNotNull.
        fun voiceState() = viewModel.action.value!!.messageSections.flatMap { it.messages }.mapNotNull { it.voiceMessageStatus }
        waitFor("the thread") { rows(ui).any { it is ActionMessagesAnonymousCrimeView } }

        // Rebuilt from the current models on every call, so the button reflects the latest voice
        // state.
        fun voiceButton() = rows(ui).filterIsInstance<ActionMessageView>().first { it.getChildAt(3).visibility == View.VISIBLE }.getChildAt(3)
        voiceButton().performClick()
        // The label moving away from the idle text means playback has begun.
        waitFor("playback") { (voiceButton() as TextView).text != "Beluister gesproken bericht" }
        // Either LOADING or PLAYING is accepted, depending on how far the player has got.
        assertTrue(VoiceMessageStatus.LOADING in voiceState() || VoiceMessageStatus.PLAYING in voiceState())
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)

        voiceButton().performClick()
        // After the stop, the two voice-bearing messages read [UNAVAILABLE, STOPPED], in section
        // order.
        waitFor("the stop") { voiceState() == listOf(VoiceMessageStatus.UNAVAILABLE, VoiceMessageStatus.STOPPED) }
        // Stopping dismisses the mute warning.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        // leaving the screen releases the player, whose playback thread then ends
        fun players() = Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" }
        // Counts threads by ExoPlayer's playback thread name; the count is relative, so other live
        // players do not matter.
        val open = players()
        controller.pause().stop().destroy()
        // Destroy must end exactly one playback thread.
        waitFor("the player's release") { players() == open - 1 }
    }

    @Test
    fun `share choices, call, response link, anonymous report and the full-screen map open theirs`() {
        val (activity, ui) = start(101)
        waitFor("the thread") { rows(ui).any { it is ActionMessagesAnonymousCrimeView } }

        // The WhatsApp share targets the com.whatsapp package and carries the newest body in raw
        // Markdown, a blank line, and the action's link.
        ui.actionDetailsShareWhatsAppButton.performClick()
        started(activity).let {
            assertEquals("com.whatsapp", it.`package`)
            assertEquals("Een van de verdachten droeg een **rode jas**.\n\nhttps://www.citizen-alerts.example/alerts/101", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        ui.actionDetailsShareFacebookButton.performClick()
        // The Facebook sharer URL carries the percent-encoded action link as u and the body as
        // quote, with spaces as %20 and the Markdown asterisks kept.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fwww.citizen-alerts.example%2Falerts%2F101" +
            "&quote=Een%20van%20de%20verdachten%20droeg%20een%20**rode%20jas**.", started(activity).dataString)
        ui.actionDetailsShareOtherButton.performClick()
        started(activity).let {
            // "Other" opens a chooser wrapping a text/plain send intent.
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("text/plain", it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        }
        ui.actionDetailsCallButton.performClick()
        assertEquals("tel:112", started(activity).dataString)
        ui.actionDetailsShareImageButton.performClick()
        // The image-share button opens the action's link with "/tip" appended.
        assertEquals("https://www.citizen-alerts.example/alerts/101/tip", started(activity).dataString)
        (rows(ui).last() as ActionMessagesAnonymousCrimeView).getChildAt(1).performClick()
        assertEquals("https://www.meldmisdaadanoniem.nl", started(activity).dataString)

        // the small map, ready: the app's preview highlights the action and fits the camera to its area
        waitFor("the small map") { activity.findViewById<View>(nl.mivemex.R.id.highlight)?.visibility == View.VISIBLE }
        // camera() needs a ready map, hence the wait; a zoom above 10 shows that the camera was
        // fitted to the area rather than left at the default.
        assertTrue(activity.findViewById<MapView>(nl.mivemex.R.id.map_view).camera().zoom > 10)
        ui.actionDetailsClickableMap.performClick()
        val mapIntent = started(activity)
        assertEquals(FullScreenActionMapActivity::class.java.name, mapIntent.component!!.className)
        // The full-screen map is started from the intent the preview launched, and the looper is
        // idled so its map callbacks run before the views are read.
        val map = Robolectric.buildActivity(FullScreenActionMapActivity::class.java, mapIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Utrecht", map.findViewById<TextView>(nl.mivemex.R.id.left_text).text.toString())
        assertEquals(View.VISIBLE, map.findViewById<View>(nl.mivemex.R.id.right_text).visibility)
        assertTrue(map.findViewById<MapView>(nl.mivemex.R.id.map_view).camera().zoom > 10)
        map.findViewById<View>(nl.mivemex.R.id.action_button).performClick()
        // The full-screen map's action button dials the same number.
        assertEquals("tel:112", started(map).dataString)
        map.findViewById<View>(nl.mivemex.R.id.left_image).performClick()
        // The left image closes the full-screen map.
        assertTrue(map.isFinishing)
    }

    @Test
    fun `camera asks permission, a permanent refusal leads to the settings, a picked photo opens the photo tip screen`() {
        val (activity, ui) = start(102)
        waitFor("the thread") { rows(ui).any { it is ActionMessagesAnonymousCrimeView } }
        assertEquals(View.VISIBLE, ui.actionDetailsDboPhotoButton.visibility)

        // Opens the photo chooser, picks item 0, and idles so the resulting start is recorded.
        fun chooseCamera() {
            ui.actionDetailsDboPhotoButton.performClick()
            val chooser = ShadowDialog.getLatestDialog() as AlertDialog
            chooser.listView.performItemClick(null, 0, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        chooseCamera()
        // A permission request shows up as a started intent whose standard extra lists the
        // requested permissions; here that list is CAMERA alone.
        assertEquals(Manifest.permission.CAMERA, started(activity).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.single())
        // The request is made through a headless fragment, found by its tag.
        val requester = activity.supportFragmentManager.findFragmentByTag("PermissionRequestFragment")!!
        // The denial is fed straight into the fragment's callback, as the system would after the
        // user refused; the dialog that follows is the permanent-refusal path.
        @Suppress("DEPRECATION")
        requester.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's positive button opens this app's settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(activity).action)

        // With the permission granted, the second try skips the request and opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        chooseCamera()
        val camera = started(activity)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // An empty data Intent suffices; the test expects the app to pass its own image path,
        // checked to end in .jpg.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        val tip = started(activity)
        assertEquals(ImageShareActivity::class.java.name, tip.component!!.className)
        // The photo tip screen receives the action's id.
        assertEquals(102L, tip.getLongExtra("EXTRA_ACTION_ID", 0))
        assertTrue(tip.getStringExtra("EXTRA_ABSOLUTE_IMAGE_PATH")!!.endsWith(".jpg"))
    }
}
