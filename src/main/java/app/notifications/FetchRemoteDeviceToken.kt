/*
 * Wraps the repository's token stream so that subscribing, and any work done at that point,
 * happens on the io scheduler.
 */
package app.notifications

import app.settings.NotificationRepository

class FetchRemoteDeviceToken(
            private val notificationRepository: NotificationRepository
) {

    /**
     * Exposes observeToken, subscribed on the io scheduler.
     */
    fun observe() = notificationRepository
                .observeToken()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

}
