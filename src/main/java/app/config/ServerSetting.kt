/*
 * Reads the backend address and API settings from JVM system properties on every call, and builds
 * the data and notification configurations from one root address.
 */
package app.config

import app.push.data.NotificationSource
import notification.client.NotificationConfig

/**
 * The one place that reads where the backend is: the system property [URL_PROPERTY], e.g.
 * `-Dmivemex.server.url=http://127.0.0.1:41234/` (tests and the start command set it to the
 * server from stubs/). The API key and version may be set as [KEY_PROPERTY] and [VERSION_PROPERTY].
 * Every service hangs under that root: api/, locatie/, mma/ and dap/.
 */
object ServerSetting {
    const val URL_PROPERTY = "mivemex.server.url"
    const val KEY_PROPERTY = "mivemex.api.key"
    const val VERSION_PROPERTY = "mivemex.api.version"
    const val LOG_PROPERTY = "mivemex.network.log"

    fun rootUrl(): String {
        // A missing property fails here with an IllegalStateException on first use, before any
        // request is made.
        val url = System.getProperty(URL_PROPERTY)
            ?: throw IllegalStateException("No backend set: start the server from stubs/ and pass -D$URL_PROPERTY=<its URL>")
        // Without the trailing slash, appending api/ would run into the last segment: a root
        // ending in :41234 would give :41234api/.
        return if (url.endsWith("/")) url else "$url/"
    }

    private fun key(): String = System.getProperty(KEY_PROPERTY) ?: "YOUR_API_KEY"

    private fun version(): String = System.getProperty(VERSION_PROPERTY) ?: "100"

    /**
     * The root is read once, so all three configs share it; key and version are read again for
     * each config. The log flag is true only when the property reads true, in any letter case. An
     * absent property gives false.
     */
    fun dataConfig(): DataConfig {
        val root = rootUrl()
        return DataConfig(
            logNetworkCalls = System.getProperty(LOG_PROPERTY).toBoolean(),
            apiConfig = DataConfig.ApiConfig("${root}api/", key(), version()),
            locationApiConfig = DataConfig.ApiConfig("${root}locatie/", key(), version()),
            mmaApiConfig = DataConfig.ApiConfig("${root}mma/", key(), version())
        )
    }

    /**
     * Reads the root again, so it fails the same way as dataConfig when the property is missing.
     */
    fun notificationConfig(): NotificationConfig =
        NotificationConfig("${rootUrl()}dap/", version(), key(), NotificationSource.DATA)
}
