/*
 * Declares the Room queries for the user-location table. Reads come back as a Flowable that emits
 * again on table changes, and writes as Completables that run when subscribed.
 */
package app.location.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.room.RoomUserLocation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The user's own location; the repository keeps it as the single row with id 999999.
 */
@Dao
interface UserLocationDao {
    /** Emits the matching rows (empty when there is none) now and after every change. */
    @Query("SELECT * FROM RoomUserLocation WHERE id = :id")
    fun observeLocations(id: Long): Flowable<List<RoomUserLocation>>

    /**
     * Matches the row by primary key. When no row has that key nothing changes and the Completable
     * still completes, unlike insertLocation, which adds the row.
     */
    @Update
    fun updateLocation(location: RoomUserLocation): Completable

    /** Replaces a row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(location: RoomUserLocation): Completable
}
