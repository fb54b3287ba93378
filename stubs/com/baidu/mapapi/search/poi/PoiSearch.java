// Small replacement for Baidu's PoiSearch: searches the places of the data file stubs/baidu-poi.json
// (read from the working directory) by keyword in a city, or by keyword within a radius of a point
// (nearest first), one page at a time, and answers the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    private static class Place {
        String name;
        String address;
        String city;
        double lat;
        double lng;
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * The library sends the search to Baidu's online service; this stub filters places read from
     * stubs/baidu-poi.json and ignores the sortType option.
     */
    public void searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : places()) {
            if (info.city.contains(option.mCity) && matches(info, option.mKeyword)) {
                found.add(info);
            }
        }
        answer(found, option.mPageNum, option.mPageCapacity);
    }

    public void searchNearby(final PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : places()) {
            if (distance(info.location, option.mLocation) <= option.mRadius && matches(info, option.mKeyword)) {
                found.add(info);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(a.location, option.mLocation), distance(b.location, option.mLocation));
            }
        });
        answer(found, option.mPageNum, option.mPageCapacity);
    }

    public void destroy() {
        mListener = null;
    }

    private static boolean matches(PoiInfo info, String keyword) {
        return info.name.contains(keyword) || info.address.contains(keyword);
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static List<PoiInfo> places() {
        // The data file is read again on every search, from a path relative to the working
        // directory.
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/baidu-poi.json"), StandardCharsets.UTF_8)) {
            List<PoiInfo> infos = new ArrayList<>();
            for (Place place : new Gson().fromJson(reader, Place[].class)) {
                PoiInfo info = new PoiInfo();
                info.name = place.name;
                info.address = place.address;
                info.city = place.city;
                info.location = new LatLng(place.lat, place.lng);
                infos.add(info);
            }
            return infos;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void answer(List<PoiInfo> found, int pageNum, int pageCapacity) {
        int from = Math.min(found.size(), pageNum * pageCapacity);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageCapacity))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
    }
}
