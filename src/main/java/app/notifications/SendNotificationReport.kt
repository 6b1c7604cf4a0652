/*
 * Files a not-received report for a test notification. Each endpoint value emitted triggers one
 * report, and the result fails on the first error from either the endpoint stream or a report.
 */
package app.notifications

import app.settings.TestNotificationRepository

class SendNotificationReport(
        private val fetchStoredDeviceToken: FetchStoredDeviceToken,
        private val testNotificationRepository: TestNotificationRepository
) {

    /**
     * The endpoint value from FetchStoredDeviceToken goes to reportNotReceived as the token; payload
     * may be null.
     */
    fun send(notificationUuid: String, payload: String?) = fetchStoredDeviceToken
            .observe()
            .flatMapCompletable { token ->
                testNotificationRepository.reportNotReceived(notificationUuid, token, payload)
            }
}
