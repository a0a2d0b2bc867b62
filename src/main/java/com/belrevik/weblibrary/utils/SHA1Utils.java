package com.belrevik.weblibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;

/**
 * The device position for the H5 pages' location calls, as an AMapLocation: the last position the
 * system knows (GPS, then network), else the position set by the system properties
 * acn.location.lat/lng (Hangzhou when unset). City, city code and province come from
 * acn.location.city/cityCode/province (Hangzhou's when unset).
 */
public class SHA1Utils {

    public interface LocationCallback {
        void onLocation(AMapLocation location);
    }

    @SuppressLint("MissingPermission")
    public void getLocation(Activity activity, LocationCallback callback) {
        Location known = null;
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            try {
                known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (known == null) {
                    known = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (IllegalArgumentException e) {
                // A device without that provider.
                known = null;
            }
        }
        AMapLocation location = new AMapLocation(known != null ? known.getProvider() : "");
        if (known != null) {
            location.setLatitude(known.getLatitude());
            location.setLongitude(known.getLongitude());
        } else {
            location.setLatitude(Double.parseDouble(System.getProperty("acn.location.lat", "30.2741")));
            location.setLongitude(Double.parseDouble(System.getProperty("acn.location.lng", "120.1551")));
        }
        location.setCity(System.getProperty("acn.location.city", "杭州市"));
        location.setCityCode(System.getProperty("acn.location.cityCode", "0571"));
        location.setProvince(System.getProperty("acn.location.province", "浙江省"));
        callback.onLocation(location);
    }
}
