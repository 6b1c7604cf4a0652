/*
 * Turns any object into JSON and then into Base64 without line breaks, and decode reverses this
 * into the requested class. Both directions use the platform default charset for the byte
 * conversion.
 */
package app.push.data

import android.util.Base64
import com.google.gson.Gson

class GsonBase64Codec(private val gson: Gson) : IdCodec {

    override fun encode(id: Any): String {
        val string = gson.toJson(id)
        val bytes = string.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    override fun <T> decode(id: String, type: Class<T>): T {
        // DEFAULT decoding also accepts input that contains line breaks, not only the NO_WRAP form
        // that encode produces.
        val bytes = Base64.decode(id, Base64.DEFAULT)
        val string = String(bytes)
        return gson.fromJson(string, type)
    }

}
