package com.urbanairship.cache

import android.content.Context
import app.cache.CacheDao

/**
 * Stand-in for Airship's cache database (a Room database in urbanairship-core, which is not
 * served): one cache per app key, or a private one.
 */
class CacheDatabase private constructor() {
    /** The cache's DAO. This stand-in caches nothing, so nothing expires. */
    fun cacheDao(): CacheDao = object : CacheDao {
        override suspend fun deleteExpired(appVersion: String, sdkVersion: String, time: Long) = Unit
    }

    companion object {
        private val byAppKey = mutableMapOf<String, CacheDatabase>()

        fun create(context: Context, appKey: String): CacheDatabase =
            synchronized(byAppKey) { byAppKey.getOrPut(appKey) { CacheDatabase() } }

        fun createInMemory(context: Context): CacheDatabase = CacheDatabase()
    }
}
