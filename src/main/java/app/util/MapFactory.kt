/*
 * Creates a ConcurrentHashMap, which rejects null keys and values, behind the plain MutableMap
 * type.
 */
package app.util

import java.util.concurrent.ConcurrentHashMap

/** Maps that the registries may read and write from several threads. */
object MapFactory {
    fun <K : Any, V : Any> createMap(): MutableMap<K, V> = ConcurrentHashMap()
}
