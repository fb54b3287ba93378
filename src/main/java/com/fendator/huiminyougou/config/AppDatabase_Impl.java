/*
 * Concrete database class that tells Room how to create, drop, validate and clear the user, cache
 * and search_history tables, and hands out one lazily built DAO per table. createOpenHelper wraps
 * a RoomOpenHelper delegate for schema version 1 in the configured SQLite helper, and Room calls
 * the delegate's hooks as the file is created, opened or migrated. RoomOpenHelper compares the
 * identity hash stored in room_master_table with the one passed to it when the database opens. The
 * DAO getters use this object as their lock and the volatile fields as their cache.
 */
package com.fendator.huiminyougou.config;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.fendator.huiminyougou.dao.CacheDao;
import com.fendator.huiminyougou.dao.CacheDao_Impl;
import com.fendator.huiminyougou.dao.SearchHistoryDao;
import com.fendator.huiminyougou.dao.SearchHistoryDao_Impl;
import com.fendator.huiminyougou.dao.UserDao;
import com.fendator.huiminyougou.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances built on first request; volatile so a thread that skips the lock still
   * sees a fully constructed instance.
   */
  private volatile UserDao _userDao;

  private volatile CacheDao _cacheDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version Room checks against the file; the two
    // trailing strings are the identity hash and the legacy hash that RoomOpenHelper compares with
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps each statement harmless on a database that already has the table.
        // Besides id, isLogin is the only user column declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `username` TEXT, `realname` TEXT, `password` TEXT, `salt` TEXT, `degree` INTEGER, `sex` INTEGER, `age` INTEGER, `phone` TEXT, `status` INTEGER, `isLogin` INTEGER NOT NULL, `token` TEXT, `imageUrl` TEXT, `rcToken` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table holds a single row with id 42; INSERT OR REPLACE overwrites that row
        // instead of failing when it already exists.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"89b366206935aff00c263398eb48f2a2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only the three entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `cache`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the builder and may be null when none were
        // added; each one is told in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database for RoomDatabase, then sets up change tracking on it before
        // any registered callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, reads each table's real schema with TableInfo.read and compares it with
      // the expected columns, foreign keys and indices. The first mismatch throws
      // IllegalStateException naming the table and printing both shapes. In each TableInfo.Column
      // the boolean means NOT NULL and the last number is the primary-key position, so id is key
      // column 1 and every other column is 0.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(15);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUser.put("realname", new TableInfo.Column("realname", "TEXT", false, 0));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUser.put("salt", new TableInfo.Column("salt", "TEXT", false, 0));
        _columnsUser.put("degree", new TableInfo.Column("degree", "INTEGER", false, 0));
        _columnsUser.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        // isLogin is expected NOT NULL, so a migration that leaves it nullable fails here.
        _columnsUser.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", true, 0));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUser.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsUser.put("rcToken", new TableInfo.Column("rcToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.fendator.huiminyougou.domain.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(2);
        // key is the primary key, stored as TEXT NOT NULL.
        _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsCache.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(_db, "cache");
        if (! _infoCache.equals(_existingCache)) {
          throw new IllegalStateException("Migration didn't properly handle cache(com.fendator.huiminyougou.domain.CacheEntity).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle search_history(com.fendator.huiminyougou.domain.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
      }
    }, "89b366206935aff00c263398eb48f2a2", "4c84f788973298adb6354b68c48b6ad6");
    // The helper opens the file named in the configuration and routes create, open and migrate
    // events to the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes are tracked for change notifications; each name must match a
    // table created above.
    return new InvalidationTracker(this, "user","cache","search_history");
  }

  /**
   * Deletes every row of the three tables in one transaction. After the transaction ends, a full
   * WAL checkpoint flushes the log into the main file, and VACUUM then shrinks it. VACUUM is
   * skipped while an outer transaction is still open, because SQLite rejects it inside a
   * transaction.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, as
    // DatabaseSession does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `cache`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // query returns a cursor that must be closed even though its rows are not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second check inside
   * the lock stops two threads from each building a UserDao_Impl.
   */
  @Override
  public UserDao mUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same pattern as mUserDao, guarding its own field.
   */
  @Override
  public CacheDao mCacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }

  /**
   * Same pattern as mUserDao, guarding its own field.
   */
  @Override
  public SearchHistoryDao mSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
