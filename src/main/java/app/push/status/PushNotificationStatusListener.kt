/*
 * Declared as a fun interface, so a Kotlin lambda can serve as the listener.
 */
package app.push.status

/** Told each time the push notification status changes. */
fun interface PushNotificationStatusListener {
    fun onPushStatusUpdated(status: PushNotificationStatus)
}
