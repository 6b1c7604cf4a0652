package app.settings

import Y6.b_2
import Y6.s_2

public interface SettingsStore {
    public fun getToken(): s_2<String>
    public fun getEndpoint(): s_2<String>
    public fun isPushEnabled(): Boolean
    public fun setPushEnabled(enabled: Boolean)
    public fun clearData(): b_2
    /**
     * The only suspending member, so callers must invoke it from a coroutine.
     */
    public suspend fun require()
}
