package app.notifications

import app.settings.SettingsStore

class ObserveNotificationEnabled(
        private val notificationRepository: SettingsStore
) {

    /**
     * Emits the stored endpoint; the test-notification classes use each value as the token.
     */
    fun observe() = notificationRepository.observeEndpoint()

}
