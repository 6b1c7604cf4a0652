/*
 * Room row for the cache table: one entry per key with versions, expiry and JSON data.
 */
package app.cache

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.urbanairship.json.JsonValue

@Entity(tableName = "cache")
data class CacheEntity(
    @PrimaryKey val key: String,
    val appVersion: String,
    val sdkVersion: String,
    val expireOn: Long,
    val data: JsonValue
)
