package app.notifications

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import app.device.DeviceInfoAssembler
import app.settings.SubscriptionRemote
import io.reactivex.rxjava3.kotlin.Singles

class SendTestNotificationWithMetadata(
        private val fetchStoredDeviceToken: ObserveNotificationEnabled,
        private val testNotificationRepository: SubscriptionRemote,
        private val fetchMetadata: DeviceInfoAssembler
) {

    // Emits the first value stored under the language key, or an empty string
    private class DeviceTokenLookup(private val language: String) : (Map<String, List<String>>) -> SingleSource<out String> {
        override fun invoke(it: Map<String, List<String>>): SingleSource<out String> {
            // A missing language key and an empty list both give an empty string, not an error.
            return Single.just(it[language]?.firstOrNull() ?: "")
        }
    }

    /**
     * Device info and endpoint are paired first, then both go to fetchTags. For {"en": ["a", "b"]}
     * and language "en" the result is "a".
     */
    fun send(title: String, body: String, language: String, timeStamp: Long, clientVersion: String) = Singles
            .zip(
                    fetchMetadata.buildDeviceInfo(clientVersion),
                    fetchStoredDeviceToken.observe())
            .flatMap<String> { (metaData, endpoint) ->
                testNotificationRepository
                        .fetchTags(title, body, language, timeStamp, endpoint, metaData)
                        .flatMap(DeviceTokenLookup(language)::invoke)
            }
}
