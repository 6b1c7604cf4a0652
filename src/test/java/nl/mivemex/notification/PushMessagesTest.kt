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
import app.di2.DiApplication
import app.storage.CacheEntry
import com.google.firebase.messaging.RemoteMessage
import nl.mivemex.account.link.LinkAccountActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.util.UUID

/** Push messages handed to the messaging service as Firebase delivers them, and the token path. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val app get() = RuntimeEnvironment.getApplication() as DiApplication
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun storeToken() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "nl.mivemex.androidx-startup")
        app.component.tokenStorage.setToken("fcm-1")
    }

    /** What Firebase's service runs on its worker for a delivered data message. */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        val before = notifications.allNotifications.size
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(UUID.randomUUID().toString())
            .setData(data.toMap()).build()
        Robolectric.buildService(NotificationMessagingService::class.java).create().get()
            .handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))
        return notifications.allNotifications.drop(before).single()
    }

    @Test
    fun `an alert posts on channel 101 with details and call intents and reports it received`() {
        val alert = deliver("id" to "101", "title" to "Inbraak", "message" to "Let op", "message_status" to "afloop")

        assertEquals("101", alert.channelId)
        val open = shadowOf(alert.contentIntent).savedIntent
        assertEquals(NotificationHandlerActivity::class.java.name, open.component!!.className)
        assertEquals(101L, open.getLongExtra("ExtraActionId", 0))
        val call = alert.actions.single()
        assertEquals(app.getString(nl.mivemex.R.string.call_police), call.title)
        assertTrue(shadowOf(call.actionIntent).savedIntent.getBooleanExtra("ExtraOpenEmergencyCall", false))
        waitFor(seconds = 5) { server.statusPosts.any { it.actionId == 101L && it.status == "received" && it.endpoint == "fcm-1" } }
    }

    @Test
    fun `a link-account request posts on channel 102 and opens account linking`() {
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
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getIntExtra("NotificationId", 0)
            }
        }, IntentFilter("NotificationReceived"))

        val general = deliver("com.urbanairship.push.ALERT" to "Testmelding", "message" to "ander")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("103", general.channelId)
        assertEquals(listOf(notifications.activeNotifications.single().id), received)
        val open = shadowOf(general.contentIntent).savedIntent
        assertEquals("com.jalsanix.dap.fcm.ui.InterceptorActivity", open.component!!.className)
        @Suppress("DEPRECATION")
        val target = open.getParcelableExtra<Intent>("TARGET_EXTRA")!!
        assertEquals("Testmelding", target.getStringExtra("ExtraMessage"))
    }

    @Test
    fun `opening through the interceptor reports the message opened and starts its target`() {
        val target = NotificationHandlerActivity.createIntent(app, 102L, "Vermist")
        val open = Intent().setClassName(app, "com.jalsanix.dap.fcm.ui.InterceptorActivity")
            .putExtra("TARGET_EXTRA", target)
            .putExtra("OPENED_MESSAGE_EXTRA", CacheEntry("m-102", null, "data", hashMapOf("id" to "102")))

        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).create()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(NotificationHandlerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        waitFor(seconds = 5) { server.statusPosts.any { it.notificationId == "m-102" && it.actionId == 102L && it.status == "opened" } }
    }

    @Test
    fun `a new token moves the subscriptions made with the stored one`() {
        server.subscriptions["fcm-1"] = mutableMapOf("action" to linkedSetOf("regio-1"))

        Robolectric.buildService(NotificationMessagingService::class.java).create().get().onNewToken("fcm-2")

        waitFor(seconds = 5) { app.component.tokenStorage.getToken() == "fcm-2" }
        assertEquals(setOf("regio-1"), server.subscriptions["fcm-2"]!!["action"])
        assertTrue("fcm-1" !in server.subscriptions)
    }

    /** Starts the screen a tap opens with [intent] and returns what it starts, in order (Robolectric hands out the newest first). */
    private fun tap(intent: Intent, count: Int): List<Intent> {
        Robolectric.buildActivity(NotificationHandlerActivity::class.java, intent).setup()
        val started = mutableListOf<Intent>()
        waitFor(seconds = 5) {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.size >= count
        }
        return started.reversed()
    }

    @Test
    fun `tapping an alert opens its details over main`() {
        val alert = deliver("id" to "101", "title" to "Inbraak", "message" to "Let op")

        val (main, details) = tap(shadowOf(alert.contentIntent).savedIntent, 2)

        assertEquals("nl.mivemex.main.MainActivity", main.component!!.className)
        assertEquals("nl.mivemex.action.details.ActionDetailsActivity", details.component!!.className)
        assertEquals(101L, (details.getSerializableExtra("ACTION_EXTRA_KEY") as ActionUIModel).action.id)
    }

    @Test
    fun `tapping the test notification opens main's device status`() {
        val test = deliver("message" to app.getString(nl.mivemex.R.string.notification_success_message))
        @Suppress("DEPRECATION")
        val target = shadowOf(test.contentIntent).savedIntent.getParcelableExtra<Intent>("TARGET_EXTRA")!!

        val main = tap(target, 1).single()

        assertEquals("nl.mivemex.main.MainActivity", main.component!!.className)
        assertTrue(main.getBooleanExtra("handleNotificationTest", false))
    }

    @Test
    fun `an alert's call button dials the emergency number`() {
        val alert = deliver("id" to "103", "message" to "Let op")

        val dial = tap(shadowOf(alert.actions.single().actionIntent).savedIntent, 1).single()

        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:112", dial.dataString)
    }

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
