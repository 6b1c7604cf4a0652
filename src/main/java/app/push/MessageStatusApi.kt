/*
 * Both reports take the same cached message entry, token and action id and return a Completable,
 * so callers learn only success or failure.
 */
package app.push

import app.storage.CacheEntry
import io.reactivex.rxjava3.core.Completable

/**
 * Reports the status of a received push message, keyed by the device token and action id.
 */
interface MessageStatusApi {

    fun reportOpened(fcmMessage: CacheEntry, deviceToken: String, actionId: Long): Completable

    fun reportReceived(fcmMessage: CacheEntry, deviceToken: String, actionId: Long): Completable
}
