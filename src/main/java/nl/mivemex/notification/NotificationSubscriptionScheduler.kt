/*
 * Invalidates the subscriptions provider and only then fires the subscription trigger, in that
 * order on each refresh.
 */
package nl.mivemex.notification

import notification.client.SubscriptionsProvider
import app.notifications.NotificationSubscriptionsTrigger

class NotificationSubscriptionScheduler(
    private val scheduleNotificationSubscriptions: NotificationSubscriptionsTrigger,
    private val notifications: SubscriptionsProvider,
) {
    fun refresh() {
        notifications.invalidate()
        scheduleNotificationSubscriptions.trigger()
    }
}
