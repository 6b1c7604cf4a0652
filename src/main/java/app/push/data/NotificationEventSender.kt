/*
 * Both reports make the same reportStatus call, keyed by the cached message's id and the device
 * token. The only difference is the status text, "opened" or "received".
 */
package app.push.data

import app.push.MessageStatusApi
import app.push.api.StatusReport
import app.push.api.SubscriptionApi
import app.storage.CacheEntry
import io.reactivex.rxjava3.core.Completable

/**
 * Send notification opened and received events to the server.
 * */
class NotificationEventSender(private val dapNotificationService: SubscriptionApi) : MessageStatusApi {

    override fun reportOpened(fcmMessage: CacheEntry, deviceToken: String, actionId: Long): Completable {
        // The action id travels in the report body together with the status.
        return dapNotificationService.reportStatus(fcmMessage.id, deviceToken, StatusReport(actionId, "opened"))
    }

    override fun reportReceived(fcmMessage: CacheEntry, deviceToken: String, actionId: Long): Completable {
        return dapNotificationService.reportStatus(fcmMessage.id, deviceToken, StatusReport(actionId, "received"))
    }

    private companion object

}
