package com.fendator.huiminyougou.domain;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "search_history")
public class SearchHistoryEntity {
    /**
     * Public so the DAO reads and writes it directly; a value of 0 requests a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
