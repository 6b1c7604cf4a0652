package app.push

import app.push.data.IdCodec
import app.registration.RegistrationRecord
import app.registration2.RegistrationStatus
import app.token.TokenStorage
import com.google.firebase.messaging.FirebaseMessaging
import d7.g_2
import Y6.b_2
import Y6.s_2

/**
 * Keeps the stored device token in step with the provider's latest token. A differing or missing
 * stored token is replaced by the latest one after the remote call.
 */
class NotificationRegistrar(private val deviceTokenStorage: TokenStorage, private val deviceTokenProvider: DeviceTokenProvider, private val remoteNotificationRegister: RemoteRegistrationApi, private val identifierBuilder: IdCodec) {
    // Extracts the identifiers of registration records.
    private val tokenMapper: g_2<List<RegistrationRecord>, List<String>> = g_2 { it.map { v -> v.identifier } }

    /**
     * The stored token is used only when it equals the latest token. Otherwise, or when nothing is
     * stored, unregisterWithLatestToken runs and saves the new token.
     */
    fun unregister(type: String, id: String, language: String): b_2 {
        return b_2.g {
            deviceTokenStorage.getToken()?.let { storedToken ->
                deviceTokenProvider.getDeviceToken()
                        .j { latestToken ->
                    if(latestToken == storedToken) {
                        wb.a_2.a.g("Unregistering for notifications with stored token: $latestToken")
                        remoteNotificationRegister.unregister(latestToken, type, id, language)
                                .w(u7.a_2.b())
                    } else {

                        wb.a_2.a.g("Stored token did not match latest firebase token (refresh might gone wrong): $latestToken")
                        unregisterWithLatestToken(type, id, language)
                    }
                }
            } ?: unregisterWithLatestToken(type, id, language)

        }
    }

    /**
     * The id is encoded with identifierBuilder, and getRegistrations decodes with the same codec.
     */
    fun unregister(type: String, id: Any, language: String): b_2 {
        return unregister(type, identifierBuilder.encode(id), language)
    }

    /**
     * Same token rule as unregister: a mismatch or missing stored token goes through
     * registerWithLatestToken.
     */
    fun register(type: String, id: String, language: String): b_2 {
        return b_2.g {
            deviceTokenStorage.getToken()?.let { storedToken ->

                deviceTokenProvider.getDeviceToken()
                        .j { latestToken ->
                    if(latestToken == storedToken) {
                        wb.a_2.a.g("Registering for notifications with stored token: $latestToken")
                        remoteNotificationRegister.register(latestToken, type, id, language)
                                .w(u7.a_2.b())
                    } else {
                        wb.a_2.a.g("Stored token did not match latest firebase token (refresh might gone wrong): $latestToken")
                        registerWithLatestToken(type, id, language)

                    }
                }
            } ?: registerWithLatestToken(type, id, language)
        }
        
    }


    fun register(type: String, id: Any, language: String): b_2 {
        return register(type, identifierBuilder.encode(id), language)
    }

    /**
     * The token is read from the provider again, not reused from the comparison. setToken sits in
     * the step chained after the remote call.
     */
    private fun unregisterWithLatestToken(type: String, id: String, language: String): b_2 {
        return deviceTokenProvider.getDeviceToken()
                .j { latestToken ->
                    wb.a_2.a.g( "Unregistering for notifications with new token: $latestToken")
                    remoteNotificationRegister.unregister(latestToken, type, id, language)
                            .w(u7.a_2.b())
                            .h {
                                deviceTokenStorage.setToken(latestToken)
                            }
                }
    }

    private fun registerWithLatestToken(type: String, id: String, language: String): b_2 {
        return deviceTokenProvider.getDeviceToken()
                .j { latestToken ->
                    wb.a_2.a.g( "Registering for notifications with new token: $latestToken")
                    remoteNotificationRegister.register(latestToken, type, id, language)
                            .w(u7.a_2.b())
                            .h {
                                deviceTokenStorage.setToken(latestToken)
                            }
                }
    }


    /**
     * Each identifier is decoded back to typeClass. Only identifiers encoded by this same codec
     * map back correctly.
     */
    fun <T> getRegistrations(type: String,  typeClass: Class<T>, language: String): s_2<List<RegistrationStatus<T>>> {
        return fetchRegistrations(type, language)
                .o { list ->
                    list.map { r -> RegistrationStatus(identifierBuilder.decode(r.identifier, typeClass), r.enabled) }
                }

    }

    // Yields no registrations when no token is stored or the stored token is outdated.
    private fun fetchRegistrations(type: String, language: String): s_2<List<RegistrationRecord>> {
        return s_2.c {
            deviceTokenStorage.getToken()?.let { storedToken ->
                deviceTokenProvider.getDeviceToken()
                        .i { token ->
                            if(storedToken == token) {
                                // Unlike register, a mismatch here never saves the latest token,
                                // so the result stays empty until a register or unregister call
                                // stores it.
                                remoteNotificationRegister.fetch(token, type, language)
                                        .u(u7.a_2.b())
                            } else {
                                wb.a_2.a.g("Stored token did not match latest firebase token (refresh might gone wrong ): $token")
                                s_2.n<List<RegistrationRecord>>(listOf())
                            }
                        }
            } ?: s_2.n(listOf())
        }

    }

    companion object {
        /**
         * Any Throwable from the token call is logged, not rethrown.
         */
        fun clearAllRegistrations() {
            wb.a_2.a.g("Invalidating all registrations")
            try {
                FirebaseMessaging.q().n()
            } catch (e: Throwable) {
                wb.a_2.a.a("Failed to delete registrations", e)
            }
        }
    }


}
