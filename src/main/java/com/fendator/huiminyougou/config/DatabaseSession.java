/*
 * Lazily builds one Room database on the file huimin.db and returns that instance on every call.
 * The lock stops concurrent first calls from building two, and main-thread queries are allowed.
 */
package com.fendator.huiminyougou.config;

import android.arch.persistence.room.Room;

import com.fendator.huiminyougou.utils.UIUtils;

public final class DatabaseSession {
    private static AppDatabase sDatabase;

    private DatabaseSession() {
    }

    public static synchronized AppDatabase get() {
        if (sDatabase == null) {
            sDatabase = Room.databaseBuilder(UIUtils.getContext(), AppDatabase.class, "huimin.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sDatabase;
    }
}
