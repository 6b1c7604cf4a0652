package app.cache

import android.content.Context
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.cache.CacheDatabase
import J6.h_2
import X7.G_2
import X7.K_2
import X7.Q0_2
import kotlinx.coroutines.launch

/**
 * With useAppKey false, the cache database is opened without the runtime config's key.
 */
class AirshipCache @JvmOverloads constructor(
    context: Context,
    runtimeConfig: r6.a_2,
    useAppKey: Boolean = true,
    private val appVersion: String = UAirship.j().toString(),
    private val sdkVersion: String = UAirship.getVersion(),
    private val clock: h_2 = h_2.a,
    dispatcher: G_2 = g6.a_2.a.a()
) {

    private val scope = K_2.a(dispatcher.M(Q0_2.b()))
    private val database: ExpiredCacheDeleter =
        if (useAppKey) {
            CacheDatabase.p.b(context, runtimeConfig.c().a).F()
        } else {
            CacheDatabase.p.a(context).F()
        }

    /**
     * Expired entries are purged once, in the background, whenever an instance is created.
     */
    init {
        scope.launch {
            try {
                deleteExpired()
            } catch (e: Exception) {
                UALog.e(e) { "Failed to clear expired cache items" }
            }
        }
    }

    /**
     * Defaults are this instance's versions and the clock's current reading at call time.
     */
    suspend fun deleteExpired(
        appVersion: String = this.appVersion,
        sdkVersion: String = this.sdkVersion,
        time: Long = clock.a()
    ) {
        database.deleteExpired(appVersion, sdkVersion, time)
    }
}
