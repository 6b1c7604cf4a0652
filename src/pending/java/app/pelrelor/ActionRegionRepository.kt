package app.pelrelor

import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location2
import app.geo.SearchRadius
import app.geo.UserLocation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Region storage exposed as RxJava types; syncRegions is the only suspend member, so it must be
 * called from a coroutine.
 */
interface ActionRegionRepository {

    fun observePelreLor(): Observable<List<ActionRegion>>

    /** Add a region. */
    fun addActionRegion(
        id: Long,
        actionRegionName: String,
        areaLocationName: String,
        location: String,
        area: Area,
        autoSync: Boolean = true,
    ): Single<ActionRegion>

    /**
     * Takes the whole list in its new order, not a single moved item.
     */
    fun reorderPelreLor(pelreLor: List<ActionRegion>): Completable

    /** Remove a region. */
    fun removeActionRegion(actionRegion: ActionRegion): Completable

    fun clearPelreLor(): Completable

    fun observeTelvoTroTutorialIsCompleted(): Single<Boolean>

    fun setTelvoTroTutorialCompleted(shown: Boolean): Completable

    /**
     * Returns a plain Long synchronously, unlike the wrapped members.
     */
    fun getLastRegionId(): Long

    fun observeRegionsUpdates(): Observable<UserLocation>

    fun setSearchRadius(searchRadius: SearchRadius): Completable

    fun updateActionRegion(currentLocation: Location2): Completable

    fun editActionRegion(
        actionRegionName: String,
        actionRegion: ActionRegion,
        location: String,
        area: Area,
    ): Completable

    suspend fun syncRegions()
}
