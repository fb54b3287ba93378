/*
 * Room DAO for the key/value cache table: batch insert, delete and update by entity, plus lookup
 * by key or of all rows.
 */
package com.fendator.huiminyougou.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.fendator.huiminyougou.domain.CacheEntity;

@Dao
public interface CacheDao {
    @Insert
    void insertCaches(CacheEntity... cache);

    @Delete
    void deleteCaches(CacheEntity... cache);

    @Update
    void updateCaches(CacheEntity... cache);

    /**
     * LIMIT 0,1 returns at most one row, and an empty result maps to null.
     */
    @Query("SELECT * FROM cache WHERE `key` = :key LIMIT 0,1")
    CacheEntity findByKey(String key);

    @Query("SELECT * FROM cache")
    CacheEntity[] findAll();
}
