/*
 * Room database for regions and the user's location, cached once per application context.
 * getInstance builds or reuses it under a lock; the DAO getters work on its tables, and
 * clearAllTables empties both in one transaction, then compacts the file.
 */
package nl.mivemex.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.location.db.RegionDao
import app.location.db.UserLocationDao
import app.room.RoomRegion
import app.room.RoomUserLocation

/**
 * The app's Room database: regions and the user's location. Its implementation is the written-out
 * [AppDatabase_Impl] (version 1), which Room finds by name.
 */
@Database(entities = [RoomRegion::class, RoomUserLocation::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getRegionDao(): RegionDao

    abstract fun getUserLocationDao(): UserLocationDao

    /** Empties both tables in one transaction (RoomDatabase asks for it; the Impl leaves it out). */
    override fun clearAllTables() {
        // Throws on the main thread; the builder in getInstance does not allow main-thread
        // queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `RoomRegion`")
            db.execSQL("DELETE FROM `RoomUserLocation`")
            setTransactionSuccessful()
        } finally {
            // Runs even when a delete throws: with no setTransactionSuccessful the deletes roll
            // back, yet the checkpoint and VACUUM still run before the exception propagates.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call sits in
            // an outer transaction that endTransaction left open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    companion object {
        const val NAME = "mivemex.db"

        private var instance: AppDatabase? = null
        private var owner: Context? = null

        /**
         * One database per application, so every DAO sees the changes of the others. A new
         * application (each Robolectric test has its own) gets its own database.
         */
        fun getInstance(context: Context): AppDatabase = synchronized(this) {
            val appContext = context.applicationContext
            // Reused only for the very same application context; e.g. two activities of one app
            // share one database.
            instance?.takeIf { owner === appContext }
                ?: Room.databaseBuilder(appContext, AppDatabase::class.java, NAME)
                    .build()
                    .also { instance = it; owner = appContext }
        }
    }
}
