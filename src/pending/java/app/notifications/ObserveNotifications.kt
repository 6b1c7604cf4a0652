package app.notifications

import app.settings.SettingsStore

class ObserveNotifications(
            private val notificationRepository: SettingsStore
) {

    /**
     * Exposes observeToken with only the p step applied.
     */
    fun observe() = notificationRepository
                .observeToken()
                .p(u7.a_2.b())

}
