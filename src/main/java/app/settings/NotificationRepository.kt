/*
 * Describes the push notification store: Single reads of the token and endpoint, a plain
 * subscribed flag with its setter, and a Completable subscription sync.
 */
package app.settings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

public interface NotificationRepository {
    public fun observeToken(): Single<String>
    public fun observeEndpoint(): Single<String>
    public fun hasSubscribed(): Boolean
    public fun setHasSubscribed(enabled: Boolean)
    public fun synchronizeSubscriptions(): Completable
    /**
     * The only suspending member, so callers must invoke it from a coroutine.
     */
    public suspend fun migrateUserNotifications()
}
