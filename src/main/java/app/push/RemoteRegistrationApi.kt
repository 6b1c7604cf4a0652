/*
 * Subscribe and unsubscribe mirror each other and take the same four inputs. fetchNotifications
 * lists one token's records for a type and language, and updateDeviceToken takes the old and the
 * new token.
 */
package app.push

import app.push.api.RegistrationRecord
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The remote side of push subscriptions, per device token, type and language.
 */
interface RemoteRegistrationApi {
    fun subscribe(deviceToken: String, type: String, identifier: String, language: String): Completable

    fun unsubscribe(deviceToken: String, type: String, identifier: String, language: String): Completable

    fun fetchNotifications(deviceToken: String, type: String, language: String): Single<List<RegistrationRecord>>

    fun updateDeviceToken(oldDeviceToken: String, newDeviceToken: String): Completable
}
