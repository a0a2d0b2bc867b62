// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.CityCentres;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's PoiSearch (the SDK is not served). A search in a city answers,
 * on the main looper, with one place named by the keyword at that city's centre (from a small
 * table of city centres); a blank keyword, an unknown city or a page capacity below 1 finds
 * nothing (RESULT_NOT_FOUND).
 */
public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false when the search was not started (no option). */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) {
            return false;
        }
        PoiResult result = new PoiResult();
        CityCentres.City city = CityCentres.byName(option.city);
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (city == null || TextUtils.isEmpty(keyword) || option.pageCapacity < 1) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo info = new PoiInfo();
            info.name = keyword;
            info.city = city.name;
            info.address = city.name + keyword;
            info.location = city.centre;
            List<PoiInfo> all = new ArrayList<>();
            all.add(info);
            result.setAllPoi(all);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        mainHandler.post(() -> {
            OnGetPoiSearchResultListener l = listener;
            if (l != null) {
                l.onGetPoiResult(result);
            }
        });
        return true;
    }

    /** Drops pending answers and the listener. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
