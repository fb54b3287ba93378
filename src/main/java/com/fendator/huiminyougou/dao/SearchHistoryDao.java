/*
 * Room DAO for the search history table: add one entry, clear all entries, find an entry by exact
 * name, or list every entry.
 */
package com.fendator.huiminyougou.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.fendator.huiminyougou.domain.SearchHistoryEntity;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    @Insert
    void insertSearchHistory(SearchHistoryEntity searchHistory);

    @Query("DELETE FROM search_history")
    void deleteHistory();

    /**
     * Returns the first row with that name, or null when there is none. Duplicates can exist
     * because name has no unique constraint.
     */
    @Query("SELECT * FROM search_history WHERE name = :name LIMIT 0,1")
    SearchHistoryEntity getSearchHistory(String name);

    @Query("SELECT * FROM search_history")
    List<SearchHistoryEntity> getAllSearchHistory();
}
