/*
 * Asks the Baidu location SDK for one fix and broadcasts it over EventBus as a MessageEvent tagged
 * localArray. The event carries the address string in className and latitude then longitude in
 * loc. The static helpers build the request options and read single fields from a BDLocation.
 */
package com.fendator.huiminyougou.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fendator.huiminyougou.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class MyLocationUtils {

    public void requestGeo() {
        final LocationClient client = new LocationClient(UIUtils.getContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping at the first callback makes this a one-shot request; each requestGeo
                // call builds its own client.
                client.stop();
                MessageEvent event = new MessageEvent("localArray");
                event.setClassName(getAddrStr(location));
                event.setLoc(new double[]{getLat(location), getLon(location)});
                EventBus.getDefault().post(event);
            }
        });
        // The listener and options are both set before start, so the first fix is delivered with
        // these settings.
        client.setLocOption(initLocation());
        client.start();
    }

    public static LocationClientOption initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for Baidu lat/lon coordinates, with address lookup turned on so that getAddrStr has
        // a value to return.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        return option;
    }

    public static String getCpro(BDLocation location) {
        return location.getProvince();
    }

    public static String getCity(BDLocation location) {
        return location.getCity();
    }

    public static String getAddrStr(BDLocation location) {
        return location.getAddrStr();
    }

    public static double getLat(BDLocation location) {
        return location.getLatitude();
    }

    public static double getLon(BDLocation location) {
        return location.getLongitude();
    }
}
