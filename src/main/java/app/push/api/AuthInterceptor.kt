package app.push.api

import okhttp3.Response
import okhttp3.Interceptor
import notification.client.NotificationConfig

/** Adds the API version and API key headers to every outgoing request. */
internal class AuthInterceptor(
    private val config: NotificationConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Header values are read from config on each call rather than cached here.
        val request = originalRequest.newBuilder()
            .addHeader("Api-Version", config.apiVersion)
            .addHeader("Api-Key", config.apiKey)
            .build()

        return chain.proceed(request)
    }

    companion object
}
