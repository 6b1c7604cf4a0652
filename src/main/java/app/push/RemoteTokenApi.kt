package app.push

import app.storage.CacheEntry
import io.reactivex.rxjava3.core.Completable

/**
 * Token registration keyed by a cached entry and numeric id.
 */
interface RemoteTokenApi {

    fun registerToken(info: CacheEntry, type: String, id: Long): Completable

    fun unregisterToken(info: CacheEntry, type: String, id: Long): Completable
}
