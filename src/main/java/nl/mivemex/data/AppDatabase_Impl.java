/*
 * Room database implementation with two tables, RoomRegion and RoomUserLocation, at schema version
 * 1. The DAO getters build one RegionDaoImpl and one UserLocationDaoImpl on first use and then
 * return the same instances. createOpenHelper wires a RoomOpenHelper delegate that creates, drops
 * and checks the schema and forwards lifecycle events to registered callbacks. The invalidation
 * tracker observes both tables, and the class declares no auto-migrations, no auto-migration
 * specs, and one converter list per DAO.
 */
package nl.mivemex.data;

import androidx.room.InvalidationTracker;

import app.location.db.RegionDao;
import app.location.db.RegionDaoImpl;
import app.location.db.UserLocationDao;
import app.location.db.UserLocationDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO built under the lock is seen by threads taking the unlocked fast path.
   */
  private volatile RegionDao _regionDao;

  private volatile UserLocationDao _userLocationDao;

  /**
   * Returns the cached DAO without locking when present; otherwise it locks on the database
   * object, which getUserLocationDao also uses, builds the DAO if still null, and returns it, so
   * every call gets the same instance.
   */
  @Override
  public RegionDao getRegionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDaoImpl(this);
        }
        return _regionDao;
      }
    }
  }

  /**
   * Same lazy, lock-on-this pattern as getRegionDao, building one UserLocationDaoImpl per
   * database.
   */
  @Override
  public UserLocationDao getUserLocationDao() {
    if (_userLocationDao != null) {
      return _userLocationDao;
    } else {
      synchronized(this) {
        if(_userLocationDao == null) {
          _userLocationDao = new UserLocationDaoImpl(this);
        }
        return _userLocationDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables or views, so only the two named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE statements below, or changes to a table would not
    // reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomRegion","RoomUserLocation");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1; the two strings after it go to RoomOpenHelper as
    // the current and legacy identity hashes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key with no AUTOINCREMENT; searchQuery is the only column that allows
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomRegion` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT NOT NULL, `searchQuery` TEXT, `sortOrder` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomUserLocation` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash; the value inserted below is the same
        // string passed to RoomOpenHelper as its first hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00e7cf661e117242cbf4c60fa6ab6a99')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two data tables, not room_master_table, then tells each callback of the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `RoomRegion`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomUserLocation`");
        // mCallbacks stays null when no callbacks were added, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards to callbacks; the tables themselves are made in createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker set up on this connection before any
        // callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers left in the database; neither table here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table with what TableInfo.read finds. It returns on the first
      // mismatch, so RoomUserLocation is not checked if RoomRegion fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes name, type, notNull, primary-key position, default value and
        // created-from; for example id has primary-key position 1 while the other eight columns
        // have 0, and searchQuery alone has notNull false.
        final HashMap<String, TableInfo.Column> _columnsRoomRegion = new HashMap<String, TableInfo.Column>(9);
        _columnsRoomRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomRegion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRoomRegion.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsRoomRegion.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsRoomRegion.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        _columnsRoomRegion.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsRoomRegion.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", false, 0, null, 1));
        _columnsRoomRegion.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsRoomRegion.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomRegion = new TableInfo("RoomRegion", _columnsRoomRegion, _foreignKeysRoomRegion, _indicesRoomRegion);
        // Reads the table as it exists on disk; equals compares columns, foreign keys and indices,
        // and both sets here are empty.
        final TableInfo _existingRoomRegion = TableInfo.read(_db, "RoomRegion");
        if (!_infoRoomRegion.equals(_existingRoomRegion)) {
          // The message holds the expected and found descriptions, so a schema mismatch on open
          // reports what differs.
          return new RoomOpenHelper.ValidationResult(false, "RoomRegion(nl.mivemex.data.region.model.RoomRegion).\n"
                  + " Expected:\n" + _infoRoomRegion + "\n"
                  + " Found:\n" + _existingRoomRegion);
        }
        // Capacity 5 matches the five columns of RoomUserLocation; id again is the sole
        // primary-key column.
        final HashMap<String, TableInfo.Column> _columnsRoomUserLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsRoomUserLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomUserLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsRoomUserLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsRoomUserLocation.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        _columnsRoomUserLocation.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomUserLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomUserLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomUserLocation = new TableInfo("RoomUserLocation", _columnsRoomUserLocation, _foreignKeysRoomUserLocation, _indicesRoomUserLocation);
        final TableInfo _existingRoomUserLocation = TableInfo.read(_db, "RoomUserLocation");
        if (!_infoRoomUserLocation.equals(_existingRoomUserLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomUserLocation(nl.mivemex.data.region.model.RoomUserLocation).\n"
                  + " Expected:\n" + _infoRoomUserLocation + "\n"
                  + " Found:\n" + _existingRoomUserLocation);
        }
        // Reached only when both tables match the expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "00e7cf661e117242cbf4c60fa6ab6a99", "fd54db8a9456e9da5761e0db82bef458");
    // The database file name comes from config; a null name gives an in-memory database under
    // SupportSQLiteOpenHelper rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper, and the delegate callbacks above run when the
    // database is first opened, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations; a new empty list is returned on each call.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, since no AutoMigrationSpec classes are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter list its implementation reports, so Room can check
    // that those converters were supplied.
    _typeConvertersMap.put(RegionDao.class, RegionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserLocationDao.class, UserLocationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
