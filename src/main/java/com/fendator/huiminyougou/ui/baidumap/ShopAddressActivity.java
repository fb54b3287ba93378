/*
 * Fills in a shop's address text and centres the map on its coordinates at zoom 18 when the screen
 * is created. Resume, pause and destroy are then passed on to the MapView, so the map follows the
 * activity's lifecycle.
 */
package com.fendator.huiminyougou.ui.baidumap;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;

/**
 * Shows a shop on the map: extras "latlng" (float[]{lat, lng}) and "shopAddressDetail".
 */
public class ShopAddressActivity extends BaseUIActivity {

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);
        setTitle("店铺位置");
        // The array must hold at least two entries, [0] latitude then [1] longitude. A missing
        // extra gives null, and building the LatLng below then throws.
        float[] latlng = getIntent().getFloatArrayExtra("latlng");
        mMapView = (MapView) findViewById(R.id.mv_shop_address);
        TextView tvShopAddress = (TextView) findViewById(R.id.tv_shop_address_detail);
        tvShopAddress.setText(getIntent().getStringExtra("shopAddressDetail"));
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latlng[0], latlng[1]), 18.0f));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each map lifecycle call comes after the super call of the same phase.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
