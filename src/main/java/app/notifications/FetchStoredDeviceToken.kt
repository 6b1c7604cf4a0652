/*
 * Returns the repository's endpoint stream as it is, without adding a scheduler of its own.
 */
package app.notifications

import app.settings.NotificationRepository

class FetchStoredDeviceToken(
        private val notificationRepository: NotificationRepository
) {

    /**
     * Emits the stored endpoint; the test-notification classes use each value as the token.
     */
    fun observe() = notificationRepository.observeEndpoint()

}
