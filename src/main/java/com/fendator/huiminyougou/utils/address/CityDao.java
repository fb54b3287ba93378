/*
 * Reads region rows from a local SQLite database to build province, city and county lists for
 * address picking. Each method opens its own CityDBManager on the app context, runs one query on
 * the region table, copies the rows into a new collection, then closes the cursor and the
 * database, so no connection is kept between calls. Provinces and cities come back as id-to-name
 * maps whose keys serve as the parentId of the next level down, while counties come back as names
 * only.
 */
package com.fendator.huiminyougou.utils.address;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fendator.huiminyougou.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CityDao {


    public CityDao() {
    }

    /**
     * 查询省份
     *
     */
    public  LinkedHashMap<Integer,String> selectProvince() {
        LinkedHashMap<Integer,String> provinces=new LinkedHashMap<Integer,String>();
        CityDBManager dbManager = new CityDBManager(UIUtils.getContext());
        dbManager.openDatabase();
        SQLiteDatabase db = dbManager.getDatabase();
        // Provinces are the rows whose id, matched as text, contains "0000"; the empty array binds
        // no arguments.
        Cursor cursor =db.rawQuery("select * from region where id like '%0000%'",new String[]{});
        while (cursor.moveToNext()) {
            // A LinkedHashMap keeps the cursor's row order for display, and a repeated id would
            // overwrite the earlier name.
            provinces.put(cursor.getInt(cursor.getColumnIndex("id")),cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        dbManager.closeDatabase();
        return provinces;
    }

    /**
     * 查询城市
     *
     */
    public LinkedHashMap<Integer,String> selectCity(Integer parentId) {
        LinkedHashMap<Integer,String> cities=new LinkedHashMap<Integer,String>();
        CityDBManager dbManager = new CityDBManager(UIUtils.getContext());
        dbManager.openDatabase();
        SQLiteDatabase db = dbManager.getDatabase();
        // Children are the rows whose parent_id equals the given id, for example a key taken from
        // selectProvince.
        Cursor cursor = db.query("region", new String[]{"id","name"}, " parent_id="+parentId, null, null, null, null);
        while (cursor.moveToNext()) {
            cities.put(cursor.getInt(cursor.getColumnIndex("id")),cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        dbManager.closeDatabase();
        return cities;
    }

    /**
     * 查询县
     *
     */
    public List<String> selectCounty(Integer parentId) {
        List<String> counties=new ArrayList<>();
        CityDBManager dbManager = new CityDBManager(UIUtils.getContext());
        dbManager.openDatabase();
        SQLiteDatabase db = dbManager.getDatabase();
        // Only the name column is read, so callers get no ids and cannot query a level below
        // counties.
        Cursor cursor = db.query("region", new String[]{"name"}, " parent_id="+parentId, null, null, null, null);
        while (cursor.moveToNext()) {
            counties.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        dbManager.closeDatabase();
        return counties;
    }
}
