// Stand-in for the Baidu Location SDK (not served): reports the location set for this machine.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityCentres;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK's LocationClient (the SDK is not served). It reports the
 * location set for this machine, on the main looper, to the registered listeners: on start(),
 * then every scan span (when it is 1000 ms or more) while started, and on requestLocation().
 * The location comes from the system properties {@code acn.location.lat} and
 * {@code acn.location.lng} (bd09ll; default the centre of Hangzhou, 30.2741, 120.1551),
 * {@code acn.location.city} (default the nearest city of the stand-in table, "杭州市") and
 * {@code acn.location.cityCode} (default that city's Baidu code, "179"). Without the address
 * option the location carries no city.
 */
public class LocationClient {

    public static final String PROPERTY_LAT = "acn.location.lat";
    public static final String PROPERTY_LNG = "acn.location.lng";
    public static final String PROPERTY_CITY = "acn.location.city";
    public static final String PROPERTY_CITY_CODE = "acn.location.cityCode";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (started && option.getScanSpan() >= 1000) {
                mainHandler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    private final Runnable once = this::report;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(scan);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
        mainHandler.removeCallbacks(once);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a location will be reported; 1 when the client is not started, as in the SDK. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        mainHandler.post(once);
        return 0;
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = machineLocation(option.isNeedAddress());
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private static BDLocation machineLocation(boolean withAddress) {
        double latitude = doubleProperty(PROPERTY_LAT, 30.2741);
        double longitude = doubleProperty(PROPERTY_LNG, 120.1551);
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (withAddress) {
            CityCentres.City nearest = CityCentres.nearest(latitude, longitude);
            String city = System.getProperty(PROPERTY_CITY, nearest.name);
            CityCentres.City named = CityCentres.byName(city);
            String cityCode = System.getProperty(PROPERTY_CITY_CODE, (named != null ? named : nearest).code);
            location.setAddr(new Address.Builder().city(city).cityCode(cityCode).build());
        }
        return location;
    }

    private static double doubleProperty(String name, double fallback) {
        String value = System.getProperty(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        return Double.parseDouble(value.trim());
    }
}
