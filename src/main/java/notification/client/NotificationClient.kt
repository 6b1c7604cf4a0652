/*
 * Each value is handed out as a single-method interface and read only when called. token() asks
 * DeviceTokenProvider on every call, and endpoint() reads TokenStorage on every call.
 */
package notification.client

import app.push.DeviceTokenProvider
import app.token.TokenStorage
import io.reactivex.rxjava3.core.Single

/**
 * The device's push token, and the endpoint the subscription service knows this device by: the
 * token the subscriptions were last made with.
 */
class NotificationClient(
    private val deviceTokenProvider: DeviceTokenProvider,
    private val tokenStorage: TokenStorage,
) {
    fun tokenSource(): TokenSource = TokenSource { deviceTokenProvider.getDeviceToken() }

    fun endpointSource(): EndpointSource = EndpointSource {
        // With no stored token, endpoint() throws instead of returning null.
        // NotificationSubscriptionRepository wraps it in Single.fromCallable, so the throw becomes
        // an error of that Single.
        tokenStorage.getToken() ?: throw IllegalStateException("No subscription made yet")
    }

    fun interface TokenSource {
        fun token(): Single<String>
    }

    fun interface EndpointSource {
        fun endpoint(): String
    }
}
