/*
 * Stores and reads search-history rows through Room. The constructor builds a reusable insert
 * adapter and a shared delete statement on the given database, and each method runs its SQL
 * against that same database. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached. Reads acquire a pooled query, map cursor columns onto
 * SearchHistoryEntity objects, and release both cursor and query in finally blocks.
 */
package com.fendator.huiminyougou.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.fendator.huiminyougou.domain.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfSearchHistoryEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next rowid; a nonzero id is
        // inserted as given, and if that id already exists OR ABORT makes the insert fail.
        return "INSERT OR ABORT INTO `search_history`(`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        // Binding index 1 is the id column and index 2 is name, matching the column order in the
        // query above.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void insertSearchHistory(SearchHistoryEntity searchHistory) {
    db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back before the exception propagates.
      insertionAdapterOfSearchHistoryEntity.insert(searchHistory);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteHistory() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is not returned to the pool while still in use.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteHistory.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public SearchHistoryEntity getSearchHistory(String name) {
    final String _sql = "SELECT * FROM search_history WHERE name = ? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      // Binding NULL makes the condition name = NULL, which SQL never treats as true, so a null
      // name always yields null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final SearchHistoryEntity _result;
      // Only the first matching row is read because of LIMIT 0,1; no match returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        _result = new SearchHistoryEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setName(_cursor.getString(_cursorIndexOfName));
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
  public List<SearchHistoryEntity> getAllSearchHistory() {
    final String _sql = "SELECT * FROM search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryEntity _item;
        _item = new SearchHistoryEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
