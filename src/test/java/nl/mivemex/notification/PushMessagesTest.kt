/*
 * Feeds data messages to the app's messaging service the way Firebase Messaging does, and checks
 * the notification each one produces: its channel, the intent a tap opens, its action buttons and
 * the status reports the backend stub records. The stub server is started once for the class in
 * the companion and shared by every test. Before each test the startup provider runs and the
 * current token is handed to the service. deliver builds a RemoteMessage, runs it through
 * handleIntent and returns the one notification it added; target unwraps the interceptor intent,
 * and tap runs the handler activity and collects what it starts.
 */
package nl.mivemex.notification

import nl.mivemex.waitFor
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.InitializationProvider
import action.ui.ActionUIModel
import app.di.DiApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import nl.mivemex.account.link.LinkAccountActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.io.File
import java.util.UUID

/** Push messages handed to the messaging service as Firebase delivers them, and the token path. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val app get() = RuntimeEnvironment.getApplication() as DiApplication
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The push token Firebase Messaging hands out for this install. */
    private val token get() = FirebaseMessaging.getInstance().token.result

    /**
     * A new service is built on every call, so no state held by a service instance carries over
     * from one delivery to the next.
     */
    private fun service() = Robolectric.buildService(NotificationMessagingService::class.java).create().get()

    @Before
    fun start() {
        // Installs InitializationProvider under this authority so its androidx.startup
        // initializers run before any message is delivered.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "nl.mivemex.androidx-startup")
        // As Firebase Messaging does with a token the app has not seen yet.
        service().onNewToken(token)
    }

    /** The intent a tap on [notification] opens through the interceptor that reports it opened. */
    @Suppress("DEPRECATION")
    private fun target(notification: Notification): Intent {
        // The content intent is a PendingIntent whose saved intent must target the interceptor
        // class; the real destination travels inside it as the TARGET_EXTRA parcelable, which the
        // !! requires to be present.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.jalsanix.dap.fcm.ui.InterceptorActivity", open.component!!.className)
        return open.getParcelableExtra("TARGET_EXTRA")!!
    }

    /** What Firebase's service runs on its worker for a delivered data message. */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        // Counting first lets the test pick out exactly the notification this delivery posted even
        // when earlier ones remain; single fails if the message posted none or more than one.
        val before = notifications.allNotifications.size
        // A random message id per call means no two deliveries share an id.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(UUID.randomUUID().toString())
            .setData(data.toMap()).build()
        // Passing the RECEIVE intent through handleIntent runs the same parsing and dispatch as an
        // incoming message, instead of calling onMessageReceived directly.
        service().handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))
        return notifications.allNotifications.drop(before).single()
    }

    @Test
    fun `an alert posts on channel 101 with details and call intents and reports it received`() {
        // A numeric id with a title and message is an action alert; it must land on channel 101,
        // open NotificationHandlerActivity with the id as a long, and carry exactly one call
        // button.
        val alert = deliver("id" to "101", "title" to "Inbraak", "message" to "Let op", "message_status" to "afloop")

        assertEquals("101", alert.channelId)
        val open = target(alert)
        assertEquals(NotificationHandlerActivity::class.java.name, open.component!!.className)
        assertEquals(101L, open.getLongExtra("ExtraActionId", 0))
        val call = alert.actions.single()
        assertEquals(app.getString(nl.mivemex.R.string.call_police), call.title)
        assertTrue(shadowOf(call.actionIntent).savedIntent.getBooleanExtra("ExtraOpenEmergencyCall", false))
        // The received report is sent asynchronously, so the test waits up to 5 seconds for the
        // stub to record a post with this action id, status received and the current token as
        // endpoint.
        waitFor(seconds = 5) { server.statusPosts.any { it.actionId == 101L && it.status == "received" && it.endpoint == token } }
    }

    @Test
    fun `a link-account request posts on channel 102 and opens account linking`() {
        // A message with aid and no id is a link-account request: it is posted with notification
        // id 1 and opens LinkAccountActivity directly, without the interceptor, with the aid as a
        // serializable Long.
        val request = deliver("aid" to "999999999", "message" to "Koppel je account")

        assertEquals("102", request.channelId)
        assertEquals(1, notifications.activeNotifications.single().id)
        val open = shadowOf(request.contentIntent).savedIntent
        assertEquals(LinkAccountActivity::class.java.name, open.component!!.className)
        assertEquals(999999999L, open.getSerializableExtra("notification_action_id_extra_key"))
    }

    @Test
    fun `a general message posts on channel 103 through the interceptor and announces its id`() {
        val received = mutableListOf<Int>()
        // The receiver is registered before delivery so the NotificationReceived broadcast is
        // caught; it records the posted notification's id, or 0 if the extra is missing.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getIntExtra("NotificationId", 0)
            }
        }, IntentFilter("NotificationReceived"))

        val general = deliver("com.urbanairship.push.ALERT" to "Testmelding", "message" to "ander")
        // Idling the main looper delivers the queued local broadcast to the receiver before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("103", general.channelId)
        assertEquals(listOf(notifications.activeNotifications.single().id), received)
        assertEquals("Testmelding", target(general).getStringExtra("ExtraMessage"))
    }

    @Test
    fun `a non-numeric id is recorded by Crashlytics and posts a general notification`() {
        // An id that does not parse as a number does not make an alert; a general notification on
        // channel 103 is posted instead, and the NumberFormatException is recorded.
        val general = deliver("id" to "x-7", "message" to "Let op")

        assertEquals("103", general.channelId)
        assertEquals("Let op", target(general).getStringExtra("ExtraMessage"))
        // The recorded exception is found by walking this directory for files whose names start
        // with event and whose text holds the exception's class name.
        val crashlytics = File(FirebaseApp.getInstance().applicationContext.filesDir, ".crashlytics.v3")
        waitFor("the recorded exception", seconds = 5) {
            crashlytics.walk().any { it.isFile && it.name.startsWith("event") && "NumberFormatException" in it.readText() }
        }
    }

    @Test
    fun `a new token moves the subscriptions made with the stored one`() {
        // The stub is seeded with a subscription to regio-1 under topic action for the current
        // token; deleting the token makes Firebase hand out a different one on the next read.
        val stored = token
        server.subscriptions[stored] = mutableMapOf("action" to linkedSetOf("regio-1"))
        val deleted = FirebaseMessaging.getInstance().deleteToken()
        waitFor("the deleted token") { deleted.isComplete }
        val new = token
        assertNotEquals(stored, new)

        // onNewToken must store the new token, move the stored token's subscriptions to it and
        // remove the old entry, and each of these is checked below.
        service().onNewToken(new)

        waitFor(seconds = 5) { app.component.tokenStorage.getToken() == new }
        assertEquals(setOf("regio-1"), server.subscriptions[new]!!["action"])
        assertTrue(stored !in server.subscriptions)
    }

    /** Starts the screen a tap opens with [intent] and returns what it starts, in order (Robolectric hands out the newest first). */
    private fun tap(intent: Intent, count: Int): List<Intent> {
        Robolectric.buildActivity(NotificationHandlerActivity::class.java, intent).setup()
        val started = mutableListOf<Intent>()
        waitFor(seconds = 5) {
            // generateSequence stops at the first null, so each pass drains every activity started
            // so far; the loop repeats until count intents are collected, and reversing them
            // restores start order.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.size >= count
        }
        return started.reversed()
    }

    @Test
    fun `tapping an alert reports it opened and opens its details over main`() {
        val alert = deliver("id" to "101", "title" to "Inbraak", "message" to "Let op")
        val open = shadowOf(alert.contentIntent).savedIntent
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).create()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor(seconds = 5) { server.statusPosts.any { it.actionId == 101L && it.status == "opened" } }

        // The intent the interceptor started goes to tap, which must start two screens: main
        // first, then details over it.
        val (main, details) = tap(shadowOf(app).nextStartedActivity, 2)

        assertEquals("nl.mivemex.main.MainActivity", main.component!!.className)
        assertEquals("nl.mivemex.action.details.ActionDetailsActivity", details.component!!.className)
        assertEquals(101L, (details.getSerializableExtra("ACTION_EXTRA_KEY") as ActionUIModel).action.id)
    }

    @Test
    fun `tapping the test notification opens main's device status`() {
        // A message whose text equals notification_success_message is treated as the test
        // notification, and tapping it starts only MainActivity with handleNotificationTest set.
        val test = deliver("message" to app.getString(nl.mivemex.R.string.notification_success_message))

        val main = tap(target(test), 1).single()

        assertEquals("nl.mivemex.main.MainActivity", main.component!!.className)
        assertTrue(main.getBooleanExtra("handleNotificationTest", false))
    }

    @Test
    fun `an alert's call button dials the emergency number`() {
        val alert = deliver("id" to "103", "message" to "Let op")

        // The call button's saved intent is run through the handler activity, which must start a
        // dial intent, not a call, with the number in its data.
        val dial = tap(shadowOf(alert.actions.single().actionIntent).savedIntent, 1).single()

        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:112", dial.dataString)
    }

    /**
     * The stub lives for the whole class, so subscriptions and status posts from earlier tests
     * remain; assertions match on specific ids and tokens for that reason.
     */
    companion object {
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
