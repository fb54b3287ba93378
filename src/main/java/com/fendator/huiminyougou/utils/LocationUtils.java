/*
 * Reads the last fix the device already knows, without asking for a new one, and returns either
 * its coordinates or the locality found by reverse-geocoding it. Every failure along the way, from
 * having no fix to a geocoder error, comes back as null.
 */
package com.fendator.huiminyougou.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class LocationUtils {

    public static String getAddress(Context context) {
        if (context == null) {
            return null;
        }
        Location location = getLastLocation(context);
        if (location == null) {
            return null;
        }
        try {
            // Geocoder looks up at most one address synchronously, so this call blocks the calling
            // thread.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
        } catch (IOException e) {
            return null;
        }
    }

    public static Double[] getLatitudeAndLongitude(Context context) {
        Location location = getLastLocation(context);
        if (location == null) {
            return null;
        }
        return new Double[]{location.getLatitude(), location.getLongitude()};
    }

    /**
     * Only the lint warning is silenced; without location permission, getLastKnownLocation throws
     * SecurityException. Enabled providers are tried in the order returned, and the first non-null
     * fix wins.
     */
    @SuppressLint("MissingPermission")
    private static Location getLastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }
}
