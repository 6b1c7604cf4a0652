package app.push.api

import Ea.D_2
import Ea.w_2
import notification.client.NotificationConfig

/** Adds the API version and API key headers to every outgoing request. */
internal class AuthInterceptor(
    private val config: NotificationConfig
) : w_2 {

    override fun a(chain: w_2.a_2): D_2 {
        val originalRequest = chain.i()
        // Header values are read from config on each call rather than cached here.
        val request = originalRequest.h()
            .a("Api-Version", config.apiVersion)
            .a("Api-Key", config.apiKey)
            .b()

        return chain.a(request)
    }

    companion object
}
