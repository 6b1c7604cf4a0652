package app.notifications

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import app.device.DeviceInfoAssembler
import app.settings.TestNotificationRepository
import io.reactivex.rxjava3.kotlin.Singles

class SendTestNotification(
        private val fetchStoredDeviceToken: FetchStoredDeviceToken,
        private val testNotificationRepository: TestNotificationRepository,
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
     * Device info and endpoint are paired first, then both go to sendTestNotification. For {"en": ["a", "b"]}
     * and language "en" the result is "a".
     */
    fun send(title: String, body: String, language: String, timeStamp: Long, clientVersion: String) = Singles
            .zip(
                    fetchMetadata.buildDeviceInfo(clientVersion),
                    fetchStoredDeviceToken.observe())
            .flatMap<String> { (metaData, endpoint) ->
                testNotificationRepository
                        .sendTestNotification(title, body, language, timeStamp, endpoint, metaData)
                        .flatMap(DeviceTokenLookup(language)::invoke)
            }
}
