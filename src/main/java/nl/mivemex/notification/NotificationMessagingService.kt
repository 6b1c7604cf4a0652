/*
 * Receives push messages, reads an alert id, title, text and status from their data map, and posts
 * one of three notification kinds. Live messages enter through onMessageReceived, stored ones
 * through handleFcmMessage; both end in dispatchNotification, which picks a link-account, general
 * or alert notification from the alert id. Each show method creates its channel just before
 * posting. Every non-null alert id is then reported to the analytics tracker, and new push tokens
 * go straight to PushTokenRegistrar.
 */
package nl.mivemex.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import intents.PendingIntentsCompat
import javax.inject.Inject
import app.storage.CacheEntry
import migration.domain.IsMigrationCompleted
import nl.mivemex.R
import nl.mivemex.account.link.LinkAccountActivity
import org.joda.time.DateTime
import push.PushTokenRegistrar
import app.notifications.ui.NotificationAnalytics

class NotificationMessagingService : NotificationBaseService() {
    @Inject
    lateinit var notificationTracker: NotificationAnalytics

    @Inject
    lateinit var isMigrationCompleted: IsMigrationCompleted

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        PushTokenRegistrar.register(applicationContext, newToken)
    }

    /**
     * Reads the alert id only from "aid"; a missing key yields null, which routes to a general
     * notification. A missing message or status becomes an empty string, so the text passed on is
     * never null.
     */
    public override fun handleFcmMessage(fcmMessage: CacheEntry) {
        val alertId = fcmMessage.data["aid"]?.toLong()
        val title = fcmMessage.data["title"]
        val message =
            fcmMessage.data["message"] ?: ""
        val messageStatus = fcmMessage.data["message_status"] ?: ""
        dispatchNotification(alertId, title, message, messageStatus)
    }

    /**
     * Posts an alert with a tap action and a call-police action. It does nothing for a null id,
     * though dispatchNotification only calls it with a non-null one.
     */
    private fun showAlertNotification(
        alertId: Long?,
        title: String?,
        messageText: String?,
        messageStatus: String?,
    ) {
        createAlertChannel()
        if (alertId != null) {
            val javaAlertId = alertId
            val notificationIntent =
                NotificationHandlerActivity.createIntent(
                    this,
                    javaAlertId,
                    messageText,
                )
            val notificationCallIntent =
                NotificationHandlerActivity.createIntent(
                    this,
                    javaAlertId,
                    messageText,
                    openEmergencyCall = true,
                )
            // The alert id is the call action's request code, so FLAG_UPDATE_CURRENT updates only
            // the same alert's call action, never an older alert's.
            val pendingIntentCall =
                PendingIntentsCompat.getActionIntent(
                    this,
                    alertId.toInt(),
                    notificationCallIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT,
                )
            // The tap intent is wrapped by reportingOpened and gets a time-based request code.
            // That code and the posted notification id come from separate nextNotificationId
            // calls, so they can differ.
            val activityIntent =
                PendingIntentsCompat.getActivityIntent(
                    this,
                    nextNotificationId(),
                    reportingOpened(notificationIntent),
                    PendingIntent.FLAG_UPDATE_CURRENT,
                )
            val messageStyle =
                NotificationCompat.BigTextStyle()
                    .bigText(messageText)
            // Colour and large icon both follow messageStatus: "afloop" in any letter case selects
            // the afloop variants, and anything else selects the default blue and bell.
            val builder =
                NotificationCompat.Builder(this, ALERTS_NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.bn_bell_notification)
                    .setColor(iconColor(messageStatus))
                    .setChannelId(ALERTS_NOTIFICATION_CHANNEL_ID)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(messageText)
                    .setContentIntent(activityIntent)
                    .setLargeIcon(loadLargeIcon(messageStatus))
                    .setStyle(messageStyle)
                    .addAction(
                        R.drawable.ic_call_notification,
                        getString(R.string.call_police),
                        pendingIntentCall,
                    )
            // A time-based id gives each alert its own slot, so a new alert does not replace an
            // earlier one unless both land in the same millisecond.
            notificationManager.notify(nextNotificationId(), builder.build())
        }
    }

    /**
     * Unlike alerts, this uses request code 0 and the fixed LINK_ACCOUNT_NOTIFICATION_ID. A newer
     * link-account notification therefore replaces the one shown, and FLAG_UPDATE_CURRENT gives
     * the existing pending intent the newest extras.
     */
    private fun showLinkAccountNotification(
        alertId: Long?,
        messageText: String?,
    ) {
        createLinkAccountChannel()
        val notificationIntent = LinkAccountActivity.createIntent(this, alertId)
        val activityIntent =
            PendingIntentsCompat.getActivityIntent(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        val messageStyle =
            NotificationCompat.BigTextStyle()
                .bigText(messageText)
        val builder =
            NotificationCompat.Builder(this, LINK_ACCOUNT_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.bn_bell_notification)
                .setContentText(messageText)
                .setStyle(messageStyle)
                .setAutoCancel(true)
                .setContentIntent(activityIntent)

        val notification = builder.build()
        val notificationId = LINK_ACCOUNT_NOTIFICATION_ID
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Posted only for non-null text, with no title. Both callers pass an empty string rather than
     * null, so it always posts.
     */
    private fun showGeneralNotification(messageText: String?) {
        createGeneralChannel()
        if (messageText != null) {
            // The same id goes into the local broadcast and to showNotification, so receivers of
            // "NotificationReceived" learn the id of the notification posted just after.
            val notificationId = nextNotificationId()
            val notificationIntent =
                NotificationHandlerActivity.createIntent(
                    this,
                    message = messageText,
                )
            val updateIntent =
                Intent()
                    .setAction("NotificationReceived")
                    .putExtra("NotificationId", notificationId)
            localBroadcastManager.sendBroadcast(updateIntent)
            val messageStyle =
                NotificationCompat.BigTextStyle()
                    .bigText(messageText)
            val builder =
                NotificationCompat.Builder(this, GENERAL_NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.bn_bell_notification)
                    .setColor(ContextCompat.getColor(this, R.color.logo_blue))
                    .setAutoCancel(true)
                    .setContentText(messageText)
                    .setStyle(messageStyle)
            showNotification(builder, notificationIntent, notificationId)
        }
    }

    /**
     * The text prefers the Urban Airship alert key, then "message", then an empty string.
     */
    private fun handleRemoteMessage(message: RemoteMessage) {
        val alertId = extractAlertId(message)
        val title = message.data["title"]
        val messageText =
            message.data["com.urbanairship.push.ALERT"]
                ?: message.data["message"]
                ?: ""
        val messageStatus = message.data["message_status"] ?: ""
        dispatchNotification(alertId, title, messageText, messageStatus)
    }

    /**
     * Current epoch millis cut to their low 32 bits, so the value can be negative, and two calls
     * in the same millisecond return the same id.
     */
    private fun nextNotificationId() = DateTime.now().millis.toInt()

    /**
     * Prefers "id" and falls back to "aid" only when "id" is absent. A non-numeric value throws in
     * toLong and skips the fallback: for id="abc" and aid="5" the result is null, after the
     * payload and exception are recorded in Crashlytics.
     */
    private fun extractAlertId(message: RemoteMessage): Long? {
        return try {
            val fromId = message.data["id"]?.toLong()
            fromId
                ?: message.data["aid"]?.toLong()
        } catch (e: Exception) {
            Firebase.crashlytics.setCustomKeys {
                key("action_payload", message.data.toString())
            }
            Firebase.crashlytics.recordException(e)
            null
        }
    }

    private fun dispatchNotification(
        alertId: Long?,
        title: String?,
        messageText: String?,
        messageStatus: String?,
    ) {
        // The link-account value is checked before the null and general cases, so that id never
        // produces an alert notification.
        when (alertId) {
            LINK_ACCOUNT_ALERT_ID -> showLinkAccountNotification(alertId, messageText)
            null -> showGeneralNotification(messageText)
            else -> showAlertNotification(alertId, title, messageText, messageStatus)
        }
        // Tracking runs after display and covers the link-account id too; a null id is not
        // tracked.
        alertId?.let { notificationTracker.trackNotificationReceived(it) }
    }

    private fun loadLargeIcon(messageStatus: String?): Bitmap? {
        // A null status compares as not equal, so it gets the default bell icon.
        return if (messageStatus.equals("afloop", ignoreCase = true)) {
            BitmapFactory.decodeResource(resources, R.drawable.afloop_alert)
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.bn_bell_notification_large)
        }
    }

    private fun iconColor(messageStatus: String?): Int {
        return if (messageStatus.equals("afloop", ignoreCase = true)) {
            ContextCompat.getColor(this, R.color.afloop)
        } else {
            ContextCompat.getColor(this, R.color.logo_blue)
        }
    }

    /**
     * Called before every alert; creating a channel whose id already exists does not reset the
     * user's settings for it.
     */
    private fun createAlertChannel() {
        val alertsChannel =
            NotificationChannel(
                ALERTS_NOTIFICATION_CHANNEL_ID,
                "Mivemex alerts",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        // Private visibility shows a redacted version of these alerts on a secure lock screen.
        alertsChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(alertsChannel)
    }

    private fun createGeneralChannel() {
        val generalChannel =
            NotificationChannel(
                GENERAL_NOTIFICATION_CHANNEL_ID,
                "Mivemex general",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        notificationManager.createNotificationChannel(generalChannel)
    }

    private fun createLinkAccountChannel() {
        val linkAccountChannel =
            NotificationChannel(
                LINK_ACCOUNT_NOTIFICATION_CHANNEL_ID,
                "Link account alerts",
                NotificationManager.IMPORTANCE_HIGH,
            )
        notificationManager.createNotificationChannel(linkAccountChannel)
    }

    private val localBroadcastManager
        get() = LocalBroadcastManager.getInstance(this)

    companion object {
        const val ALERTS_NOTIFICATION_CHANNEL_ID = "101"
        const val LINK_ACCOUNT_NOTIFICATION_CHANNEL_ID = "102"
        const val LINK_ACCOUNT_NOTIFICATION_ID = 1
        const val GENERAL_NOTIFICATION_CHANNEL_ID = "103"
        // An incoming alert id equal to this value routes to the link-account notification instead
        // of an alert.
        private const val LINK_ACCOUNT_ALERT_ID = 999999999L
    }
}
