// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityCentres;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's GeoCoder (the SDK is not served). A reverse geocode answers,
 * on the main looper, with the city whose centre is nearest to the point (from a small table of
 * city centres) and the district and street of that city's place nearest to it.
 */
public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Drops the result listener, so a lookup still pending answers no one. */
    public void destroy() {
        listener = null;
    }

    /** Returns false when there is no point to look up. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        CityCentres.City city = CityCentres.nearest(option.location.latitude, option.location.longitude);
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.city = city.name;
        CityCentres.Place place = city.nearestPlace(option.location.latitude, option.location.longitude);
        detail.district = place.district;
        detail.street = place.street;
        result.setAddressDetail(detail);
        result.setAddress(city.name + place.district + place.street);
        result.setLocation(option.location);
        result.setCityCode(Integer.parseInt(city.code));
        result.error = SearchResult.ERRORNO.NO_ERROR;
        mainHandler.post(() -> {
            OnGetGeoCoderResultListener l = listener;
            if (l != null) {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
