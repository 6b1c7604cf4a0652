package app.http

import okhttp3.Response
import okhttp3.Interceptor

/**
 * Interceptor die de opgegeven headers aan elke HTTP-aanvraag toevoegt.
 */
class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {

    /**
     * The same fixed header map is applied to every request passing through.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for((key, value) in headers) {
            builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }

}
