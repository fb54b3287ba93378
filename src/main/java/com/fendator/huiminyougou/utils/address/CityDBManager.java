/*
 * Owns a small SQLite database of regions, filled from REGIONS the first time it is created and
 * later opened for reading. Callers open it, use getDatabase and close it, in that order.
 */
package com.fendator.huiminyougou.utils.address;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CityDBManager {
    /**
     * Each row is {id, name, parent id}, and parent 0 marks a province: 341302 points to 341300,
     * which points to 340000, which points to 0.
     */
    private static final Object[][] REGIONS = {
            {110000, "北京市", 0},
            {110100, "北京市", 110000},
            {110101, "东城区", 110100},
            {110102, "西城区", 110100},
            {110105, "朝阳区", 110100},
            {340000, "安徽省", 0},
            {340100, "合肥市", 340000},
            {340102, "瑶海区", 340100},
            {340104, "蜀山区", 340100},
            {341300, "宿州市", 340000},
            {341302, "埇桥区", 341300},
            {341321, "砀山县", 341300},
            {320000, "江苏省", 0},
            {320100, "南京市", 320000},
            {320102, "玄武区", 320100},
            {320106, "鼓楼区", 320100},
    };

    private final SQLiteOpenHelper mHelper;
    private SQLiteDatabase mDatabase;

    public CityDBManager(Context context) {
        mHelper = new SQLiteOpenHelper(context, "region.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // This runs only when region.db does not exist yet, so edits to REGIONS do not
                // reach a database already on the device.
                db.execSQL("CREATE TABLE region (id INTEGER PRIMARY KEY, name TEXT, parent_id INTEGER)");
                for (Object[] region : REGIONS) {
                    ContentValues values = new ContentValues();
                    // The casts assume each row holds an Integer, a String and an Integer, in that
                    // order.
                    values.put("id", (Integer) region[0]);
                    values.put("name", (String) region[1]);
                    values.put("parent_id", (Integer) region[2]);
                    db.insert("region", null, values);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void openDatabase() {
        mDatabase = mHelper.getReadableDatabase();
    }

    /**
     * Returns null until openDatabase has been called.
     */
    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    public void closeDatabase() {
        mHelper.close();
    }
}
