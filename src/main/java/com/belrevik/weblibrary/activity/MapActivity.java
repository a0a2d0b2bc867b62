/*
 * Runs a map fragment that shows building points for one working city. It also offers distance or
 * area, building-type, sort and extra filters, a map/list flip, a heat-map toggle, free-hand
 * circle selection and export. Most refreshes go through one Handler message, MESSAGE_FIND_POINTS:
 * it updates the centre latLng and the distance circle, then starts a reverse geocode.
 * onGetReverseGeoCodeResult checks that the centre lies in the current city, then asks the
 * presenter for points, and onRefreshData draws them and fills the list. The city comes from a
 * cached list in SharedPreferences or from the presenter. setCityInfo clears saved conditions,
 * recentres the map and loads base data, and success of that load triggers the first point fetch
 * and the location-permission request.
 */
package com.belrevik.weblibrary.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Region;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.bean.BuildPointsParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.SearchBean;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment;
import com.evsalor.propertycrm.rebulidcommonutils.util.GsonUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hjq.toast.ToastUtils;
import com.belrevik.common.dialog.AlertDialog;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.MapPointAdapter;
import com.belrevik.weblibrary.bean.BaiduSortLabelData;
import com.belrevik.weblibrary.bean.BuildFilterBean;
import com.belrevik.weblibrary.bean.CityAreaBean;
import com.belrevik.weblibrary.bean.DistanceModel;
import com.belrevik.weblibrary.contract.MapContract;
import com.belrevik.weblibrary.event.MsgEvent;
import com.belrevik.weblibrary.presenter.MapPresenter;
import com.belrevik.weblibrary.utils.ClickUtils;
import com.belrevik.weblibrary.utils.DialogUtils;
import com.belrevik.weblibrary.utils.MapFilterPopUtil;
import com.belrevik.weblibrary.widget.MapViewUILayer;
import com.belrevik.weblibrary.widget.PathView;
import com.belrevik.weblibrary.widget.dialog.CustomDialog;
import com.belrevik.weblibrary.widget.overlayer.VacatuteMarkerOverlay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MapActivity extends MVPBaseFragment<MapContract.MapView, MapPresenter> implements
    MapContract.MapView,
    BaiduMap.OnMapStatusChangeListener,
    BaiduMap.OnMarkerClickListener,
    MapViewUILayer.PopuBtnYesClick,
    OnGetGeoCoderResultListener,
    PathView.OnFinishListener {

    /**
     * Name of the SPUtils preference file used here. It holds the cached city JSON under
     * "cachecitydata" and the saved map conditions that resetConditions and onDestroy remove.
     */
    public static final String SSP_MAP_SP = "map_point_ssp";
    /**
     * The only what-code mDeliver handles. The message obj is either a LatLng that becomes the new
     * search centre, or null to keep the current latLng.
     */
    private final int MESSAGE_FIND_POINTS = 101;
    private View line;
    private View viewLayer;
    private MapView mapview;
    private TextView tvSearch;
    private TextView tvCity;
    private TextView tvList;
    private TextView tvDistance;
    private LinearLayout llDistance;
    private TextView tvType;
    private TextView tvTypeNumber;
    private ImageView imgDrawCircle;
    private ImageView imgHot;
    private PathView pathview;
    private LinearLayout llCirCle;
    private ImageView imgLocation;
    private LinearLayout llAllicon;
    private View viewLine;
    private View viewLineOne;
    private ImageView imgExport;
    private LinearLayout llCircleNumberLayout;
    private LinearLayout llBottom;
    private ImageView mImageDistance;
    private ImageView mImgType;
    private ImageView mImgMore;
    private TextView tvMore;
    private TextView tvNumber;
    private RecyclerView recyclerView;
    private RelativeLayout mContainer;
    private LinearLayout mSearchHeader;
    private LinearLayout llFilter;
    private TextView tvNumberBottom;
    private LinearLayout mLlSort;
    private TextView mTvSort;
    private ImageView mIvSort;
    private LinearLayout llMapFilterPopInclude;
    private ImageView ivMapFilterHintExit;
    private BaiduMap baiduMap;
    /**
     * Location the map is centred on. It is filled from GPS in location(), from a search result in
     * event 403, or from the city's coordinates in setCityInfo. resetLocateMarker reads it, so it
     * must be non-null before that call.
     */
    private BDLocation mLocation;
    /**
     * The one marker for the current position. addLocationMaker removes the previous marker before
     * adding a new one, so at most one exists, and onMapStatusChange moves it with the map centre
     * while dragging.
     */
    private Marker LocateMarker;
    /**
     * Last settled map status, stored in onMapStatusChangeFinish. btnYesClick(int) and event 404
     * read its target as the new search centre.
     */
    private MapStatus mapStatus;
    /**
     * Marker overlay for the point results. It also handles circle selection through
     * addMardkCircleToOerlay and getMapCircleList.
     */
    private VacatuteMarkerOverlay overLayer;
    private MapPointAdapter adapter;
    private AlertDialog cityHintDialog;
    private String workCityCode;
    private CityBean.CityEntity mCurrentCity = null;
    /**
     * True from the moment getBuildPoints is called until onRefreshData or onError runs. While it
     * is set, onGetReverseGeoCodeResult drops its result, so only one point request is in flight.
     */
    private boolean pointDataLoading = false;
    /**
     * Last point result from the presenter. It is exported when no circle is drawn, and it
     * restores the full marker set after circle mode ends.
     */
    private MapMakersBean makersBeans = null;
    private Context context;
    /**
     * Circle overlay showing the search radius around latLng. It is drawn only while distanceIndex
     * is 0, is hidden while the map moves and is shown again by the handler.
     */
    private Overlay overlaymaker;
    private SPUtils spUtils;
    /**
     * 0 when the distance tab's distance list was confirmed, so a radius circle applies. Any other
     * value comes from the area (region) choice in btnYesClick(int), where no circle is drawn.
     */
    private int distanceIndex = 0;
    /**
     * Centre for the point search, passed to getBuildPointsParams and used as the circle centre.
     * The handler overwrites it only when a message carries a non-null obj.
     */
    private LatLng latLng = null;
    private int color333;
    private int colorRed;
    /**
     * One geocoder shared by every reverse lookup. initView registers this fragment as its
     * listener and onDestroy destroys it.
     */
    private final GeoCoder GeoSearch = GeoCoder.newInstance();
    //是否正在手动定位，用于拦截快速重复点击
    private boolean isLocationManually = false;
    /**
     * Requested in onBaseDataLoadSuccess. The presenter starts locating only when PermissionUtils
     * reports every entry as granted.
     */
    private final String[] GPS_PERMISSION = new String[] {
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.CHANGE_WIFI_STATE"
    };
    private MapFilterPopUtil mMapFilterPopUtil;
    //是否配置或有点击过弹窗内的按钮，如果有的话，全局筛选切换的时候就需要弹出弹窗进行提示
    private boolean isFilter;
    private CustomDialog mCustomeDialog;
    /**
     * Holds the type picked while the confirmation dialog is up. The dialog is built once, and its
     * confirm lambda reads this field instead of a captured parameter, so a later pick still
     * resets to the latest type.
     */
    private int mPendingSaleType;


    /**
     * True while the map face is shown. It flips only when the in-animation ends, so a tap during
     * a flip still sees the old side.
     */
    private boolean mIsShowMap = true;

    /**
     * Sale-type filter passed to getBuildPointsParams. 1 and 2 make onRefreshData report only
     * getSaleInsideSum or only getSaleOutsideSum, and 0 reports both.
     */
    private int mSaleType = 0;

    /**
     * Open cities, each with its pinyin initial set. The list is final, so callers clear it and
     * refill it instead of replacing it.
     */
    private final List<CityBean.CityEntity> cachedCity = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = requireContext();
        spUtils = SPUtils.getInstance(SSP_MAP_SP);
        workCityCode = PreferenceHelper.getInstance().getUserPermissionCity().split(";")[1];
        Timber.d("map Create city:"+workCityCode);
        // initCityData indexes cachedCity with the source list's index i, so the list must be
        // empty before it runs. Both callers therefore clear it first.
        cachedCity.clear();
        initCityData(GsonUtils.parseJsonObject(
            spUtils.getString("cachecitydata"),
            CityBean.class));
    }

    /**
     * Appends every entity of the bean and tags each with the first character of its pinyin. A
     * null bean or a null list leaves cachedCity unchanged.
     */
    private void initCityData(CityBean cityBean){
        Timber.d("mapAct initCityData");
        if (cityBean != null && cityBean.getList() != null) {
            for (int i = 0; i < cityBean.getList().size(); i++) {
                cachedCity.add(cityBean.getList().get(i));
                // toPinyin joins the syllables with ","; substring(0, 1) keeps only the first
                // character of the whole result. get(i) returns the entity just added only because
                // the list started empty.
                String pingyin = Pinyin.toPinyin(cachedCity.get(i).getCityName(), ",").substring(0, 1);
                cachedCity.get(i).setPingyin(pingyin);
            }
        }
    }



    @Override
    public int getLayoutResourceId() {

        return R.layout.activity_map;
    }

    @Override
    public void initView(View mRootView) {

        line = mRootView.findViewById(R.id.line);
        viewLayer = mRootView.findViewById(R.id.view_layer);
        mapview = mRootView.findViewById(R.id.mapview);
        tvSearch = mRootView.findViewById(R.id.tv_search);
        tvCity = mRootView.findViewById(R.id.tv_city);
        tvList = mRootView.findViewById(R.id.tv_list);
        tvDistance = mRootView.findViewById(R.id.tv_distance);
        llDistance = mRootView.findViewById(R.id.ll_distance);
        tvType = mRootView.findViewById(R.id.tv_type);
        tvTypeNumber = mRootView.findViewById(R.id.tv_typenumber);
        imgDrawCircle = mRootView.findViewById(R.id.img_drawcircle);
        imgHot = mRootView.findViewById(R.id.img_hot);
        pathview = mRootView.findViewById(R.id.pathview);
        llCirCle = mRootView.findViewById(R.id.ll_circle);
        imgLocation = mRootView.findViewById(R.id.img_location);
        llAllicon = mRootView.findViewById(R.id.ll_allicon);
        viewLine = mRootView.findViewById(R.id.view_line);
        viewLineOne = mRootView.findViewById(R.id.view_lineone);
        imgExport = mRootView.findViewById(R.id.img_export);
        llCircleNumberLayout = mRootView.findViewById(R.id.ll_circleNumberLayout);
        llBottom = mRootView.findViewById(R.id.ll_bottom);
        mImageDistance = mRootView.findViewById(R.id.img_distance);
        mImgType = mRootView.findViewById(R.id.img_type);
        mImgMore = mRootView.findViewById(R.id.img_more);
        tvMore = mRootView.findViewById(R.id.tv_more);
        tvNumber = mRootView.findViewById(R.id.tv_number);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        mContainer = mRootView.findViewById(R.id.container);
        mSearchHeader = mRootView.findViewById(R.id.view_search_header);
        llFilter = mRootView.findViewById(R.id.ll_title);
        tvNumberBottom = mRootView.findViewById(R.id.tv_numbercrtl);
        mLlSort = mRootView.findViewById(R.id.ll_sort);
        mTvSort = mRootView.findViewById(R.id.tv_sort);
        mIvSort = mRootView.findViewById(R.id.img_sort);
        llMapFilterPopInclude = mRootView.findViewById(R.id.ll_map_filter_pop_include);
        ivMapFilterHintExit = mRootView.findViewById(R.id.iv_map_filter_hint_exit);

        tvSearch.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        llDistance.setOnClickListener(this);
        tvNumberBottom.setOnClickListener(this);
        imgExport.setOnClickListener(this);
        imgHot.setOnClickListener(this);
        imgDrawCircle.setOnClickListener(this);
        imgLocation.setOnClickListener(this);
        mLlSort.setOnClickListener(this);
        mRootView.findViewById(R.id.ll_type).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_more).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_frame_point).setOnClickListener(this);
        mRootView.findViewById(R.id.img_close).setOnClickListener(this);
        tvList.setOnClickListener(this);
        // The map/list flip button starts hidden; its click branch in onClick still works if it is
        // shown.
        tvList.setVisibility(View.GONE);
        // Enlarges the touch area of the small location button by 10 on each side.
        Utils.expandViewTouchDelegate(imgLocation, 10, 10, 10, 10);
        mImageDistance.setImageResource(R.mipmap.ssp_btn_black_arrow_down_1);
        mImgType.setImageResource(R.mipmap.ssp_btn_black_arrow_down_1);
        mImgMore.setImageResource(R.mipmap.ssp_btn_black_arrow_down_1);
        // The presenter configures the map view first; the listener and overlay below then attach
        // to the same map.
        mPresenter.settingMap(mapview);
        GeoSearch.setOnGetGeoCodeResultListener(this);
        colorRed = ContextCompat.getColor(context, R.color.color_main);
        color333 = ContextCompat.getColor(context, R.color.c_333);
        // This listener drives marker following and the delayed point search; onDestroy sets it
        // back to null.
        mapview.getMap().setOnMapStatusChangeListener(this);
        overLayer = new VacatuteMarkerOverlay(getBaiduMap(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts without data; onRefreshData fills it or clears it.
        adapter = new MapPointAdapter(null);
        recyclerView.setAdapter(adapter);
        setSortButton();
        // Either asks the presenter for cities or picks the work city from the cache and loads it.
        matchEnableCity();
        initAnimation();
        initMapFilterPopView();
    }

    /**
     * With an empty cache it only asks the presenter, and getCityDataSuccess refills the cache and
     * calls back here. Otherwise it takes the first cached entity whose code matches the work city
     * code.
     */
    private void matchEnableCity(){
        Timber.d("mapAct matchEnableCity");
        if (cachedCity.size() <= 0){
            Timber.d("mapAct cacheCity isNull");
            mPresenter.getOpenCityData();
        }else {
            for (CityBean.CityEntity entity:cachedCity){
                // Codes are compared as strings, so a code of 123 matches "123" but not "0123".
                if (String.valueOf(entity.getCityCode()).equals(workCityCode)){
                    mCurrentCity = entity;
                    break;
                }
            }

            if (mCurrentCity != null) {
                //无论如何都走获取定位权限的获取
                tvCity.setText(mCurrentCity.getCityName());
                setCityInfo();
            } else {
                //不是我的工作城市是不能给看到的
                cityHintDialog = DialogUtils.getInstance()
                        .createSingleStrongHintDialog(context, "提示", "暂无可用城市",
                                "看看其他", view1 -> {
                                    cityHintDialog.dismiss();
                                });
                cityHintDialog.show();
            }
        }
    }

    /**
     * Turns the sort tab red when either of the first two chosen-sort lists is non-empty, and grey
     * when both are empty.
     */
    private void setSortButton() {
        List<List<String>> sortData = mPresenter.getChooseSortData();
        if (sortData.get(0).size() > 0 || sortData.get(1).size() > 0) {
            mIvSort.setImageResource(R.mipmap.btn_red_arrow_down_1);
            mTvSort.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        } else {
            mIvSort.setImageResource(R.mipmap.btn_black_arrow_down_1);
            mTvSort.setTextColor(color333);
        }
    }

    /**
     * Loads the two flip animators. The out set swaps which face is visible when it starts; the in
     * set re-enables the container and flips mIsShowMap when it ends.
     */
    private void initAnimation() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.animator_anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.animator_anim_in);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Blocks taps on the container while the flip runs; the in-animation's end
                // listener turns them back on.
                mContainer.setClickable(false);
                // mIsShowMap still holds the side being left, so true means hide the map and show
                // the list.
                if (mIsShowMap) {
                    mapview.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    mapview.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mContainer.setClickable(true);
                // The only place mIsShowMap changes, so it reflects the side the user sees once
                // the flip completes.
                mIsShowMap = !mIsShowMap;
            }
        });

        // 翻转动画的镜头距离
        float scale = getResources().getDisplayMetrics().density * 16000;
        // A large camera distance keeps the 3D rotation from looking distorted. The scale is
        // density times 16000, so density 3 gives 48000.
        recyclerView.setCameraDistance(scale);
        mapview.setCameraDistance(scale);
    }

    /**
     * Wires the close icon of the filter hint and the sale-type selector. The selector's onSelect
     * asks for confirmation before dropping active filters.
     */
    private void initMapFilterPopView() {
        ivMapFilterHintExit.setOnClickListener(view -> hideFilterHint());
        mMapFilterPopUtil = new MapFilterPopUtil(llMapFilterPopInclude, new MapFilterPopUtil.MapFilterPopListener() {
            @Override
            public void onBtnClick() {
                hideFilterHint();
            }

            @Override
            public void onSelect(int type) {
                // With active filters a confirmation dialog comes first; otherwise the filter
                // resets right away.
                if (isFilter) {
                    mPendingSaleType = type;
                    // The dialog is created once and reused. Its confirm action clears isFilter
                    // and resets with mPendingSaleType.
                    if (mCustomeDialog == null) {
                        mCustomeDialog = DialogUtils.getInstance().createCustomerDialog(getLifecycleActivity(), "提示",
                                "是否清楚当前筛选条件", () -> {
                                    isFilter = false;
                                    resetFilter(mPendingSaleType);
                                });
                    }
                    mCustomeDialog.show();
                } else {
                    resetFilter(type);
                }
            }
        });
    }

    /**
     * Hides the parent of the close icon, so the whole hint row disappears, not just the icon.
     */
    private void hideFilterHint() {
        ((View) ivMapFilterHintExit.getParent()).setVisibility(View.GONE);
    }

    /**
     * Greys the "more" tab, hides export, drops the saved choose bean, then fetches points with
     * the new sale type. 1 and 2 keep their value and any other type becomes 0; for example, 5
     * sets mSaleType to 0.
     */
    private void resetFilter(int type) {
        tvMore.setTextColor(color333);
        mImgMore.setImageResource(R.mipmap.btn_black_arrow_down_1);
        imgExport.setVisibility(View.GONE);
        viewLineOne.setVisibility(View.GONE);
        spUtils.remove(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN);
        if (type == 1) {
            mSaleType = 1;
            getPoints();
        } else if (type == 2) {
            mSaleType = 2;
            getPoints();
        } else {
            mSaleType = 0;
            getPoints();
        }
    }

    /**
     * Queues an immediate search with a null obj, so the handler keeps the current latLng as the
     * centre.
     */
    private void getPoints() {
        Message message = Message.obtain();
        message.what = MESSAGE_FIND_POINTS;
        message.obj = null;
        mDeliver.sendMessage(message);
    }

    /**
     * Drops the saved distance, area, "more" and choose-bean keys and greys their tabs.
     * setCityInfo calls it so a city change starts without filters.
     */
    private void resetConditions() {
        spUtils.remove("mapsavedistance");
        spUtils.remove("mapsavecityarea");
        spUtils.remove("mapsavemore");
        spUtils.remove(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN);
        imgExport.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        tvMore.setTextColor(color333);
        tvType.setTextColor(color333);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_city) {
            //启动选择城市页面
            Intent intent = new Intent(context, MapSelectCityActivity.class);
            intent.putExtra("current_city", mCurrentCity);
            startActivity(intent);

        } else if (i == R.id.tv_search) {
            //启动地址搜索页面
            Intent intent = new Intent(context, MapSearchActivity.class);
            intent.putExtra("current_city", mCurrentCity);
            startActivity(intent);

        } else if (i == R.id.tv_list) {
            // Stops any running animation on both faces before the animator targets are
            // reassigned.
            mapview.clearAnimation();
            recyclerView.clearAnimation();
            // The out set always targets the visible face and the in set the hidden one. Map-only
            // buttons are hidden while the list shows and restored when the map returns.
            if (mIsShowMap) {
                mRightOutSet.setTarget(mapview);
                tvList.setText(getString(R.string.ssp_mapview_header_map));
                mLeftInSet.setTarget(recyclerView);
                mRightOutSet.start();
                mLeftInSet.start();
                imgHot.setVisibility(View.GONE);
                imgDrawCircle.setVisibility(View.GONE);
                llAllicon.setVisibility(View.GONE);
            } else {
                mRightOutSet.setTarget(recyclerView);
                mLeftInSet.setTarget(mapview);
                tvList.setText(getString(R.string.ssp_mapview_header_list));
                mRightOutSet.start();
                mLeftInSet.start();
                imgHot.setVisibility(View.VISIBLE);
                imgDrawCircle.setVisibility(View.VISIBLE);
                llAllicon.setVisibility(View.VISIBLE);
            }

        } else if (i == R.id.ll_distance) {
            // The distance pop needs both the saved distance list and the saved area list. If
            // either is missing it toasts and returns before the tab turns red.
            DistanceModel distanceModel = mPresenter.getSaveDistanceData();

            CityAreaBean cityAreaBean = mPresenter.getSaveAreaData();

            if (cityAreaBean == null || distanceModel == null) {
                ToastUtils.show(getString(R.string.ssp_not_get_data));
                return;
            }
            mImageDistance.setImageResource(R.mipmap.btn_red_arrow_up_1);
            tvDistance.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            // The trailing 0 is the pop type; popDismiss's case 0 greys this tab again.
            MapViewUILayer.getInstance().showDownPopDistance(line, viewLayer, getLifecycleActivity(), distanceModel, cityAreaBean, this, 0);


        } else if (i == R.id.img_location) {
            locationCurrent();


        } else if (i == R.id.ll_type) {
            // Opens the building-type pop with pop type 1; btnYesClick() and popDismiss case 1 set
            // the tab colour from the selected count.
            BuildFilterBean buildFilterBean = mPresenter.getBuildFilterData();

            tvType.setTextColor(colorRed);
            mImgType.setImageResource(R.mipmap.btn_red_arrow_up_1);

            MapViewUILayer.getInstance().showBuildingPop(line, viewLayer, getLifecycleActivity(), buildFilterBean, this, 1);


        } else if (i == R.id.ll_sort) {
            // The tab turns red before the sort data is checked, and the pop uses pop type 2,
            // which popDismiss maps to setSortButton.
            mTvSort.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            mIvSort.setImageResource(R.mipmap.btn_red_arrow_up_1);
            BaiduSortLabelData baiduSortLabelData = mPresenter.getSortData();
            if (baiduSortLabelData == null) {
                ToastUtils.show(R.string.data_parse_exception);
                return;
            }
            final List<List<String>> bt = mPresenter.getChooseSortData();
            MapViewUILayer.getInstance().showSortPop(line, viewLayer, getLifecycleActivity(), baiduSortLabelData, bt, this,
                2);
        } else if (i == R.id.ll_more) {
            // The conditions screen needs a city. The code is sent as a string, and the result
            // comes back as event 402 or 404.
            if (mCurrentCity == null) {
                ToastUtils.show(getString(R.string.ssp_not_get_data));
                return;
            }
            Intent intent = new Intent(context, MapConditionsActivity.class);
            intent.putExtra("cityCode", mCurrentCity.getCityCode() + "");
            intent.putExtra("cityName", mCurrentCity.getCityName());
            startActivity(intent);

        } else if (i == R.id.img_drawcircle) {
            //画圈
            drawMapCircle(true);

        } else if (i == R.id.img_hot) {
            //热点
            /**是否开启百度热力图外观接口*/
            if (getBaiduMap().isBaiduHeatMapEnabled()) {
                getBaiduMap().setBaiduHeatMapEnabled(false);
                imgHot.setImageResource(R.drawable.icon_map_newhot);
            } else {
                getBaiduMap().setBaiduHeatMapEnabled(true);
                imgHot.setImageResource(R.drawable.icon_map_newhot_sel);
            }


        } else if (i == R.id.img_close) {
            //关闭画圈
            drawMapCircle(false);


        } else if (i == R.id.tv_numbercrtl) {
            //跳转到圈出的楼盘列表
            Intent intent = new Intent(context, MapCircleListActivity.class);
            // Sends the points inside the drawn circle to the list screen.
            intent.putExtra("key_map_circle", overLayer.getMapCircleList());
            startActivity(intent);

        } else if (i == R.id.img_export) {
            // Export needs a city. If a circle was drawn (pathview.isHasDrawCircle), only its
            // points go out; otherwise the whole last result makersBeans does.
            if (mCurrentCity == null) {
                ToastUtils.show(getString(R.string.ssp_not_get_data));
                return;
            }
            int cityCode = mCurrentCity.getCityCode();
            if (pathview.isHasDrawCircle()) {
                //说明有进行过画圈的操作，按照圈选内的内容导出
                MapMakersBean makers = new MapMakersBean();
                makers.setDtoList(overLayer.getMapCircleList());
                mPresenter.exportSellaPoints(makers, cityCode);
            } else {
                mPresenter.exportSellaPoints(makersBeans, cityCode);
            }

        } else if (i == R.id.tv_frame_point) {
            // The frame-point button only shows a toast.
            ToastUtils.show("该功能暂不开放");

        }
    }

    /**
     * Requires both mCurrentCity and mLocation to be set. It relabels the city, animates the map
     * to the location at zoom 14.5 and puts the position marker there.
     */
    private void resetLocateMarker() {
        Timber.d("resetLocateMarker");
        tvCity.setText(mCurrentCity.getCityName());
        MapStatus.Builder builder = new MapStatus.Builder();
        LatLng ll = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());

        //定位地图缩放到指定区域
        builder.target(ll).zoom(14.5f);

        getBaiduMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        addLocationMaker(ll);
    }

    /**
     * Replaces the position marker. The old one is removed first so only one exists, and zIndex 9
     * orders it relative to the other overlays.
     */
    private void addLocationMaker(LatLng ll) {
        if (null != LocateMarker) {
            LocateMarker.remove();
            LocateMarker = null;
        }
        BitmapDescriptor mLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ssp_home_icon_positions);
        MarkerOptions locateMarkerOptions = new MarkerOptions()
            .position(ll)
            .zIndex(9)
            .icon(mLocationIcon);

        LocateMarker = (Marker) getBaiduMap().addOverlay(locateMarkerOptions);
    }

    @Override
    public void getCityDataSuccess(CityBean citydata) {
        Timber.d("mapAct getCityDataSuccess");
        if (citydata!=null&&citydata.getList()!=null){
            cachedCity.clear();
            initCityData(citydata);
            matchEnableCity();
        }else {
            cityHintDialog = DialogUtils.getInstance()
                    .createSingleStrongHintDialog(context, "提示", "暂无已开通城市",
                            "看看其他", view1 -> {
                                cityHintDialog.dismiss();
                            });
            cityHintDialog.show();
        }
    }

    @Override
    public BaiduMap getBaiduMap() {
        if (baiduMap == null) {
            baiduMap = mapview.getMap();
        }
        return baiduMap;
    }

    @Override
    public void onRefreshData(MapMakersBean makers) {
        pointDataLoading = false;
        makersBeans = makers;
        // Assumes makers is non-null; only its list can be null or empty.
        if (makersBeans.getDtoList() != null && makersBeans.getDtoList().size() > 0) {
            overLayer.setMapMarkerModel(makersBeans);
            adapter.setNewData(makersBeans.getDtoList());
            StringBuilder s = new StringBuilder();
            s.append("共" + makersBeans.getTotalBuilding() + "个楼盘,");
            if (mSaleType == 1) {
                s.append(makersBeans.getSaleInsideSum() + "个梯内设备。");
            } else if (mSaleType == 2) {
                s.append(makersBeans.getSaleOutsideSum() + "个梯外设备。");
            } else {
                s.append(makersBeans.getSaleInsideSum() + "个梯内设备," + makersBeans.getSaleOutsideSum() + "个梯外设备。");
            }
            tvNumber.setText(s.toString());

        } else {
            // No points: removes the markers, empties the list and shows the count text with 0 and
            // 0.
            overLayer.removeFromMap();
            adapter.setNewData(null);
            tvNumber.setText(String.format(getString(R.string.ssp_sale_build_number), 0, 0));
        }
    }

    @Override
    public void onExportRefresh(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            Intent intent = new Intent(context, MapPointExportActivity.class);
            intent.putExtra("export_points", filePath);
            startActivity(intent);
        }
    }

    @Override
    public void onError(String code, String error) {
        Timber.d("map onError code:"+code+" body:"+error);
        pointDataLoading = false;
        tvNumber.setText(String.format(getString(R.string.ssp_sale_build_number), 0, 0));
    }

    @Override
    public void onErrorMapParams(String message) {
        Timber.d("map onErrorMapParams:"+message);
        ToastUtils.show(message);
    }

    //定位操作
    private void locationCurrent() {
        // A fast repeat tap while a manual location is pending only toasts. A slower tap, or any
        // tap when nothing is pending, asks the presenter again; the answer comes to location().
        if (ClickUtils.isFastClick()) {
            if (isLocationManually) {
                ToastUtils.show(getString(R.string.ssp_toast_on_location));
                return;
            }
        }
        tvSearch.setText(getString(R.string.ssp_tip_get_location_wait));
        isLocationManually = true;
        mPresenter.requestLocation();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        Timber.d("onMapStatusChangeStart case 1");
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        Timber.d("onMapStatusChangeStart case 2");
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        Timber.d("onMapStatusChange");
        if (LocateMarker != null) { //地图移动过程中 设置定位标记移动效果
            LocateMarker.setPosition(mapStatus.target);
        }
        if (overlaymaker != null) {
            overlaymaker.setVisible(false);
        }

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        Timber.d("onMapStatusChangeFinish");
        if (mCurrentCity == null) {
            Timber.d("onMapStatusChangeFinish noCity return");
            return;
        }
        this.mapStatus = mapStatus;
        tvSearch.setText(getString(R.string.ssp_searching_address));
        Message message = Message.obtain();
        message.what = MESSAGE_FIND_POINTS;
        message.obj = mapStatus.target;
        mDeliver.sendMessageDelayed(message, 500);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == null || TextUtils.isEmpty(marker.getTitle())) {
            return false;
        }
        Intent intent = new Intent(context, MapPointDetailActivity.class);
        intent.putExtra(MapPointDetailActivity.KEY_POINT_DETAIL, marker.getTitle());
        startActivity(intent);
        return true;
    }

    /**
     * true enters drawing mode: it resets the path, hides headers, filters, bottom bar and
     * buttons, and listens for onFinish. false leaves it: it restores the full marker set and the
     * UI, and shows the radius circle only in distance mode.
     */
    private void drawMapCircle(boolean b) {
        if (b) {
            pathview.reset();
            mSearchHeader.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            llCirCle.setVisibility(View.VISIBLE);
            pathview.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            imgDrawCircle.setVisibility(View.GONE);
            imgLocation.setVisibility(View.GONE);
            pathview.setOnFinishListener(this);
            viewLine.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the count row's layout space while drawing.
            llCircleNumberLayout.setVisibility(View.INVISIBLE);
            if (overlaymaker != null) {
                overlaymaker.setVisible(false);
            }
        } else {
            overLayer.setMapMarkerModel(makersBeans);
            mSearchHeader.setVisibility(View.VISIBLE);
            llFilter.setVisibility(View.VISIBLE);
            pathview.setVisibility(View.GONE);
            // Clearing this flag makes export fall back to the full point result.
            pathview.setHasDrawCircle(false);
            llCirCle.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            imgDrawCircle.setVisibility(View.VISIBLE);
            imgLocation.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            if (distanceIndex == 0 && (overlaymaker != null)) {
                overlaymaker.setVisible(true);
            }
        }
    }

    /**
     * Draws a radius circle of cir around latLng. The old circle is removed even when
     * distanceIndex is not 0, and then nothing new is drawn. It uses the baiduMap field, which
     * getBaiduMap has already filled in initView.
     */
    public void addAreaLayer(int cir) {
        if (overlaymaker != null) {
            overlaymaker.remove();
        }
        if (distanceIndex != 0) {
            return;
        }
        CircleOptions ooCircle = new CircleOptions()
            .fillColor(ContextCompat.getColor(context, R.color.c_circle_fill))
            .center(latLng)
            .stroke(new Stroke(1, ContextCompat.getColor(context, R.color.c_4598e5)))
            .radius(cir);
        overlaymaker = baiduMap.addOverlay(ooCircle);
    }

    /**
     * Removes the circle overlay from the map but keeps the reference in overlaymaker.
     */
    public void removeAreaLayer() {
        if (overlaymaker != null) {
            overlaymaker.remove();
        }
    }

    @Override
    public void btnYesClick() {
        if (mPresenter.getSelectBuildNumber() == 0) {
            mImgType.setImageResource(R.mipmap.btn_black_arrow_down_1);
            tvType.setTextColor(color333);
        } else {
            mImgType.setImageResource(R.mipmap.btn_red_arrow_down_1);
            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        }
        Message message= Message.obtain();
        message.what = MESSAGE_FIND_POINTS;
        message.obj = null;
        mDeliver.sendMessage(message);
    }

    @Override
    public void btnYesClick(int position) {
        mImageDistance.setImageResource(R.mipmap.ssp_btn_black_arrow_down_1);
        tvDistance.setTextColor(color333);
        distanceIndex = position;
        String a = "";
        if (position == 0) {
            List<ConditionBean> conditionBeans = mPresenter.getSaveDistanceData().getConditionBeans();
            for (ConditionBean bean : conditionBeans) {
                if (bean.isChecked()) {
                    a = bean.getPointDescribes();
                    tvDistance.setText(a);
                    if (bean.getPointStartNum() == null) {
                        removeAreaLayer();
                    } else {
                        addAreaLayer((int) (Float.parseFloat(bean.getPointStartNum()) * 1000));
                    }
                    break;
                }
            }
        } else {
            removeAreaLayer();
            for (RegionBean regionBean : mPresenter.getSaveAreaData().getRegionBeans()) {
                if (regionBean.isChecked()) {
                    a += regionBean.getName();
                }
            }
            tvDistance.setText(a);
        }
        Message message = Message.obtain();
        //随地图的滑动而传入对应的位置
        message.obj = mapStatus.target;
        message.what = MESSAGE_FIND_POINTS;
        mDeliver.sendMessage(message);
    }

    @Override
    public void popDismiss(boolean isSelected, int popType) {
        switch (popType) {
            case 0:
                if (isSelected) {
                    tvDistance.setTextColor(color333);
                    mImageDistance.setImageResource(R.mipmap.btn_black_arrow_down_1);
                }
                break;
            case 1:
                if (isSelected) {
                    if (mPresenter.getSelectBuildNumber() == 0) {
                        mImgType.setImageResource(R.mipmap.btn_black_arrow_down_1);
                        tvType.setTextColor(color333);
                    } else {
                        mImgType.setImageResource(R.mipmap.btn_red_arrow_down_1);
                        tvType.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    }
                }
                break;
            case 2:
                setSortButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        if (reverseGeoCodeResult == null || reverseGeoCodeResult.getAddressDetail() == null) {
            return;
        }

        if (pointDataLoading) {
            return;
        }
        Timber.d("onGetReverseGeoCodeResult city:"+reverseGeoCodeResult.getAddressDetail().city);
        if (mCurrentCity != null && reverseGeoCodeResult.getAddressDetail().city != null && mCurrentCity.getCityName().equals
            (reverseGeoCodeResult.getAddressDetail().city)) {
            tvCity.setText(mCurrentCity.getCityName());
            String s = reverseGeoCodeResult.getAddressDetail().district + reverseGeoCodeResult.getAddressDetail().street;
            // The fallback text shows only when district plus street comes out as an empty string.
            if (!TextUtils.isEmpty(s)) {
                tvSearch.setText(s);
            } else {
                tvSearch.setText(getString(R.string.ssp_search_address_error));
            }

            // Params are built from latLng, distanceIndex, the city code as a string and
            // mSaleType. A null result sends nothing and leaves pointDataLoading false.
            BuildPointsParams params = mPresenter.getBuildPointsParams(latLng, distanceIndex, mCurrentCity.getCityCode() + "", mSaleType);
            Timber.d("search condition:"+GsonUtils.toJson(params));
            if (params != null) {
                pointDataLoading = true;
                mPresenter.getBuildPoints(params);
            }
        } else {
            // Outside the current city no search runs: the label shows the geocoded city, or the
            // fallback text if none was returned, and the markers stay as they were.
            tvCity.setText(reverseGeoCodeResult.getAddressDetail().city == null ? "未知" : reverseGeoCodeResult.getAddressDetail().city);
            tvSearch.setText(getString(R.string.ssp_address_outOf_range));
            ToastUtils.show(getString(R.string.ssp_address_outOf_range));
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onFinish(Region leftBottom, Region rightBottom) {
        Region bottom = pathview.getStatus() ? leftBottom : rightBottom;

        overLayer.addMardkCircleToOerlay(makersBeans, bottom);
        getCirclePoint();
    }

    /**
     * Zero points inside the circle: toast, redraw all markers and leave drawing mode. Otherwise
     * it shows the count and sets HasDrawCircle, which makes export use only the circled points.
     */
    private void getCirclePoint() {
        if (overLayer == null) {
            return;
        }
        if (overLayer.getOverlayOptions() == null) {
            return;
        }
        if (overLayer.getOverlayOptions().size() == 0) {
            ToastUtils.show(getString(R.string.ssp_sale_not_filter_build));
            overLayer.removeFromMap();
            overLayer.setMapMarkerModel(makersBeans);
            pathview.setVisibility(View.GONE);
            pathview.setHasDrawCircle(false);
            llCirCle.setVisibility(View.GONE);
            llFilter.setVisibility(View.VISIBLE);
            mSearchHeader.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            imgLocation.setVisibility(View.VISIBLE);
            imgDrawCircle.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            llCircleNumberLayout.setVisibility(View.VISIBLE);
            tvNumberBottom.setText(String.format(getString(R.string.ssp_sale_draw_circle), overLayer.getOverlayOptions() == null ? 0 : overLayer.getOverlayOptions().size()));
            pathview.setHasDrawCircle(true);
        }

    }


    @Override
    public void fetchData() {
    }

    /**
     * Both sets are created in initAnimation; the list-flip branch of onClick uses them.
     */
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;

    /**
     * Created at construction, so it runs on that thread's looper. Each search message can replace
     * latLng, redraw the radius circle when distanceIndex is 0, and refresh the distance label. It
     * then reverse-geocodes the centre, or toasts when the centre or city is missing.
     */
    private Handler mDeliver = new Handler(message -> {
        if (message.what == MESSAGE_FIND_POINTS) {
            if (message.obj != null) {
                latLng = (LatLng) message.obj;
            }
            if (distanceIndex == 0) {
                if (overlaymaker != null) {
                    overlaymaker.setVisible(true);
                }

                ConditionBean conditionBean = mPresenter.getSelectDistanceValue();
                if (conditionBean != null && conditionBean.getPointStartNum() != null) {
                    // Uses the presenter's current distance choice: a start value of "3" draws a
                    // 3000 radius, and a null start removes the circle.
                    addAreaLayer((int) (Float.parseFloat(conditionBean.getPointStartNum()) * 1000));
                } else {
                    removeAreaLayer();
                }

            }
            tvDistance.setText(mPresenter.getCurrentDistanceAreaString());
            if (latLng != null && mCurrentCity != null) {
                Timber.d("handle msg MESSAGE_FIND_POINTS start reverse");
                GeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }else {
                Timber.d("handle msg latLng or city has null");
                ToastUtils.show(getString(R.string.ssp_not_get_data));
            }
        }
        return true;
    });

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onDestroy() {
        mPresenter.deleteChooseSortData();
        mDeliver.removeCallbacksAndMessages(null);
        overLayer.removeFromMap();
        if (mapview != null) {
            mapview.onDestroy();
        }
        getBaiduMap().clear();
        getBaiduMap().setOnMapStatusChangeListener(null);
        GeoSearch.destroy();
        LocationClient locationClient = mPresenter.getLocClient();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(mPresenter);
            locationClient.stop();
        }

        spUtils.remove("mapsavedistance");

        spUtils.remove("mapsavecityarea");

        spUtils.remove("mapsavemore");

        spUtils.remove(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN);

        pointDataLoading = false;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        if (event.getModel() != 4) return;
        switch (event.getRequest()) {
            case 401:
                mCurrentCity = (CityBean.CityEntity) event.getData();
                setCityInfo();
                break;
            case 402:
                //判断choose的对象如果为空，则更新tab条件颜色为灰色
                ChooseBean bean = (ChooseBean) event.getData();
                if (null == bean) {
                    isFilter = false;
                    mSaleType = 0;
                } else {
                    isFilter = true;
                    mSaleType = bean.getSaleType();
                }
                mMapFilterPopUtil.select(mSaleType, false);
                String b = GsonUtils.toJson(bean);
                // Saves and refetches only when the bean's JSON differs from the saved value, so
                // sending the same conditions again does not search.
                if (!b.equals(spUtils.getString(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN))) {
                    spUtils.put(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN, b);
                    getPoints();
                }
                if (!TextUtils.isEmpty(b)) {
                    imgExport.setVisibility(View.VISIBLE);
                    tvMore.setTextColor(colorRed);
                } else {
                    //全局筛选条件无效
                    tvMore.setTextColor(color333);
                }


                break;
            case 404:
                //清除选项
                isFilter = false;
                mSaleType = 0;
                tvMore.setTextColor(color333);
                spUtils.remove(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN);
                // Two search messages are queued: this one moves latLng to the map centre, and
                // getPoints below sends a null obj that reuses it.
                Message message = Message.obtain();
                message.what = MESSAGE_FIND_POINTS;
                message.obj = mapStatus.target;
                mDeliver.sendMessage(message);
                imgExport.setVisibility(View.GONE);
                viewLineOne.setVisibility(View.GONE);
                mMapFilterPopUtil.select(mSaleType, false);
                getPoints();
                break;
            case 403:
                // Recentres on the searched coordinates under the current city's name, then
                // searches there. mCurrentCity must already be set.
                SearchBean bean1 = (SearchBean) event.getData();
                if (mLocation == null) {
                    mLocation = new BDLocation();
                }
                mLocation.setLatitude(bean1.getLatitude());
                mLocation.setLongitude(bean1.getLongitude());
                mLocation.setAddr(new Address.Builder().city(mCurrentCity.getCityName()).build());
                resetLocateMarker();
                Message message1 = Message.obtain();
                message1.what = MESSAGE_FIND_POINTS;
                message1.obj = new LatLng(bean1.getLatitude(), bean1.getLongitude());
                mDeliver.sendMessage(message1);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isNeedRegisterEventBus() {
        return true;
    }

    @Override
    public void onBaseDataLoadSuccess() {
        Timber.d("onBaseDataLoadSuccess findPoints");
        Message message = Message.obtain();
        message.what = MESSAGE_FIND_POINTS;
        message.obj = latLng;
        mDeliver.sendMessage(message);
        PermissionUtils.permission(GPS_PERMISSION).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (PermissionUtils.isGranted(GPS_PERMISSION)) {
                    mPresenter.getLocationAddress(getLifecycleActivity());
                } else {
                    // The hint dialog is built and shown on the UI thread in both the
                    // partial-grant and denied paths.
                    requireActivity().runOnUiThread(() -> {
                        cityHintDialog = DialogUtils.getInstance()
                            .createSingleStrongHintDialog(context, "提示", "定位权限未开启，我的位置功能无法使用", "确定", view ->
                                cityHintDialog.dismiss());
                        cityHintDialog.show();
                    });
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                requireActivity().runOnUiThread(() -> {
                    cityHintDialog = DialogUtils.getInstance()
                        .createSingleStrongHintDialog(context, "提示", "定位权限未开启，我的位置功能无法使用", "确定", view ->
                            cityHintDialog.dismiss());
                    cityHintDialog.show();
                });
            }
        }).request();
    }

    @Override
    public void location(BDLocation location) {
        imgLocation.setVisibility(View.GONE);
        isLocationManually = false;
        if(location == null){
            return;
        }
        if(mCurrentCity==null){
            return;
        }
        Timber.d("getLocation bdCity:"+location.getCity());
        Timber.d("getLocation userCity:"+mCurrentCity.getCityName());
        // A containment check, so a located city name that includes the configured name also
        // matches.
        if (location.getCity() == null || !location.getCity().contains(mCurrentCity.getCityName())) {
            return;
        }
        mLocation = location;
        resetLocateMarker();
        imgLocation.setVisibility(View.VISIBLE);
        latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        Message message = Message.obtain();
        message.what = MESSAGE_FIND_POINTS;
        message.obj = latLng;
        mDeliver.sendMessage(message);
    }


    /**
     * 只有城市发生变化的时候才会走选点的流程
     **/
    private void setCityInfo() {
        // Clears saved filters, sets mLocation and latLng from the city's getDimension (used as
        // latitude) and getLongitude, and moves the marker. It then loads base data, whose success
        // triggers the first search. Both coordinate strings must parse as doubles.
        resetConditions();
        if (mLocation == null) {
            mLocation = new BDLocation();
        }
        mLocation.setLatitude(Double.parseDouble(mCurrentCity.getDimension()));
        mLocation.setLongitude(Double.parseDouble(mCurrentCity.getLongitude()));
        latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        mLocation.setAddr(new Address.Builder().city(mCurrentCity.getCityName()).build());
        resetLocateMarker();
        mPresenter.getBaseData(String.valueOf(mCurrentCity.getCityCode()));
    }



}
