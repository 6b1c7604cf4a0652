/*
 * Declares a storage contract for action regions and the user's location, exposing ongoing changes
 * as RxJava Observables, one-shot results as Single and write-only operations as Completable, plus
 * one coroutine-based sync.
 */
package app.region

import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location
import app.geo.SearchRadius
import app.geo.UserLocation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ActionRegionRepository {

    fun observeActionRegions(): Observable<List<ActionRegion>>

    /** Add a region. */
    fun addActionRegion(
        regionId: Long,
        geoInfo: String?,
        regionName: String,
        locationName: String,
        area: Area,
        subscribed: Boolean = true,
    ): Single<ActionRegion>

    fun saveRegions(regions: List<ActionRegion>): Completable

    /** Remove a region. */
    fun removeActionRegion(actionRegion: ActionRegion): Completable

    fun resetUserLocation(): Completable

    fun hasUserLocation(): Single<Boolean>

    fun setUserLocationSubscribed(subscribed: Boolean): Completable

    /**
     * Returns a plain Long synchronously rather than a reactive type, while addActionRegion takes
     * its regionId from the caller.
     */
    fun nextRegionId(): Long

    fun observeUserLocation(): Observable<UserLocation>

    /** Sets the radius of the user's location. */
    fun setUserLocationRadius(newRadius: SearchRadius): Completable

    fun updateUserLocation(currentLocation: Location): Completable

    fun updateActionRegion(
        searchQueryUsed: String?,
        region: ActionRegion,
        locationName: String,
        area: Area,
    ): Completable

    /**
     * Declared suspend, so it must be called from a coroutine, unlike the Rx-based members above.
     */
    suspend fun syncRegions()
}
