/*
 * register needs the application context to be a DiApplication, or the cast throws. It clears
 * SubscriptionsProvider's cached token and then compares the new token with the stored one.
 */
package push

import android.content.Context
import app.di.DiApplication
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Hands a new push token to the subscription service. Subscriptions made with the stored token
 * move to the new one; with no stored token none were made yet, so the new token is stored and
 * the subscription sync is scheduled to make them with it.
 */
object PushTokenRegistrar {
    fun register(context: Context, token: String) {
        val component = (context.applicationContext as DiApplication).component
        // This runs before the comparison, so even an unchanged token makes the next pushToken
        // fetch again.
        component.subscriptionsProvider.invalidate()
        val stored = component.tokenStorage.getToken()
        // When subscriptions are moved, the new token is stored only after updateDeviceToken
        // completes. On failure the error is logged and the old token stays stored. register
        // returns before the move finishes, which runs on the io scheduler.
        when (stored) {
            token -> return
            null -> {
                component.tokenStorage.setToken(token)
                component.notificationSubscriptionsTrigger.trigger()
            }
            else -> component.network.dapNotificationRepository.updateDeviceToken(stored, token)
                .andThen(Completable.fromAction { component.tokenStorage.setToken(token) })
                .subscribeOn(Schedulers.io())
                .subscribe({ Timber.d("Subscriptions moved to the new push token") }, Timber::e)
        }
    }
}
