package com.fendator.huiminyougou.utils.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Picks a province, then a city, then a district from the region table and returns them with
 * result code 8 as the Parcelable extra "city".
 */
public class CitySelectorActivity extends BaseUIActivity implements AdapterView.OnItemClickListener {

    /**
     * ids holds the region id for each row shown in the adapter, position by position.
     */
    private CityDao cityDao = new CityDao();
    private ArrayAdapter<String> adapter;
    private List<Integer> ids = new ArrayList<>();
    /**
     * The level is 0 while choosing a province, 1 while choosing a city and 2 while choosing a
     * district.
     */
    private int level;
    private String province;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selector);
        ListView lvCitySelector = (ListView) findViewById(R.id.lv_city_selector);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCitySelector.setAdapter(adapter);
        lvCitySelector.setOnItemClickListener(this);
        setTitle("选择省份");
        show(cityDao.selectProvince());
    }

    /**
     * A LinkedHashMap keeps ids and names in the same order, so a clicked position maps to its id.
     */
    private void show(LinkedHashMap<Integer, String> regions) {
        ids.clear();
        ids.addAll(regions.keySet());
        adapter.clear();
        adapter.addAll(regions.values());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = adapter.getItem(position);
        // The province and city names are kept across taps because the last tap supplies only the
        // district.
        if (level == 0) {
            province = name;
            level = 1;
            setTitle("选择城市");
            show(cityDao.selectCity(ids.get(position)));
        } else if (level == 1) {
            city = name;
            level = 2;
            setTitle("选择区县");
            List<String> counties = cityDao.selectCounty(ids.get(position));
            // A city without districts returns at once with an empty district.
            if (counties.isEmpty()) {
                finishWith("");
            } else {
                // District rows need no ids because the next tap uses only the name.
                ids.clear();
                adapter.clear();
                adapter.addAll(counties);
            }
        } else {
            finishWith(name);
        }
    }

    private void finishWith(String district) {
        // The district is the only part passed in; the detail address is always empty.
        setResult(8, new Intent().putExtra("city", new City(province, city, district, "")));
        finish();
    }
}
