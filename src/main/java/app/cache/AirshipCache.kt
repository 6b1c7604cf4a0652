/*
 * Builds a cache DAO, either on a database created for the configured app key or in memory, and
 * right after construction purges expired entries on its own serial coroutine scope. deleteExpired
 * can also be called directly; its arguments default to the app and SDK versions and the clock
 * time, read when the call is made.
 */
package app.cache

import android.content.Context
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.AirshipDispatchers
import com.urbanairship.cache.CacheDatabase
import com.urbanairship.config.AirshipRuntimeConfig
import com.urbanairship.util.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AirshipCache @JvmOverloads constructor(
    context: Context,
    runtimeConfig: AirshipRuntimeConfig,
    useAppKey: Boolean = true,
    private val appVersion: String = UAirship.getAppVersion().toString(),
    private val sdkVersion: String = UAirship.getVersion(),
    private val clock: Clock = Clock.DEFAULT_CLOCK,
    dispatcher: CoroutineDispatcher = AirshipDispatchers.newSerialDispatcher()
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    private val database: CacheDao =
        if (useAppKey) {
            CacheDatabase.create(context, runtimeConfig.configOptions.appKey).cacheDao()
        } else {
            CacheDatabase.createInMemory(context).cacheDao()
        }

    init {
        scope.launch {
            // Errors are only logged, since nothing awaits this launch.
            try {
                deleteExpired()
            } catch (e: Exception) {
                UALog.e(e) { "Failed to clear expired cache items" }
            }
        }
    }

    suspend fun deleteExpired(
        appVersion: String = this.appVersion,
        sdkVersion: String = this.sdkVersion,
        time: Long = clock.currentTimeMillis()
    ) {
        database.deleteExpired(appVersion, sdkVersion, time)
    }
}
