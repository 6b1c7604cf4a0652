/*
 * Registers and unregisters this device for remote notifications by type, id and language, and
 * lists its current registrations. Each public call reads the stored token only when subscribed,
 * then fetches the current device token. If the two match, the remote call runs on the io
 * scheduler with that token. If they differ, or no token is stored, registering and unregistering
 * fall back to a latest-token path, which saves the new token only after the remote call
 * completes. Ids given as objects are turned into strings by the codec's encode, and listed
 * identifiers come back through its decode.
 */
package app.push

import app.push.data.IdCodec
import app.push.api.RegistrationRecord
import app.registration2.RegistrationStatus
import app.token.TokenStorage
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Only the two latest-token paths write the stored token, and only after a successful remote call,
 * so a failed call leaves storage unchanged.
 */
class NotificationRegistrar(private val deviceTokenStorage: TokenStorage, private val deviceTokenProvider: DeviceTokenProvider, private val remoteNotificationRegister: RemoteRegistrationApi, private val identifierBuilder: IdCodec) {
    // Extracts the identifiers of registration records.
    private val tokenMapper: Function<List<RegistrationRecord>, List<String>> = Function { it.map { v -> v.identifier } }

    /**
     * Because the stored token is read inside defer, each subscription sees the token as it is
     * then, not when the Completable was built.
     */
    fun unregister(type: String, id: String, language: String): Completable {
        return Completable.defer {
            deviceTokenStorage.getToken()?.let { storedToken ->
                deviceTokenProvider.getDeviceToken()
                        .flatMapCompletable { latestToken ->
                    if(latestToken == storedToken) {
                        Timber.d("Unregistering for notifications with stored token: $latestToken")
                        remoteNotificationRegister.unsubscribe(latestToken, type, id, language)
                                .subscribeOn(Schedulers.io())
                    } else {

                        Timber.d("Stored token did not match latest firebase token (refresh might gone wrong): $latestToken")
                        // This path asks the provider for the device token a second time instead
                        // of reusing latestToken.
                        unregisterWithLatestToken(type, id, language)
                    }
                }
            } ?: unregisterWithLatestToken(type, id, language)

        }
    }

    /**
     * Encodes the id to a string with the codec, then takes the same path as the string overload.
     */
    fun unregister(type: String, id: Any, language: String): Completable {
        return unregister(type, identifierBuilder.encode(id), language)
    }

    /**
     * Has the same token check as unregister: with a matching stored token it subscribes directly
     * and leaves storage as it is; otherwise it goes through registerWithLatestToken.
     */
    fun register(type: String, id: String, language: String): Completable {
        return Completable.defer {
            deviceTokenStorage.getToken()?.let { storedToken ->

                deviceTokenProvider.getDeviceToken()
                        .flatMapCompletable { latestToken ->
                    if(latestToken == storedToken) {
                        Timber.d("Registering for notifications with stored token: $latestToken")
                        remoteNotificationRegister.subscribe(latestToken, type, id, language)
                                .subscribeOn(Schedulers.io())
                    } else {
                        Timber.d("Stored token did not match latest firebase token (refresh might gone wrong): $latestToken")
                        registerWithLatestToken(type, id, language)

                    }
                }
            } ?: registerWithLatestToken(type, id, language)
        }
        
    }


    fun register(type: String, id: Any, language: String): Completable {
        return register(type, identifierBuilder.encode(id), language)
    }

    /**
     * On error, doOnComplete never runs and the old stored token stays, so a mismatched token
     * takes this path again on the next call.
     */
    private fun unregisterWithLatestToken(type: String, id: String, language: String): Completable {
        return deviceTokenProvider.getDeviceToken()
                .flatMapCompletable { latestToken ->
                    Timber.d( "Unregistering for notifications with new token: $latestToken")
                    remoteNotificationRegister.unsubscribe(latestToken, type, id, language)
                            .subscribeOn(Schedulers.io())
                            .doOnComplete {
                                deviceTokenStorage.setToken(latestToken)
                            }
                }
    }

    /**
     * This mirrors unregisterWithLatestToken, calling subscribe instead and saving the token only
     * once the subscription call completes.
     */
    private fun registerWithLatestToken(type: String, id: String, language: String): Completable {
        return deviceTokenProvider.getDeviceToken()
                .flatMapCompletable { latestToken ->
                    Timber.d( "Registering for notifications with new token: $latestToken")
                    remoteNotificationRegister.subscribe(latestToken, type, id, language)
                            .subscribeOn(Schedulers.io())
                            .doOnComplete {
                                deviceTokenStorage.setToken(latestToken)
                            }
                }
    }


    /**
     * Decodes each record's identifier into typeClass and pairs it with its enabled flag, so an
     * empty fetch gives an empty list.
     */
    fun <T> getRegistrations(type: String,  typeClass: Class<T>, language: String): Single<List<RegistrationStatus<T>>> {
        return fetchRegistrations(type, language)
                .map { list ->
                    list.map { r -> RegistrationStatus(identifierBuilder.decode(r.identifier, typeClass), r.enabled) }
                }

    }

    // Yields no registrations when no token is stored or the stored token is outdated.
    private fun fetchRegistrations(type: String, language: String): Single<List<RegistrationRecord>> {
        return Single.defer {
            deviceTokenStorage.getToken()?.let { storedToken ->
                deviceTokenProvider.getDeviceToken()
                        .flatMap { token ->
                            if(storedToken == token) {
                                // Only the matching case reaches the server; the other two
                                // outcomes answer without any remote call.
                                remoteNotificationRegister.fetchNotifications(token, type, language)
                                        .subscribeOn(Schedulers.io())
                            } else {
                                Timber.d("Stored token did not match latest firebase token (refresh might gone wrong ): $token")
                                Single.just<List<RegistrationRecord>>(listOf())
                            }
                        }
            } ?: Single.just(listOf())
        }

    }

    companion object {
        /**
         * Only exceptions thrown synchronously by getInstance or deleteToken are caught and
         * logged, and the token kept in TokenStorage is not cleared here.
         */
        fun clearAllRegistrations() {
            Timber.d("Invalidating all registrations")
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: Throwable) {
                Timber.e(e, "Failed to delete registrations")
            }
        }
    }


}
