package app.http

import Ea.D_2
import Ea.w_2

/**
 * Interceptor die de opgegeven headers aan elke HTTP-aanvraag toevoegt.
 */
class HeaderInterceptor(private val headers: Map<String, String>) : w_2 {

    /**
     * The same fixed header map is applied to every request passing through.
     */
    override fun a(chain: w_2.a_2): D_2 {
        val builder = chain.i().h()
        for((key, value) in headers) {
            builder.d(key, value)
        }
        return chain.a(builder.b())
    }

}
