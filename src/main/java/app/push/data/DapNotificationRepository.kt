/*
 * Implements RemoteRegistrationApi by forwarding each call to SubscriptionApi. Fetch, subscribe
 * and unsubscribe also pass the configured message type as payloadType. Fetching converts the
 * response body into a list of registration records. A missing body or missing records yields an
 * empty list, and an HTTP 404 is also turned into an empty list. Changing the device token sends
 * the old and new tokens together in one request, without a payload type.
 */
package app.push.data

import app.push.RemoteRegistrationApi
import app.push.api.ApiResponse
import app.push.api.ChangeEndpointRequest
import app.push.api.RegistrationRecord
import app.push.api.SubscriptionApi
import app.push.api.SubscriptionInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import notification.client.NotificationConfig
import retrofit2.HttpException

class DapNotificationRepository(
    private val dapNotificationService: SubscriptionApi,
    private val notificationConfig: NotificationConfig,
) : RemoteRegistrationApi {

    /**
     * If body() is null or its records are null, orEmpty returns an empty list instead of failing.
     */
    private fun ApiResponse<SubscriptionInfo>.toTopicList(): List<RegistrationRecord> {
        return body()?.records.orEmpty()
    }

    /**
     * Only an HttpException with code 404 is replaced. Any other HTTP code or non-HTTP error
     * passes through unchanged.
     */
    private fun Single<List<RegistrationRecord>>.mapFetchError(): Single<List<RegistrationRecord>> {
        return onErrorResumeNext { error ->
            if (error is HttpException && error.code() == 404) {
                // 404 is not considered error by us
                Single.just(emptyList())
            } else {
                Single.error(error)
            }
        }
    }

    override fun fetchNotifications(
        deviceToken: String, type: String, language: String
    ): Single<List<RegistrationRecord>> {
        // mapFetchError wraps the whole fetch chain. A 404 from the server therefore reaches
        // callers as a successful empty list, meaning no topics.
        return dapNotificationService.subscriptionInfo(
            deviceToken, type, language,
            payloadType = notificationConfig.messageType.value,
        )
            .map { it.toTopicList() }
            .mapFetchError()
    }

    override fun subscribe(
        deviceToken: String, type: String, identifier: String, language: String
    ): Completable {
        return dapNotificationService.register(
            deviceToken, type, identifier, language,
            payloadType = notificationConfig.messageType.value
        )
    }

    override fun updateDeviceToken(oldDeviceToken: String, newDeviceToken: String): Completable {
        return dapNotificationService.changeEndpoint(ChangeEndpointRequest(oldDeviceToken, newDeviceToken))
    }

    override fun unsubscribe(
        deviceToken: String, type: String, identifier: String, language: String
    ): Completable {
        return dapNotificationService.unregister(
            deviceToken, type, identifier, language,
            payloadType = notificationConfig.messageType.value
        )
    }
}
