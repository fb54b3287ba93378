/*
 * Maps UserEntity objects to and from rows of the `user` table through one RoomDatabase. The
 * constructor builds three statement adapters (insert, delete by id, update by id) plus one shared
 * statement that sets isLogin on every row. Each write method runs its adapter or statement inside
 * a transaction that commits only if setTransactionSuccessful is reached before endTransaction, so
 * a thrown error rolls the whole call back. Each read method binds its argument into a pooled
 * RoomSQLiteQuery, looks up column indices by name, copies rows into new UserEntity objects, and
 * closes the cursor and releases the query in a finally block. Nullable Integer columns are
 * checked with isNull first, and the isLogin boolean is stored as 1 or 0.
 */
package com.fendator.huiminyougou.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.fendator.huiminyougou.domain.UserEntity;

@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  /**
   * Database shared by every method, both for beginTransaction/endTransaction and for running the
   * read queries.
   */
  private final RoomDatabase db;

  /**
   * Inserts a UserEntity into all 15 columns; built once in the constructor and reused by
   * insertUsers.
   */
  private final EntityInsertionAdapter insertionAdapterOfUserEntity;

  /**
   * Deletes a row matched by id only; none of the entity's other fields take part.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfUserEntity;

  /**
   * Rewrites all 15 columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfUserEntity;

  /**
   * Reusable compiled statement that sets isLogin on the whole table; it is handed out by acquire
   * and must be returned with release.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateAllSetIsLogin;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The binding order in bind must match the column order in createQuery: placeholder n receives
    // the nth listed column.
    this.insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is stored with a NULL id
        // and the database picks the key when the column is an integer primary key; any other id
        // is stored as given. OR ABORT makes a constraint conflict abort the statement with an
        // error, which stops insertUsers before it marks its transaction successful.
        return "INSERT OR ABORT INTO `user`(`id`,`userId`,`username`,`realname`,`password`,`salt`,`degree`,`sex`,`age`,`phone`,`status`,`isLogin`,`token`,`imageUrl`,`rcToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // id is a primitive field read directly, so it always binds as a number; for example an id
        // of 0 becomes NULL through the nullif in the query.
        stmt.bindLong(1, value.id);
        // Each String field that is null is bound with bindNull so the column stores SQL NULL;
        // otherwise its text is bound at its fixed position.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getRealname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealname());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getSalt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSalt());
        }
        // degree, sex, age and status are boxed Integers: they are unboxed to long only after the
        // null check, since unboxing a null would throw.
        if (value.getDegree() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDegree());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSex());
        }
        if (value.getAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAge());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStatus());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the read methods turn it
        // back with a != 0 test.
        _tmp = value.isLogin() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToken());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageUrl());
        }
        if (value.getRcToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRcToken());
        }
      }
    };
    // An entity whose id matches no row deletes nothing and raises no error.
    this.deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Only the primary key is bound; the single placeholder is the id in the WHERE clause.
        stmt.bindLong(1, value.id);
      }
    };
    // The update writes every column, so null fields on the entity overwrite stored values with
    // NULL rather than leaving them unchanged.
    this.updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used as the WHERE key, and both come from the same value.id, so
        // the row keeps its key. OR ABORT makes a constraint conflict fail the statement and stops
        // updateUsers before it marks its transaction successful.
        return "UPDATE OR ABORT `user` SET `id` = ?,`userId` = ?,`username` = ?,`realname` = ?,`password` = ?,`salt` = ?,`degree` = ?,`sex` = ?,`age` = ?,`phone` = ?,`status` = ?,`isLogin` = ?,`token` = ?,`imageUrl` = ?,`rcToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Positions 1 to 15 follow the SET list in createQuery, and position 16 is the WHERE key.
        stmt.bindLong(1, value.id);
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getRealname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealname());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getSalt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSalt());
        }
        if (value.getDegree() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDegree());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSex());
        }
        if (value.getAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAge());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStatus());
        }
        final int _tmp;
        // Same 1/0 boolean encoding as the insert, so rows written by either adapter compare equal
        // under findByIsLogin.
        _tmp = value.isLogin() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToken());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageUrl());
        }
        if (value.getRcToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRcToken());
        }
        // The WHERE key is bound last; an entity whose id matches no row updates nothing and
        // raises no error.
        stmt.bindLong(16, value.id);
      }
    };
    // Holds one compiled UPDATE that updateAllSetIsLogin acquires, binds and releases on each
    // call.
    this.preparedStmtOfUpdateAllSetIsLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table gets the same isLogin value.
        String _query = "UPDATE user SET isLogin = ?";
        return _query;
      }
    };
  }

  /**
   * All entities are inserted in one transaction: if any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back the rows already written in this call. An empty
   * argument list commits an empty transaction.
   */
  @Override
  public void insertUsers(UserEntity... user) {
    db.beginTransaction();
    try {
      insertionAdapterOfUserEntity.insert(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All deletions share one transaction, so a failure part way through undoes the earlier
   * deletions of this call as well.
   */
  @Override
  public void deleteUsers(UserEntity... user) {
    db.beginTransaction();
    try {
      deletionAdapterOfUserEntity.handleMultiple(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All updates share one transaction; a conflict on any entity rolls back every update of this
   * call.
   */
  @Override
  public void updateUsers(UserEntity... user) {
    db.beginTransaction();
    try {
      updateAdapterOfUserEntity.handleMultiple(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateAllSetIsLogin(boolean isLogin) {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateAllSetIsLogin.acquire();
    db.beginTransaction();
    try {
      final int _tmp;
      // Example: updateAllSetIsLogin(false) binds 0 and marks every row as logged out.
      _tmp = isLogin ? 1 : 0;
      _stmt.bindLong(1, _tmp);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfUpdateAllSetIsLogin.release(_stmt);
    }
  }

  /**
   * Returns every row whose username equals the argument, in cursor order, or an empty array when
   * none match. A null argument binds SQL NULL, and username = NULL is never true, so it also
   * gives an empty array.
   */
  @Override
  public UserEntity[] findAllByUsername(String username) {
    final String _sql = "SELECT * FROM user WHERE username = ?";
    // Takes a query object with room for one argument from a shared pool; it must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table has no such column, so a schema missing one of these fails here instead of
      // later.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfRealname = _cursor.getColumnIndexOrThrow("realname");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSalt = _cursor.getColumnIndexOrThrow("salt");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfRcToken = _cursor.getColumnIndexOrThrow("rcToken");
      // The array is sized from the row count up front and filled slot by slot, with _index
      // pointing at the next free slot.
      final UserEntity[] _result = new UserEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        // Each row becomes a new UserEntity; its fields are copied one by one, and the String
        // getters give null for SQL NULL values.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setRealname(_cursor.getString(_cursorIndexOfRealname));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setSalt(_cursor.getString(_cursorIndexOfSalt));
        // The null test comes first because getInt cannot tell a stored NULL from a number, and
        // the entity field should stay null rather than become a number.
        if (_cursor.isNull(_cursorIndexOfDegree)) {
          _item.setDegree(null);
        } else {
          _item.setDegree(_cursor.getInt(_cursorIndexOfDegree));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _item.setSex(null);
        } else {
          _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _item.setAge(null);
        } else {
          _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        }
        _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.setStatus(null);
        } else {
          _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        }
        // Any nonzero stored value reads as true and only 0 reads as false.
        _item.setLogin(_cursor.getInt(_cursorIndexOfIsLogin) != 0);
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setRcToken(_cursor.getString(_cursorIndexOfRcToken));
        // Store the finished entity and move to the next slot; after the loop _index equals the
        // number of rows read.
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query then goes back to the pool, both even if reading
      // a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserEntity findByUsername(String username) {
    // LIMIT 0,1 means offset 0 and at most one row. With no ORDER BY, which of several users
    // sharing a username comes back is left to the database.
    final String _sql = "SELECT * FROM user WHERE username = ? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfRealname = _cursor.getColumnIndexOrThrow("realname");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSalt = _cursor.getColumnIndexOrThrow("salt");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfRcToken = _cursor.getColumnIndexOrThrow("rcToken");
      final UserEntity _result;
      // moveToFirst is false when no row matched, and then the method returns null instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setRealname(_cursor.getString(_cursorIndexOfRealname));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setSalt(_cursor.getString(_cursorIndexOfSalt));
        if (_cursor.isNull(_cursorIndexOfDegree)) {
          _result.setDegree(null);
        } else {
          _result.setDegree(_cursor.getInt(_cursorIndexOfDegree));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _result.setSex(null);
        } else {
          _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _result.setAge(null);
        } else {
          _result.setAge(_cursor.getInt(_cursorIndexOfAge));
        }
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        }
        _result.setLogin(_cursor.getInt(_cursorIndexOfIsLogin) != 0);
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setRcToken(_cursor.getString(_cursorIndexOfRcToken));
      } else {
        // Callers must handle a null result; the same holds for findByPhone and findByIsLogin.
        _result = null;
      }
      return _result;
    } finally {
      // Releasing the query lets the next lookup reuse it from the pool; the cursor is closed
      // before that happens.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserEntity findByPhone(String phone) {
    // Same single-row pattern as findByUsername, keyed on phone; a null phone matches no row and
    // returns null.
    final String _sql = "SELECT * FROM user WHERE phone = ? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfRealname = _cursor.getColumnIndexOrThrow("realname");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSalt = _cursor.getColumnIndexOrThrow("salt");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfRcToken = _cursor.getColumnIndexOrThrow("rcToken");
      final UserEntity _result;
      // An empty result gives null; otherwise only the first row is copied.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setRealname(_cursor.getString(_cursorIndexOfRealname));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setSalt(_cursor.getString(_cursorIndexOfSalt));
        if (_cursor.isNull(_cursorIndexOfDegree)) {
          _result.setDegree(null);
        } else {
          _result.setDegree(_cursor.getInt(_cursorIndexOfDegree));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _result.setSex(null);
        } else {
          _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _result.setAge(null);
        } else {
          _result.setAge(_cursor.getInt(_cursorIndexOfAge));
        }
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        }
        _result.setLogin(_cursor.getInt(_cursorIndexOfIsLogin) != 0);
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setRcToken(_cursor.getString(_cursorIndexOfRcToken));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released whether or not a row was found.
      _statement.release();
    }
  }

  @Override
  public UserEntity findByIsLogin(boolean isLogin) {
    // Returns one user whose isLogin matches the flag, or null. For example, after
    // updateAllSetIsLogin(false) and then an update of one entity with isLogin true,
    // findByIsLogin(true) returns that entity.
    final String _sql = "SELECT * FROM user WHERE isLogin = ? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isLogin ? 1 : 0;
    // The flag is bound as 1 or 0 so that it compares equal to what the adapters and
    // updateAllSetIsLogin stored.
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfRealname = _cursor.getColumnIndexOrThrow("realname");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSalt = _cursor.getColumnIndexOrThrow("salt");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfRcToken = _cursor.getColumnIndexOrThrow("rcToken");
      final UserEntity _result;
      // Only the first matching row is read, so if several rows have the same flag, the others are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setRealname(_cursor.getString(_cursorIndexOfRealname));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setSalt(_cursor.getString(_cursorIndexOfSalt));
        if (_cursor.isNull(_cursorIndexOfDegree)) {
          _result.setDegree(null);
        } else {
          _result.setDegree(_cursor.getInt(_cursorIndexOfDegree));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _result.setSex(null);
        } else {
          _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _result.setAge(null);
        } else {
          _result.setAge(_cursor.getInt(_cursorIndexOfAge));
        }
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        }
        _result.setLogin(_cursor.getInt(_cursorIndexOfIsLogin) != 0);
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setRcToken(_cursor.getString(_cursorIndexOfRcToken));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of the table with no filter; an empty table gives an array of length 0, never
   * null.
   */
  @Override
  public UserEntity[] findAll() {
    final String _sql = "SELECT * FROM user";
    // The query is acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfRealname = _cursor.getColumnIndexOrThrow("realname");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSalt = _cursor.getColumnIndexOrThrow("salt");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfRcToken = _cursor.getColumnIndexOrThrow("rcToken");
      // One slot per row reported by the cursor; the loop below fills them in cursor order.
      final UserEntity[] _result = new UserEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setRealname(_cursor.getString(_cursorIndexOfRealname));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setSalt(_cursor.getString(_cursorIndexOfSalt));
        if (_cursor.isNull(_cursorIndexOfDegree)) {
          _item.setDegree(null);
        } else {
          _item.setDegree(_cursor.getInt(_cursorIndexOfDegree));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _item.setSex(null);
        } else {
          _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _item.setAge(null);
        } else {
          _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        }
        _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.setStatus(null);
        } else {
          _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        }
        // Same nonzero-is-true rule as the other readers.
        _item.setLogin(_cursor.getInt(_cursorIndexOfIsLogin) != 0);
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setRcToken(_cursor.getString(_cursorIndexOfRcToken));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if a row failed to read.
      _cursor.close();
      _statement.release();
    }
  }
}
