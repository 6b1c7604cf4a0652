/*
 * Converts between the flat RoomRegion row and the nested ActionRegion domain object. It spreads
 * the area's location and radius over separate columns so Room can store them, and folds them back
 * into objects on read.
 */
package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location

/**
 * Stored in table RoomRegion (AppDatabase_Impl); the id is given by the caller, not generated.
 */
@Entity(tableName = "RoomRegion")
data class RoomRegion(
	@PrimaryKey
	val id: Long = 0,
	val name: String,
	val latitude: Double,
	val longitude: Double,
	val radius: Long,
	val address: String,
	val searchQuery: String?,
	val sortOrder: Int = 0,
	val isSubscribed: Boolean,
) {
	/**
	 * Rebuilds the nested Area and Location from the flat columns; sortOrder has no counterpart in
	 * ActionRegion and is dropped.
	 */
	fun toActionRegion() = ActionRegion(
		id = id,
		name = name,
		area = Area(
			location = Location(
				latitude = latitude,
				longitude = longitude,
			),
			radius = radius,
		),
		areaLocationName = address,
		searchQueryUsed = searchQuery,
		subscribedForNotifications = isSubscribed,
	)

	companion object {
		// sortOrder is not copied, so the new row always gets its default of 0.
		fun fromActionRegion(actionRegion: ActionRegion) = RoomRegion(
			id = actionRegion.id,
			name = actionRegion.name,
			latitude = actionRegion.area.location.latitude,
			longitude = actionRegion.area.location.longitude,
			radius = actionRegion.area.radius,
			address = actionRegion.areaLocationName,
			searchQuery = actionRegion.searchQueryUsed,
			isSubscribed = actionRegion.subscribedForNotifications,
		)
	}
}
