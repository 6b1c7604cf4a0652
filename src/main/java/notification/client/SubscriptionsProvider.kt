/*
 * pushToken keeps one cached Single of the device token for all callers. PushTokenRegistrar calls
 * invalidate when a new token arrives. Each rxNotifications call takes a registrar from the
 * injected Provider and wraps it, so RxNotifications holds no state of its own.
 */
package notification.client

import app.push.DeviceTokenProvider
import app.push.NotificationRegistrar
import app.registration2.RegistrationStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

/**
 * The push subscriptions of this device: its push token (fetched once, until invalidate()) and
 * the subscription calls, which go through NotificationRegistrar to the subscription service
 * (made on the first call, so the service's address is read only then).
 */
class SubscriptionsProvider(
    private val deviceTokenProvider: DeviceTokenProvider,
    private val registrar: Provider<NotificationRegistrar>,
) {
    @Volatile
    private var token: Single<String>? = null

    /** Forgets the fetched token, so the next pushToken() asks the push service again. */
    fun invalidate() {
        token = null
    }

    fun pushToken(): Single<String> =
        token ?: deviceTokenProvider.getDeviceToken().cache().also { token = it }

    fun rxNotifications(): RxNotifications = RxNotifications(registrar.get())

    class RxNotifications(private val registrar: NotificationRegistrar) {
        fun schedule(action: String, value: Any, locale: String): Completable =
            registrar.register(action, value, locale)

        fun cancel(action: String, value: Any, locale: String): Completable =
            registrar.unregister(action, value, locale)

        fun <T> registrations(action: String, `object`: Class<T>, locale: String): Observable<List<RegistrationStatus<T>>> =
            registrar.getRegistrations(action, `object`, locale).toObservable()
    }
}
