/*
 * Persists and reads RoomUserLocation rows through a RoomDatabase. Two statement adapters are
 * built once in the constructor: one holds the insert SQL and one holds the update SQL, and both
 * use bindLocation for the five column values. insertLocation and updateLocation each wrap one
 * adapter call in a transaction inside a deferred Completable, so nothing is written until the
 * Completable is subscribed. observeLocations binds the id once and returns a Flowable that runs
 * the query again each time the RoomUserLocation table changes.
 */
package app.location.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.room.RoomUserLocation;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.6-style implementation of {@link UserLocationDao} (written out; no annotation processing
 * runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserLocationDaoImpl implements UserLocationDao {
  // Database that every adapter and query runs against; the transactions below are opened and
  // closed on it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes with an existing row on a unique column
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<RoomUserLocation> __insertionAdapterOfRoomUserLocation;

  // Rewrites every column of the row whose id matches the entity's id; if no row has that id,
  // nothing changes.
  private final EntityDeletionOrUpdateAdapter<RoomUserLocation> __updateAdapterOfRoomUserLocation;

  public UserLocationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomUserLocation = new EntityInsertionAdapter<RoomUserLocation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RoomUserLocation` (`id`,`latitude`,`longitude`,`radius`,`isSubscribed`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoomUserLocation entity) {
        bindLocation(statement, entity);
      }
    };
    this.__updateAdapterOfRoomUserLocation = new EntityDeletionOrUpdateAdapter<RoomUserLocation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RoomUserLocation` SET `id` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`isSubscribed` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoomUserLocation entity) {
        bindLocation(statement, entity);
        // Position 6 is the WHERE id placeholder, and positions 1 to 5 come from bindLocation. For
        // an entity with id 7, both the SET id and the WHERE id get 7, so the row keeps its id.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // Binds the five columns in the column order of both SQL strings, and the update relies on that
  // order for its first five placeholders. Example: id 7, latitude 52.1, longitude 4.3, radius 500
  // and subscribed true bind 7, 52.1, 4.3, 500, 1.
  private static void bindLocation(final SupportSQLiteStatement statement,
      final RoomUserLocation entity) {
    statement.bindLong(1, entity.getId());
    statement.bindDouble(2, entity.getLatitude());
    statement.bindDouble(3, entity.getLongitude());
    statement.bindLong(4, entity.getRadius());
    // isSubscribed is stored as an integer, 1 for true and 0 for false; observeLocations reads any
    // non-zero value back as true.
    final int _tmp = entity.isSubscribed() ? 1 : 0;
    statement.bindLong(5, _tmp);
  }

  @Override
  public Completable insertLocation(final RoomUserLocation location) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in the
        // finally block rolls the write back, and the exception becomes the Completable's error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomUserLocation.insert(location);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateLocation(final RoomUserLocation location) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that count is dropped, so updating an
          // id with no row completes without error.
          __updateAdapterOfRoomUserLocation.handle(location);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<RoomUserLocation>> observeLocations(final long id) {
    final String _sql = "SELECT * FROM RoomUserLocation WHERE id = ?";
    // The statement is acquired and bound once here and reused by every later run of the query
    // below, which is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false runs the query outside a transaction; the table list makes the Flowable query
    // again after each change to RoomUserLocation.
    return RxRoom.createFlowable(__db, false, new String[] {"RoomUserLocation"}, new Callable<List<RoomUserLocation>>() {
      @Override
      @NonNull
      public List<RoomUserLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
          // When no row matches, the result is an empty list, never null.
          final List<RoomUserLocation> _result = new ArrayList<RoomUserLocation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new RoomUserLocation(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.getDouble(_cursorIndexOfLatitude),
                _cursor.getDouble(_cursorIndexOfLongitude),
                _cursor.getLong(_cursorIndexOfRadius),
                _cursor.getInt(_cursorIndexOfIsSubscribed) != 0));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a long, a double or a boolean, so no type
  // converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
