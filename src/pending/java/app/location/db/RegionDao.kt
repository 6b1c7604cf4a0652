package app.location.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.room.RoomRegion
import Y6.b_2
import Y6.f_2
import Y6.j_2
import Y6.s_2

@Dao
interface RegionDao {
    @Query("SELECT * FROM region")
    fun getAll(): f_2<List<RoomRegion>>

    /**
     * With a non-null id, SQLite's IS behaves like "=".
     */
    @Query("SELECT * FROM region WHERE id IS :id")
    fun findById(id: Long): j_2<RoomRegion>

    @Insert
    fun insert(region: RoomRegion): s_2<Long>

    @Query("DELETE FROM region WHERE id IS :id")
    fun deleteById(id: Long): b_2

    /**
     * Deletes only the given rows, matched by primary key.
     */
    @Delete
    fun deleteAll(vararg regions: RoomRegion): b_2
}
