/*
 * Turns a value and context holder into a cache key string.
 */
package app.cachekey

import app.image.request.ContextHolder

fun interface CacheKeyGenerator<T> {
    fun key(value: T, contextHolder: ContextHolder): String
}
