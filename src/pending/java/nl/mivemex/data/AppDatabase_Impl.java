package nl.mivemex.data;

import androidx.room.InvalidationTracker;

import app.location.db.RegionDao;
import app.location.db.RegionDaoImpl;
import app.location.db.UserLocationDao;
import app.location.db.UserLocationDaoImpl;

import database.DatabaseConfiguration;
import database.OpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.Migration;
import migration.MigrationSpec;

import schema.SchemaUtils;
import schema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * Database with two tables, RoomRegion and RoomUserLocation, at version 1. It has no views, no FTS
 * shadow tables and no auto-migrations.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile RegionDao _regionDao;

  private volatile UserLocationDao _userLocationDao;

  /**
   * Double-checked lock on this with a volatile field, so each database hands out a single
   * RegionDaoImpl.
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
   * Same pattern as getRegionDao: one UserLocationDaoImpl per database, built on first use.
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
    // The shadow-table and view maps are empty. Only the two named tables are tracked, and their
    // names must match the CREATE TABLE statements.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomRegion","RoomUserLocation");
  }

  @Override
  protected SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 here is the schema version. The first hash string after the delegate must stay in step
    // with the identity_hash inserted into room_master_table below.
    final OpenHelper _openCallback = new OpenHelper(config, new OpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SqlDatabase _db) {
        // Column names, types and NOT NULL flags here must agree with onValidateSchema. Otherwise
        // a freshly created database fails its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomRegion` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT NOT NULL, `searchQuery` TEXT, `sortOrder` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomUserLocation` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, however many times it runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00e7cf661e117242cbf4c60fa6ab6a99')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RoomRegion`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomUserLocation`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SqlDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before the invalidation tracker is initialised and before the callbacks
      // run, so both can use it.
      @Override
      public void onOpen(SqlDatabase _db) {
        mDatabase = _db;
        initInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SqlDatabase _db) {
      }

      @Override
      public void onPostMigrate(SqlDatabase _db) {
        SchemaUtils.afterMigration(_db);
      }

      // Compares each expected table with what TableSchema.read finds. It returns on the first
      // mismatch, so RoomUserLocation is not checked if RoomRegion fails.
      @Override
      public OpenHelper.ValidationResult onValidateSchema(SqlDatabase _db) {
        // The capacity of 9 equals the number of columns put below; for RoomUserLocation it is 5.
        final HashMap<String, TableSchema.Column> _columnsRoomRegion = new HashMap<String, TableSchema.Column>(9);
        // The third argument mirrors NOT NULL in the CREATE statement. The fourth is 1 only for
        // id, the PRIMARY KEY column.
        _columnsRoomRegion.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomRegion.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        _columnsRoomRegion.put("latitude", new TableSchema.Column("latitude", "REAL", true, 0, null, 1));
        _columnsRoomRegion.put("longitude", new TableSchema.Column("longitude", "REAL", true, 0, null, 1));
        _columnsRoomRegion.put("radius", new TableSchema.Column("radius", "INTEGER", true, 0, null, 1));
        _columnsRoomRegion.put("address", new TableSchema.Column("address", "TEXT", true, 0, null, 1));
        // searchQuery is the only column with false here, matching the only column declared
        // without NOT NULL.
        _columnsRoomRegion.put("searchQuery", new TableSchema.Column("searchQuery", "TEXT", false, 0, null, 1));
        _columnsRoomRegion.put("sortOrder", new TableSchema.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsRoomRegion.put("isSubscribed", new TableSchema.Column("isSubscribed", "INTEGER", true, 0, null, 1));
        // The sets are empty because neither table declares foreign keys or indices. Adding one to
        // the CREATE statement means adding it here too.
        final HashSet<TableSchema.ForeignKey> _foreignKeysRoomRegion = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesRoomRegion = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoRoomRegion = new TableSchema("RoomRegion", _columnsRoomRegion, _foreignKeysRoomRegion, _indicesRoomRegion);
        final TableSchema _existingRoomRegion = TableSchema.read(_db, "RoomRegion");
        // The error message carries the expected and the found schema, so a mismatch shows both.
        if (!_infoRoomRegion.equals(_existingRoomRegion)) {
          return new OpenHelper.ValidationResult(false, "RoomRegion(nl.mivemex.data.region.model.RoomRegion).\n"
                  + " Expected:\n" + _infoRoomRegion + "\n"
                  + " Found:\n" + _existingRoomRegion);
        }
        final HashMap<String, TableSchema.Column> _columnsRoomUserLocation = new HashMap<String, TableSchema.Column>(5);
        _columnsRoomUserLocation.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomUserLocation.put("latitude", new TableSchema.Column("latitude", "REAL", true, 0, null, 1));
        _columnsRoomUserLocation.put("longitude", new TableSchema.Column("longitude", "REAL", true, 0, null, 1));
        _columnsRoomUserLocation.put("radius", new TableSchema.Column("radius", "INTEGER", true, 0, null, 1));
        _columnsRoomUserLocation.put("isSubscribed", new TableSchema.Column("isSubscribed", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysRoomUserLocation = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesRoomUserLocation = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoRoomUserLocation = new TableSchema("RoomUserLocation", _columnsRoomUserLocation, _foreignKeysRoomUserLocation, _indicesRoomUserLocation);
        final TableSchema _existingRoomUserLocation = TableSchema.read(_db, "RoomUserLocation");
        if (!_infoRoomUserLocation.equals(_existingRoomUserLocation)) {
          return new OpenHelper.ValidationResult(false, "RoomUserLocation(nl.mivemex.data.region.model.RoomUserLocation).\n"
                  + " Expected:\n" + _infoRoomUserLocation + "\n"
                  + " Found:\n" + _existingRoomUserLocation);
        }
        // Success only when both tables match exactly.
        return new OpenHelper.ValidationResult(true, null);
      }
    }, "00e7cf661e117242cbf4c60fa6ab6a99", "fd54db8a9456e9da5761e0db82bef458");
    final SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SqlOpenHelper _helper = config.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Always returns an empty list, so any migration between versions must come from elsewhere.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends MigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Each DAO is paired with the converter classes its implementation reports as required.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RegionDao.class, RegionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserLocationDao.class, UserLocationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
