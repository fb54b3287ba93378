/*
 * Room entity for the cache table: a key-value pair whose string key is the primary key, so no two
 * rows can share a key.
 */
package com.fendator.huiminyougou.domain;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "cache")
public class CacheEntity {
    @PrimaryKey
    @NonNull
    private String key = "";
    /**
     * Nullable value column; only the key is required.
     */
    private String value;

    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
