/*
 * Sends a test push through an endpoint with title, body, language, ttl and metadata, and reports
 * a notification by its uuid and device token.
 */
package app.settings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.notification.NotificationMetaData

public interface TestNotificationRepository {
    public fun reportNotReceived(notificationUuid: String, deviceToken: String, comment: String?): Completable

    /**
     * Each result key maps to a list of strings.
     */
    public fun sendTestNotification(
        title: String,
        body: String,
        language: String,
        ttl: Long,
        endpoint: String,
        metaData: NotificationMetaData
    ): Single<Map<String, List<String>>>
}
