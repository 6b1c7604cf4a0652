package app.notifications

import Y6.s_2
import Y6.w_2
import app.device.DeviceInfoAssembler
import app.settings.SubscriptionRemote
import app.rx.util.d_2

class SendTestNotificationWithMetadata(
        private val fetchStoredDeviceToken: ObserveNotificationEnabled,
        private val testNotificationRepository: SubscriptionRemote,
        private val fetchMetadata: DeviceInfoAssembler
) {

    // Emits the first value stored under the language key, or an empty string
    private class DeviceTokenLookup(private val language: String) : (Map<String, List<String>>) -> w_2<out String> {
        override fun invoke(it: Map<String, List<String>>): w_2<out String> {
            // A missing language key and an empty list both give an empty string, not an error.
            return s_2.n(it[language]?.firstOrNull() ?: "")
        }
    }

    /**
     * Device info and endpoint are paired first, then both go to fetchTags. For {"en": ["a", "b"]}
     * and language "en" the result is "a".
     */
    fun send(title: String, body: String, language: String, timeStamp: Long, clientVersion: String) = d_2
            .a_5
            .a(
                    fetchMetadata.buildDeviceInfo(clientVersion),
                    fetchStoredDeviceToken.observe())
            .i { (metaData, endpoint) ->
                testNotificationRepository
                        .fetchTags(title, body, language, timeStamp, endpoint, metaData)
                        .i(DeviceTokenLookup(language))
            }
}
