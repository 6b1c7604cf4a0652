/*
 * Forwards each trigger call to the injected scheduler's schedule method, keeping the scheduler as
 * its only state.
 */
package app.notifications

import app.settings.NotificationSubscriptionsScheduler

class NotificationSubscriptionsTrigger(
        notificationSubscriptionsScheduler: NotificationSubscriptionsScheduler
) {

    private val scheduler: NotificationSubscriptionsScheduler = notificationSubscriptionsScheduler

    fun trigger() {
        scheduler.schedule()
    }
}
