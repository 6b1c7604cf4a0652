package app.push

import app.storage.CacheEntry
import Y6.b_2

/**
 * Token registration keyed by a cached entry and numeric id.
 */
interface RemoteTokenApi {

    fun registerToken(info: CacheEntry, type: String, id: Long): b_2

    fun unregisterToken(info: CacheEntry, type: String, id: Long): b_2
}
