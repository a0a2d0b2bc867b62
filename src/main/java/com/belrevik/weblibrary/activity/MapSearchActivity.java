/*
 * Searches for places in the current city by running two lookups for the same keyword: a Baidu POI
 * city search and a presenter request to the server. Both sets of results go into the shared
 * mSearchList. Server items are inserted at the front and POI items are appended.
 * notifyDataChanged picks between the result list and the empty view only after both completion
 * flags are set. Before any search, the same RecyclerView shows this city's search history from
 * the presenter. Tapping a POI result posts it as a sticky EventBus event and closes the screen;
 * tapping a server result opens MapPointDetailActivity with its id.
 */
package com.belrevik.weblibrary.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.SearchBean;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.hjq.toast.ToastUtils;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.HistoryAdpter;
import com.belrevik.weblibrary.adapter.SearchAdapter;
import com.belrevik.weblibrary.contract.MapSearchContract;
import com.belrevik.weblibrary.event.MsgEvent;
import com.belrevik.weblibrary.presenter.MapSearchPresenter;
import com.belrevik.weblibrary.utils.Utils;
import com.belrevik.weblibrary.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图页面——搜索地点
 *
 */

public class MapSearchActivity extends MVPBaseActivity<MapSearchContract.MapSearchView, MapSearchPresenter> implements MapSearchContract.MapSearchView, OnGetPoiSearchResultListener {
    LinearLayout llDestroy;
    TextView tvSearchCancel;
    ClearEditText editSearch;
    RecyclerView recyclerview;
    RelativeLayout rlHistory;
    RelativeLayout mNoSearchResult;
    ImageView imgDelete;
    public static final String KEY_SEARCH_PLACE_HIS = "key_search_place_his";// 历史记录

    /**
     * City name with every "市" removed; this form is used both for the POI query and for matching
     * each POI's own city.
     */
    private String city = ""; // 当前城市名
    /**
     * The city code kept as a string; it keys the search history and the server query.
     */
    private String cityCode = "";
    private SearchAdapter searchAdapter;
    private HistoryAdpter historyAdpter;
    /**
     * Shared result list that both search paths fill; searchPoi clears it at the start of each
     * search.
     */
    private List<SearchBean> mSearchList = new ArrayList<>();
    /**
     * Created together with the activity and released in onDestroy; this activity is registered as
     * its result listener.
     */
    private PoiSearch mPoiSearch = PoiSearch.newInstance();
    /**
     * Works together with mIsBaiduSearchFinish so that notifyDataChanged acts only after both
     * searches have answered.
     */
    private boolean mIsServerSearchFinish = false; // 服务端搜索是否完成
    private boolean mIsBaiduSearchFinish = false;//百度sdk搜索是否已完成

    @Override
    public int getLayoutResourceId() {
        return R.layout.ssp_activity_map_search;
    }

    @Override
    public void initView() {
        editSearch = findViewById(R.id.editSerch);
        tvSearchCancel = findViewById(R.id.tv_serchcancel);
        imgDelete = findViewById(R.id.img_delete);
        recyclerview = findViewById(R.id.recyclerview);
        llDestroy = findViewById(R.id.ll_destory);
        rlHistory = findViewById(R.id.rl_history);
        mNoSearchResult = findViewById(R.id.rl_no_data);
        tvSearchCancel.setOnClickListener(this);
        findViewById(R.id.iv_delete_his).setOnClickListener(this);
        // The caller must pass the current city as a serializable extra; e.g. a name "X市" is
        // stored as "X".
        CityBean.CityEntity cityEntity = (CityBean.CityEntity) getIntent().getSerializableExtra("current_city");
        city = cityEntity.getCityName();
        city = city.replace("市", "");
        // Appending "" turns the code into a string, whatever type getCityCode returns.
        cityCode = cityEntity.getCityCode() + "";

        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // Only the keyboard search action is handled; returning true consumes it, and false lets
        // other actions through. A blank query shows a toast instead of searching.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (editSearch.getText().toString().trim().isEmpty()) {
                    ToastUtils.show(R.string.ssp_err_input_search);
                } else {
                    searchPoi();
                }
                return true;
            }
            return false;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        initResultList();
        initHistory();
    }

    @Override
    public void fetchData() {

    }

    /**
     * 搜索poi
     */
    private void searchPoi() {
        // Both flags are reset when the search starts, so the empty state is decided only after
        // the Baidu search and getData have both returned.
        mIsBaiduSearchFinish = false;
        mIsServerSearchFinish = false;
        mSearchList.clear();
        // pageCapacity(20) limits one POI request to 20 results.
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(editSearch.getText().toString().trim())
                .pageCapacity(20));
        // The keyword is recorded in this city's history before any results arrive.
        mPresenter.putSearchHistory(editSearch.getText().toString().trim(), cityCode, city);
        // Switches the list away from the history adapter, which may still be attached.
        recyclerview.setAdapter(searchAdapter);
        mPresenter.getData(cityCode, editSearch.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_serchcancel) {
            super.onBackPressed();

        } else if (i == R.id.iv_delete_his) { // 清空历史记录
            // Clearing history asks for confirmation first; on confirm the presenter deletes this
            // city's entries, and the adapter's list is emptied to match.
            Utils.newInstance().createCustomeDialog(this,
                    getString(R.string.ssp_remind),
                    getString(R.string.ssp_history_delete),
                    () -> {
                        mPresenter.deleteSearchHistoryByCode(cityCode, city);
                        rlHistory.setVisibility(View.GONE);
                        if (historyAdpter != null) {
                            historyAdpter.getData().clear();
                        }
                        historyAdpter.notifyDataSetChanged();
                    });
        }
    }

    /**
     * 搜索结果列表
     */
    private void initResultList() {
        // The adapter starts with no data; setNewData later hands it mSearchList.
        searchAdapter = new SearchAdapter(R.layout.ssp_item_search, null);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBean searchBean = searchAdapter.getItem(position);
            if (searchBean == null) return;
            // Tapping a result also stores its name in this city's history.
            mPresenter.putSearchHistory(searchBean.getPname(), cityCode, city);

            // Only items built in onGetPoiResult are flagged as POI, and they carry coordinates
            // rather than a server id.
            if (searchBean.isPoi()) {
                // 将搜索到的点位信息以粘性事件发送出去
                MsgEvent<SearchBean> msgEvent = new MsgEvent<>(4, 403, searchBean);
                EventBus.getDefault().postSticky(msgEvent);
                finish();
            } else {
                // Server items open the detail screen, which gets their pid under
                // KEY_POINT_DETAIL.
                Intent intent = new Intent(this, MapPointDetailActivity.class);
                intent.putExtra(MapPointDetailActivity.KEY_POINT_DETAIL, searchBean.getPid());
                startActivity(intent);
            }
        });
    }

    // 历史搜索记录
    private void initHistory() {
        // History is looked up by city code and name; a null or empty list hides both the list and
        // the history header.
        List<String> historyList = mPresenter.getSearchHistoryByCode(cityCode, city);
        if (historyList != null && historyList.size() > 0) {
            historyAdpter = new HistoryAdpter(historyList, null, true);
            // Tapping a history entry fills the search box and runs searchPoi as if the user had
            // typed it.
            historyAdpter.setOnItemClickListener((adapter, view, position) -> {
                editSearch.setText(historyList.get(position));
                searchPoi();
            });
            rlHistory.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setAdapter(historyAdpter);
        } else {
            recyclerview.setVisibility(View.GONE);
            rlHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshData(List<SearchBean> list) {
        // Server results are inserted at index 0, so they sit above any POI results already
        // appended, whichever search returned first.
        mSearchList.addAll(0, list);
        mIsServerSearchFinish = true;
        searchAdapter.setNewData(mSearchList);
        recyclerview.setAdapter(searchAdapter);
        notifyDataChanged();
    }

    @Override
    public void onError(String code, String msg) {
        ToastUtils.show(msg);
        mIsServerSearchFinish = true;
        notifyDataChanged();
    }

    /**
     * 百度poi搜索结果
     * @param result 返回搜索结果
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        // Set first, so that both the error branch and the success branch count the POI search as
        // done.
        mIsBaiduSearchFinish = true;
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            notifyDataChanged();
        } else {
            try {
                List<PoiInfo> mPoiInfos = result.getAllPoi();
                if (mPoiInfos != null && !mPoiInfos.isEmpty()) {
                    for (PoiInfo info : mPoiInfos) {
                        // POIs without a city or a location are skipped, and so are POIs whose
                        // city, with "市" removed, differs from the current city; e.g. with city
                        // "X", a POI in "X市" is kept.
                        if (info.city == null || info.location == null) continue;
                        info.city = info.city.replace("市", "");
                        if (!info.city.equals(city)) continue;
                        SearchBean searchBean = new SearchBean();
                        searchBean.setPname(info.name);
                        searchBean.setAddress(info.address);
                        searchBean.setPoi(true);
                        searchBean.setLatitude(info.location.latitude);
                        searchBean.setLongitude(info.location.longitude);
                        mSearchList.add(searchBean);
                    }
                    searchAdapter.setNewData(mSearchList);
                } else {
                    // An empty POI result hides llDestroy, and the combined state is still settled
                    // by notifyDataChanged below.
                    llDestroy.setVisibility(View.GONE);
                }
            } catch (Exception e) { e.printStackTrace();}
            notifyDataChanged();
        }
    }

    /**
     * Called after each search path completes, but acts only when both flags are true. For
     * example, if the server answers first, nothing changes until the POI callback arrives. An
     * empty list then shows a toast and the no-result view.
     */
    private void notifyDataChanged() {
        if (mIsServerSearchFinish && mIsBaiduSearchFinish) {
            if (mSearchList.isEmpty()) {
                ToastUtils.show(getString(R.string.ssp_not_find_points));
                recyclerview.setVisibility(View.GONE);
                mNoSearchResult.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                mNoSearchResult.setVisibility(View.GONE);
                recyclerview.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the POI search object that was created with the activity.
        mPoiSearch.destroy();
    }
}
