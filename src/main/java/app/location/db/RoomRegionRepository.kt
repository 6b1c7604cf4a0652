/*
 * Implements ActionRegionRepository on top of two Room DAOs and the default shared preferences.
 * Regions are stored as RoomRegion rows and read back ordered by their sortOrder. The user
 * location lives in a single row with id 999999: resetUserLocation creates it, and the update
 * methods take a one-shot snapshot of observeLocations, copy the row with changed fields and write
 * it back. Region ids come from a counter kept in preferences, not from the database. Results are
 * returned as Rx types, and syncRegions bridges them into a coroutine with await.
 */
package app.location.db

import android.content.Context
import app.region.ActionRegionRepository
import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location
import app.geo.SearchRadius
import app.geo.UserLocation
import app.room.RoomRegion
import app.room.RoomUserLocation
import androidx.preference.PreferenceManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx3.await

class RoomRegionRepository(
    private val context: Context,
    private val regionDao: RegionDao,
    private val userLocationDao: UserLocationDao
) : ActionRegionRepository {
    /**
     * Lazy, so the preferences are opened only when nextRegionId first needs the id counter.
     */
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Stores the id that the next nextRegionId call will return; apply writes to disk
     * asynchronously.
     */
    private fun saveNextUniqueId(lastUniqueId: Int) {
        preferences.edit().putInt("next_unique_id", lastUniqueId + 1).apply()
    }

    /**
     * Moving the location keeps the radius the user set.
     */
    override fun updateUserLocation(location: Location): Completable {
        // Takes only the current snapshot of the row with id 999999, the same id
        // resetUserLocation writes, or an empty list if there is none.
        return userLocationDao.observeLocations(999999L)
            .first(emptyList())
            .flatMapCompletable { locations ->
                locations.firstOrNull()?.let { location2 ->
                    userLocationDao.updateLocation(
                        location2.copy(
                            latitude = location.latitude,
                            longitude = location.longitude
                        )
                    )
                } ?: Completable.complete()
            }
    }

    /**
     * Uses the same snapshot, copy and update steps as updateUserLocation. With no stored row it
     * completes without writing, so the radius is kept only after resetUserLocation has created
     * the row.
     */
    override fun setUserLocationRadius(newRadius: SearchRadius): Completable {
        return userLocationDao.observeLocations(999999L)
            .first(emptyList())
            .flatMapCompletable { locations ->
                locations.firstOrNull()?.let { location ->
                    userLocationDao.updateLocation(
                        location.copy(
                            radius = newRadius.meters
                        )
                    )
                } ?: Completable.complete()
            }
    }

    /**
     * Each emission of getAll is sorted again. Because sortedWith is stable, rows with equal
     * sortOrder keep the order the DAO returned them in.
     */
    override fun observeActionRegions(): Observable<List<ActionRegion>> =
        regionDao.getAll()
            .map { regions -> SortedRegionMapper.sortedRegions(regions) }
            .toObservable()

    /**
     * Gives true once a row with id 999999 exists, for example after resetUserLocation.
     * first(emptyList()) gives false if the stream completes without emitting.
     */
    override fun hasUserLocation(): Single<Boolean> {
        return userLocationDao.observeLocations(999999L)
            .first(emptyList())
            .map { locations -> NonEmptyRegionsCheck.isNonEmpty(locations) }
    }

    override fun setUserLocationSubscribed(subscribed: Boolean): Completable {
        // Only a stored user location row is updated.
        return userLocationDao.observeLocations(999999L)
            .first(emptyList())
            .flatMapCompletable { locations ->
                locations.firstOrNull()?.let { location ->
                    userLocationDao.updateLocation(
                        location.copy(
                            isSubscribed = subscribed
                        )
                    )
                } ?: Completable.complete()
            }
    }

    /**
     * Emits nothing while no user location row exists.
     */
    override fun observeUserLocation(): Observable<UserLocation> {
        // Unlike the one-shot update methods, this keeps following the DAO stream, so each later
        // change to the row emits a new UserLocation. concatMapMaybe drops any emission whose list
        // is empty.
        return userLocationDao.observeLocations(999999L)
            .toObservable()
            .concatMapMaybe { locations -> FirstLocationMapper.firstLocation(locations)?.let { Maybe.just(it) } ?: Maybe.empty() }
    }

    /**
     * Returns the stored counter and saves that value plus one. With nothing stored, successive
     * calls return 1, 2, 3 and so on.
     */
    override fun nextRegionId(): Long {
            val lastUniqueId = preferences.getInt("next_unique_id", 1)
            saveNextUniqueId(lastUniqueId)
            return lastUniqueId.toLong()
        }

    /**
     * Sets every stored region's radius to KM_1, updating the regions one at a time with each
     * update awaited before the next. It then sets the user location's radius the same way. If
     * getAll emits nothing, only the user location is changed.
     */
    override suspend fun syncRegions() {
        regionDao.getAll().awaitFirstOrNull()?.forEach { region ->
            region.copy(radius = SearchRadius.KM_1.meters)
                .let { regionDao.updateRegions(it).await() }
        }
        setUserLocationRadius(SearchRadius.KM_1).await()
    }

    override fun addActionRegion(
        id: Long,
        searchQuery: String?,
        regionName: String,
        locationName: String,
        area: Area,
        subscribed: Boolean
    ): Single<ActionRegion> {
        // Builds the row from the area's centre and radius. The ActionRegion returned below takes
        // its id from the value emitted by insertRegion, not from the id argument.
        val room = RoomRegion(
            id = id,
            name = regionName,
            latitude = area.location.latitude,
            longitude = area.location.longitude,
            radius = area.radius,
            address = locationName,
            searchQuery = searchQuery,
            isSubscribed = subscribed
        )
        return regionDao.insertRegion(room)
            .map { ActionRegion(it, regionName, area, locationName, searchQuery, subscribed) }
    }

    override fun updateActionRegion(
        searchQuery: String?,
        actionRegion: ActionRegion,
        locationName: String,
        area: Area,
    ): Completable {
        // Starts from the stored row, so columns not set here, such as name and sortOrder, keep
        // their stored values. The subscription flag is taken from actionRegion, not from a
        // parameter.
        return regionDao.getRegionById(actionRegion.id).flatMapCompletable {
            regionDao.updateRegions(
                it
                    .copy(
                        latitude = area.location.latitude,
                        longitude = area.location.longitude,
                        radius = area.radius,
                        address = locationName,
                        searchQuery = searchQuery,
                        isSubscribed = actionRegion.subscribedForNotifications
                    )
            )
        }
    }

    /**
     * Writes each region's list position as its sortOrder, so the order passed here becomes the
     * order observeActionRegions emits. For example, [A, B, C] is stored with sortOrder 0, 1 and
     * 2.
     */
    override fun saveRegions(regions: List<ActionRegion>): Completable {
        return regionDao.updateRegions(
            *regions
                .mapIndexed { index, region ->
                    RoomRegion.fromActionRegion(region)
                        .copy(
                            sortOrder = index
                        )
                }
                .toTypedArray()
        )
    }

    override fun removeActionRegion(region: ActionRegion): Completable {
        return regionDao.deleteRegion(region.id)
    }

    /**
     * Writes the user-location row with id 999999 at latitude and longitude 0.0, a KM_1 radius and
     * subscribed set. The other user-location methods only change this row, and do nothing until
     * it exists.
     */
    override fun resetUserLocation(): Completable {
        return userLocationDao.insertLocation(RoomUserLocation(
            id = 999999L,
            latitude = 0.0,
            longitude = 0.0,
            radius = SearchRadius.KM_1.meters,
            isSubscribed = true
        ))
    }

    private object SortedRegionMapper {
        /**
         * Orders regions by ascending sortOrder before converting each one with toActionRegion.
         */
        fun sortedRegions(regions: List<RoomRegion>): List<ActionRegion> {
            return regions
                .sortedWith { o1, o2 ->
                    compareValues(
                        o1.sortOrder,
                        o2.sortOrder
                    )
                }
                .map { it.toActionRegion() }
        }
    }

    private object FirstLocationMapper {
        /**
         * Only the first row of the list is used. Its flat latitude, longitude and radius columns
         * are nested into an Area holding a Location, and null is returned for an empty list.
         */
        fun firstLocation(locations: List<RoomUserLocation>): UserLocation? {
            return locations.firstOrNull()
                ?.let { location ->
                    UserLocation(
                        area = Area(
                            location = Location(
                                latitude = location.latitude,
                                longitude = location.longitude
                            ),
                            radius = location.radius
                        ),
                        isSubscribed = location.isSubscribed
                    )
                }
        }
    }

    private object NonEmptyRegionsCheck {
        fun isNonEmpty(locations: List<RoomUserLocation>): Boolean {
            return locations.isNotEmpty()
        }
    }

    companion object {
        
    }
}
