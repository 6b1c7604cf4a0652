package app.cachekey

import imagerequest.ContextHolder

/**
 * Builds a string cache key for a value; the context allows configuration-dependent keys.
 */
fun interface CacheKeyGenerator<T> {
    fun key(value: T, contextHolder: ContextHolder): String
}
