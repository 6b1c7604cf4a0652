/*
 * Room DAO for RoomRegion rows, exposing reads and writes as RxJava streams.
 */
package app.location.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.room.RoomRegion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface RegionDao {
    /**
     * Room re-emits the full list whenever the table changes.
     */
    @Query("SELECT * FROM RoomRegion")
    fun getAll(): Flowable<List<RoomRegion>>

    /**
     * Completes empty when no row has this id.
     */
    @Query("SELECT * FROM RoomRegion WHERE id IS :id")
    fun getRegionById(id: Long): Maybe<RoomRegion>

    /**
     * Emits the row id of the inserted region.
     */
    @Insert
    fun insertRegion(region: RoomRegion): Single<Long>

    /** Rows are matched by primary key; a region that is not stored is left out. */
    @Update
    fun updateRegions(vararg regions: RoomRegion): Completable

    @Query("DELETE FROM RoomRegion WHERE id IS :id")
    fun deleteRegion(id: Long): Completable

    /**
     * Deletes only the given rows, matched by primary key.
     */
    @Delete
    fun deleteAll(vararg regions: RoomRegion): Completable
}
