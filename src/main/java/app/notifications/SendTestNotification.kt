package app.notifications

import app.settings.SubscriptionRemote

class SendTestNotification(
        private val fetchStoredDeviceToken: ObserveNotificationEnabled,
        private val testNotificationRepository: SubscriptionRemote
) {

    /**
     * The endpoint value from ObserveNotificationEnabled goes to subscribe as the token; payload
     * may be null.
     */
    fun send(notificationUuid: String, payload: String?) = fetchStoredDeviceToken
            .observe()
            .flatMapCompletable { token ->
                testNotificationRepository.subscribe(notificationUuid, token, payload)
            }
}
