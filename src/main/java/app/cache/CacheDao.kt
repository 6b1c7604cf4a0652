package app.cache

/**
 * Suspending, so callers must run it inside a coroutine.
 */
interface CacheDao {

    /** Deletes all expired items in the cache. */
    suspend fun deleteExpired(appVersion: String, sdkVersion: String, time: Long)
}
