/*
 * Room row for a user location: a centre point, a radius and a subscription flag, keyed by an id
 * the caller must supply.
 */
package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RoomUserLocation")
data class RoomUserLocation(
	@PrimaryKey
	val id: Long,
	val latitude: Double,
	val longitude: Double,
	val radius: Long,
	val isSubscribed: Boolean,
)
