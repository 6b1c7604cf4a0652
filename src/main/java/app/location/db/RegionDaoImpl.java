/*
 * Gives the region table its Rx-returning reads and writes on top of a RoomDatabase. The
 * constructor prepares three entity adapters and a shared delete statement. bindRegion fills
 * statements in column order and readRegion reverses it, so these two and the SQL column lists
 * must stay in step. Writes run only when subscribed, each inside one transaction, and getAll
 * queries again whenever the RoomRegion table changes.
 */
package app.location.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.room.RoomRegion;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.6-style implementation of {@link RegionDao} (written out; no annotation processing runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDaoImpl implements RegionDao {
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so an existing id makes the insert fail and roll back rather than
  // replace the row.
  private final EntityInsertionAdapter<RoomRegion> __insertionAdapterOfRoomRegion;

  private final EntityDeletionOrUpdateAdapter<RoomRegion> __deletionAdapterOfRoomRegion;

  private final EntityDeletionOrUpdateAdapter<RoomRegion> __updateAdapterOfRoomRegion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRegion;

  public RegionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomRegion = new EntityInsertionAdapter<RoomRegion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `RoomRegion` (`id`,`name`,`latitude`,`longitude`,`radius`,`address`,`searchQuery`,`sortOrder`,`isSubscribed`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoomRegion entity) {
        bindRegion(statement, entity);
      }
    };
    this.__deletionAdapterOfRoomRegion = new EntityDeletionOrUpdateAdapter<RoomRegion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RoomRegion` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoomRegion entity) {
        // Deletion matches on the primary key alone, so the other fields of the passed region do
        // not matter.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRoomRegion = new EntityDeletionOrUpdateAdapter<RoomRegion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RoomRegion` SET `id` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`address` = ?,`searchQuery` = ?,`sortOrder` = ?,`isSubscribed` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoomRegion entity) {
        bindRegion(statement, entity);
        // Parameter 10 is the WHERE id. The same id is also bound to parameter 1, so a row keeps
        // its id: for an entity with id 5 this runs SET id = 5, ... WHERE id = 5.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteRegion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IS compares like = for non-null values, and the id is bound as a long, so it behaves as
        // = here.
        final String _query = "DELETE FROM RoomRegion WHERE id IS ?";
        return _query;
      }
    };
  }

  // Indices 1 to 9 follow the column list of the insert and update SQL. Name and address go
  // through bindString, so they must be non-null, while searchQuery is the one nullable column and
  // gets bindNull. isSubscribed is stored as 1 or 0 because SQLite has no boolean type, and
  // readRegion turns it back with != 0.
  private static void bindRegion(final SupportSQLiteStatement statement, final RoomRegion entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindDouble(3, entity.getLatitude());
    statement.bindDouble(4, entity.getLongitude());
    statement.bindLong(5, entity.getRadius());
    statement.bindString(6, entity.getAddress());
    if (entity.getSearchQuery() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSearchQuery());
    }
    statement.bindLong(8, entity.getSortOrder());
    final int _tmp = entity.isSubscribed() ? 1 : 0;
    statement.bindLong(9, _tmp);
  }

  @Override
  public Single<Long> insertRegion(final RoomRegion region) {
    // fromCallable defers the insert until subscription and runs it on the subscriber's thread;
    // the Single emits the new row id.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomRegion.insertAndReturnId(region);
          // Marking success before endTransaction is what commits. An exception skips this line,
          // so the finally rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll(final RoomRegion... regions) {
    // All regions are deleted in one transaction, all or none. A region without a row deletes
    // nothing and is not an error, and an empty array just commits an empty transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomRegion.handleMultiple(regions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateRegions(final RoomRegion... regions) {
    // Uses the same all-or-none transaction as deleteAll. Regions without a matching row change
    // nothing, and UPDATE OR ABORT fails the whole batch if a row's new values break a constraint.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomRegion.handleMultiple(regions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteRegion(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound inside call, so it is held only while the delete
        // runs, and the outer finally releases it even when the delete throws. A missing id
        // deletes nothing and still completes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRegion.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<RoomRegion>> getAll() {
    // There is no ORDER BY, so rows come in the order SQLite returns them; sortOrder is only read,
    // not used to sort.
    final String _sql = "SELECT * FROM RoomRegion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the callable once on subscription and again each time the RoomRegion table
    // is invalidated. The false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"RoomRegion"}, new Callable<List<RoomRegion>>() {
      @Override
      @NonNull
      public List<RoomRegion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RoomRegion> _result = new ArrayList<RoomRegion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRegion(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query runs again for every table change, so its pooled statement is returned only
        // when the callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<RoomRegion> getRegionById(final long id) {
    final String _sql = "SELECT * FROM RoomRegion WHERE id IS ?";
    // The statement is acquired and bound when getRegionById is called, not on subscription, so
    // the id is fixed in the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<RoomRegion>() {
      @Override
      public RoomRegion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RoomRegion _result;
          if (_cursor.moveToFirst()) {
            _result = readRegion(_cursor);
          } else {
            // Returning null makes Maybe.fromCallable complete empty, so a missing id gives an
            // empty Maybe, not an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static RoomRegion readRegion(final Cursor _cursor) {
    // Columns are looked up by name, so SELECT * works whatever the table's column order; a
    // missing column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
    final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
    final String _tmpSearchQuery;
    if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
      _tmpSearchQuery = null;
    } else {
      _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
    }
    // The argument order must match RoomRegion's constructor. Radius is read as a long and
    // sortOrder as an int.
    return new RoomRegion(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfName),
        _cursor.getDouble(_cursorIndexOfLatitude),
        _cursor.getDouble(_cursorIndexOfLongitude),
        _cursor.getLong(_cursorIndexOfRadius),
        _cursor.getString(_cursorIndexOfAddress),
        _tmpSearchQuery,
        _cursor.getInt(_cursorIndexOfSortOrder),
        _cursor.getInt(_cursorIndexOfIsSubscribed) != 0);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
