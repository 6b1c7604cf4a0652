package app.settings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

public interface SettingsStore {
    public fun observeToken(): Single<String>
    public fun observeEndpoint(): Single<String>
    public fun isEnabled(): Boolean
    public fun setEnabled(enabled: Boolean)
    public fun clearAll(): Completable
    /**
     * The only suspending member, so callers must invoke it from a coroutine.
     */
    public suspend fun migrateUserNotifications()
}
