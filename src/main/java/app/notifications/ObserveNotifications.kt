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
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

}
