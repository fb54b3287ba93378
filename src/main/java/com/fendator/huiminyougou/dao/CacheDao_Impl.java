/*
 * Implements the cache DAO with prepared SQL. Three adapters, built once in the constructor, bind
 * a CacheEntity's key and value to the insert, delete and update statements, and each batch method
 * runs its adapter inside one transaction. The two queries borrow a pooled RoomSQLiteQuery, read
 * rows by column index, and close the cursor and release the statement in finally.
 */
package com.fendator.huiminyougou.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.fendator.huiminyougou.domain.CacheEntity;

@SuppressWarnings("unchecked")
public class CacheDao_Impl implements CacheDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfCacheEntity;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfCacheEntity;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfCacheEntity;

  public CacheDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfCacheEntity = new EntityInsertionAdapter<CacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate key fail with a constraint error. Inside insertCaches this
        // ends the transaction without a commit, so earlier rows from the same call are rolled
        // back.
        return "INSERT OR ABORT INTO `cache`(`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntity value) {
        // Placeholders are 1-based; a null key is bound as NULL, which the NOT NULL primary key
        // then rejects.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.deletionAdapterOfCacheEntity = new EntityDeletionOrUpdateAdapter<CacheEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the value field is ignored, and a key with no row deletes
        // nothing.
        return "DELETE FROM `cache` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.updateAdapterOfCacheEntity = new EntityDeletionOrUpdateAdapter<CacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice: slot 1 sets the new key and slot 3 selects the row. Both come
        // from the same entity, so an update never moves a row to a different key.
        return "UPDATE OR ABORT `cache` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
      }
    };
  }

  @Override
  public void insertCaches(CacheEntity... cache) {
    // beginTransaction comes before try, so endTransaction only runs for a transaction that
    // actually began. setTransactionSuccessful is reached only if every row succeeds; otherwise
    // endTransaction rolls back.
    db.beginTransaction();
    try {
      insertionAdapterOfCacheEntity.insert(cache);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteCaches(CacheEntity... cache) {
    db.beginTransaction();
    try {
      // handleMultiple runs the prepared statement once per entity, and entities whose key matches
      // no row change nothing.
      deletionAdapterOfCacheEntity.handleMultiple(cache);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateCaches(CacheEntity... cache) {
    db.beginTransaction();
    try {
      updateAdapterOfCacheEntity.handleMultiple(cache);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public CacheEntity findByKey(String key) {
    final String _sql = "SELECT * FROM cache WHERE `key` = ? LIMIT 0,1";
    // acquire takes a pooled statement sized for one argument; the release in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up once before reading; getColumnIndexOrThrow throws if the
      // result lacks the column.
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final CacheEntity _result;
      // For example, findByKey("token") with no matching row leaves the cursor empty, so the
      // result is null.
      if(_cursor.moveToFirst()) {
        _result = new CacheEntity();
        _result.setKey(_cursor.getString(_cursorIndexOfKey));
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CacheEntity[] findAll() {
    final String _sql = "SELECT * FROM cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // The array is sized from the cursor count before the loop, and each row fills one slot; an
      // empty table gives an empty array, not null.
      final CacheEntity[] _result = new CacheEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final CacheEntity _item;
        _item = new CacheEntity();
        _item.setKey(_cursor.getString(_cursorIndexOfKey));
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
