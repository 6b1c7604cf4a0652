/*
 * handleIntent runs first for each raw intent: it converts the message once, keeps it in
 * currentMessage and reports it received, then lets Firebase's dispatch continue.
 * onMessageReceived and the notification helpers reuse that stored entry, so the received and
 * opened reports and the shown message share one id.
 */
package com.jalsanix.dap.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.push.data.NotificationSource
import app.storage.CacheEntry
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalsanix.dap.fcm.ui.InterceptorActivity
import java.util.UUID

/**
 * The in-house FCM base service of the DAP push library (com.jalsanix.dap.fcm): each incoming
 * message is kept as a [CacheEntry] and reported received to the push service
 * ([MessageStatusReporter]); a subclass shows it, either in [handleFcmMessage] or by overriding
 * onMessageReceived. A notification shown through [showNotification], or whose intent a subclass
 * wraps with [reportingOpened], opens its intent through [InterceptorActivity], which reports the
 * message opened.
 */
abstract class DapMessagingService : FirebaseMessagingService() {

    protected val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    /** The message being handled; set before onMessageReceived runs. */
    private var currentMessage: CacheEntry? = null

    /**
     * Only receive and messaging-event intents that carry extras are converted; any other intent
     * leaves currentMessage as it was.
     */
    override fun handleIntent(intent: Intent) {
        val extras = intent.extras
        if (extras != null && (intent.action == ACTION_RECEIVE || intent.action == ACTION_MESSAGING_EVENT)) {
            val message = RemoteMessage(extras).toCacheEntry()
            currentMessage = message
            MessageStatusReporter.from(this)?.reportInBackground(message, MessageStatusReporter.RECEIVED)
        }
        // Called last, so currentMessage is already set when Firebase's dispatch reaches
        // onMessageReceived.
        super.handleIntent(intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The stored entry keeps one id even when FCM gives none, since every conversion draws a
        // fresh UUID; converting again only happens when handleIntent stored nothing.
        handleFcmMessage(currentMessage ?: message.toCacheEntry())
    }

    /** Shows [fcmMessage]; the default shows nothing. */
    open fun handleFcmMessage(fcmMessage: CacheEntry) {
    }

    /**
     * Posts [builder]'s notification under [id]; a tap opens [intent] after the message being handled
     * is reported opened.
     */
    protected fun showNotification(builder: NotificationCompat.Builder, intent: Intent, id: Int) {
        // Reusing the notification id as the request code gives each id its own PendingIntent;
        // FLAG_UPDATE_CURRENT swaps in the new extras for a repeated id.
        builder.setContentIntent(
            PendingIntent.getActivity(this, id, reportingOpened(intent), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
        )
        notificationManager.notify(id, builder.build())
    }

    /** [intent] opened through [InterceptorActivity], which first reports the message being handled opened. */
    protected fun reportingOpened(intent: Intent): Intent =
        currentMessage?.let { InterceptorActivity.createIntent(this, intent, it) } ?: intent

    /**
     * Example: a data-only message with no id and data {id=5} becomes an entry with a random UUID,
     * a null title, source DATA and its own copy of the data map.
     */
    private fun RemoteMessage.toCacheEntry() = CacheEntry(
        messageId ?: UUID.randomUUID().toString(),
        notification?.title,
        (if (notification != null) NotificationSource.NOTIFICATION else NotificationSource.DATA).value,
        HashMap(data),
    )

    private companion object {
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
