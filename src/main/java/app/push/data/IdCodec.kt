/*
 * Contract for turning an id object into a string and back into a given class.
 */
package app.push.data

interface IdCodec {
    fun encode(id: Any): String
    fun <T> decode(id: String, type: Class<T>): T
}
