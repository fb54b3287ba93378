/*
 * Declares the local database at schema version 1 with three tables, from UserEntity, CacheEntity
 * and SearchHistoryEntity, and exposes one accessor per DAO. AppDatabase_Impl supplies the
 * accessors, and DatabaseSession builds the single instance.
 */
package com.fendator.huiminyougou.config;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.fendator.huiminyougou.dao.CacheDao;
import com.fendator.huiminyougou.dao.SearchHistoryDao;
import com.fendator.huiminyougou.dao.UserDao;
import com.fendator.huiminyougou.domain.CacheEntity;
import com.fendator.huiminyougou.domain.SearchHistoryEntity;
import com.fendator.huiminyougou.domain.UserEntity;

@Database(entities = {UserEntity.class, CacheEntity.class, SearchHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao mUserDao();

    public abstract CacheDao mCacheDao();

    public abstract SearchHistoryDao mSearchHistoryDao();
}
