/*
 * Searches buildings by keyword within a city through CommApi. Each city's keyword history is kept
 * as a JSON list of strings in the map_point_ssp preferences. getData sends the results or an
 * error to the view. The history methods read, add to and delete that stored list, keyed by city
 * code and city name together.
 */
package com.belrevik.weblibrary.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapPointSearchParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.SearchBean;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrevik.weblibrary.activity.MapSearchActivity;
import com.belrevik.weblibrary.contract.MapSearchContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Building search by name on the server, and the search history of each city (newest first, at
 * most 10 keywords, no repeats), kept in the map preferences.
 */
public class MapSearchPresenter extends BasePresenterImpl<MapSearchContract.MapSearchView>
        implements MapSearchContract.IMapSearchPresenter {

    private static final int MAX_HISTORY = 10;
    private final SPUtils spUtils = SPUtils.getInstance("map_point_ssp");
    private final Gson gson = new Gson();

    public void getData(String cityCode, String keyword) {
        MapPointSearchParams params = new MapPointSearchParams();
        params.setCityCode(cityCode);
        params.setName(keyword);
        addDispose(CommApi.instance().searchPointByKeyWords(params)
                .subscribeWith(new SimpleSubscriber<List<SearchBean>>(getView().getContext()) {
                    @Override
                    public void onNext(List<SearchBean> searchBeans) {
                        if (getView() != null) {
                            // A null result is passed on as an empty list, so the view never
                            // receives null.
                            getView().refreshData(searchBeans == null ? new ArrayList<>() : searchBeans);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (getView() != null) {
                            // The numeric error code is passed to the view as a string, together
                            // with the message.
                            getView().onError(String.valueOf(ex.getCode()), ex.getMsg());
                        }
                    }
                }));
    }

    public List<String> getSearchHistoryByCode(String cityCode, String city) {
        // When nothing is stored for the city, the read gives an empty string, which Gson turns
        // into null, so a new empty list is returned.
        List<String> history = gson.fromJson(spUtils.getString(historyKey(cityCode, city)),
                new TypeToken<List<String>>() {
                }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * Puts the keyword first in the city's history.
     */
    public void putSearchHistory(String keyword, String cityCode, String city) {
        List<String> history = getSearchHistoryByCode(cityCode, city);
        // Removing the keyword first keeps entries unique: with history [b, a, c], putting a gives
        // [a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        // Drops the oldest entries: a full list of 10 plus a new keyword has 11 entries, and the
        // last one is removed.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        spUtils.put(historyKey(cityCode, city), gson.toJson(history));
    }

    public void deleteSearchHistoryByCode(String cityCode, String city) {
        spUtils.remove(historyKey(cityCode, city));
    }

    private static String historyKey(String cityCode, String city) {
        // The key joins the activity's prefix, the city code and the city name with underscores,
        // so a different name for the same code reads a separate history.
        return MapSearchActivity.KEY_SEARCH_PLACE_HIS + "_" + cityCode + "_" + city;
    }
}
