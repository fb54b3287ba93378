/*
 * Room DAO over the user table, for which Room generates the implementation. Insert, update and
 * delete take any number of entities, and the queries match on username, phone or the login flag.
 */
package com.fendator.huiminyougou.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.fendator.huiminyougou.domain.UserEntity;

@Dao
public interface UserDao {
    @Insert
    void insertUsers(UserEntity... user);

    @Delete
    void deleteUsers(UserEntity... user);

    @Update
    void updateUsers(UserEntity... user);

    /**
     * Has no WHERE clause, so it sets isLogin on every row at once.
     */
    @Query("UPDATE user SET isLogin = :isLogin")
    void updateAllSetIsLogin(boolean isLogin);

    @Query("SELECT * FROM user WHERE username = :username")
    UserEntity[] findAllByUsername(String username);

    /**
     * LIMIT 0,1 returns at most the first match, whereas findAllByUsername returns every match.
     */
    @Query("SELECT * FROM user WHERE username = :username LIMIT 0,1")
    UserEntity findByUsername(String username);

    @Query("SELECT * FROM user WHERE phone = :phone LIMIT 0,1")
    UserEntity findByPhone(String phone);

    @Query("SELECT * FROM user WHERE isLogin = :isLogin LIMIT 0,1")
    UserEntity findByIsLogin(boolean isLogin);

    @Query("SELECT * FROM user")
    UserEntity[] findAll();
}
