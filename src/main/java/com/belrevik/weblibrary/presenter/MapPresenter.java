/*
 * Backs a map screen that shows property points. It sets up the map widget, loads region and
 * filter-condition defaults from the server into a local key-value store, turns the stored
 * selections into a request for building points, and tracks the device's location. Selections live
 * in the "map_point_ssp" store as Gson JSON. Each filter kind has a saved key that is read first
 * and a cache key, filled by getBaseData, used as the fallback. getBuildPointsParams returns null
 * while neither more-filter key holds data, so getBaseData should finish first. Network calls
 * subscribe through addDispose and report back through the attached view, while location fixes
 * arrive in onReceiveLocation, which stores the located city and then hands the raw fix to the
 * view.
 */
package com.belrevik.weblibrary.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.bean.BuildPointsParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.PremiseAvgFeeBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.SortPar;
import com.evsalor.propertycrm.rebulidcommonutils.db.DictionaryRepository;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.google.gson.Gson;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.activity.MapConditionsActivity;
import com.belrevik.weblibrary.bean.BaiduSortLabelData;
import com.belrevik.weblibrary.bean.BuildFilterBean;
import com.belrevik.weblibrary.bean.CityAreaBean;
import com.belrevik.weblibrary.bean.DistanceModel;
import com.belrevik.weblibrary.contract.MapContract;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Serves as the view's presenter and also as the location listener that getLocationAddress
 * registers, so onReceiveLocation runs on this instance.
 */
public class MapPresenter extends BasePresenterImpl<MapContract.MapView> implements MapContract.IMapPresenter, BDLocationListener {
    /**
     * Coordinate type handed to the location client option in getLocationAddress.
     */
    private static String TYPE_LOCATION_RESULT = "bd09ll";
    /**
     * Named preference store opened in the constructor that holds every key below;
     * getBuildTypeNumber opens the same store by name instead of using this field.
     */
    private final SPUtils spUtils;
    private final Gson mGson;
    /**
     * The distance, area and more-filter keys come in pairs: the MAP_SAVE key is read first, and
     * the CACHE key, written by getBaseData with defaults, is the fallback. The two sort keys hold
     * JSON lists of chosen tag names, KEY_CATCH_CITY_BEAN holds the open-city response and
     * GPS_LOCATED_CITY the last located city.
     */
    public static final String KEY_MAP_SORT_PEOPLE = "mapsortpeople";
    public static final String KEY_MAP_SORT_HOT = "mapsorthot";
    public static final String KEY_MAP_SAVE_DISTANCE = "mapsavedistance";
    public static final String KEY_CACHE_DISTANCE_DATA = "cachedistancedata";
    public static final String KEY_MAP_SAVE_AREA = "mapsavecityarea";
    public static final String KEY_CACHE_AREA_DATA = "cachecityareadata";
    public static final String KEY_MAP_SAVE_MORE = "mapsavemore";
    public static final String KEY_CACHE_MORE_DATA = "cachecitymoredata";
    public static final String KEY_CATCH_CITY_BEAN = "cachecitydata";
    public static final String GPS_LOCATED_CITY = "gps_located_city";
    public static final String CURRENT_CACHE_CITY = "current_city";
    /**
     * 缓存人群画像标签
     */
    List<List<String>> listChooseSorts;
    /**
     * 人群画像标签数据模型
     */
    private BaiduSortLabelData sortLabelModel;
    /**
     * 更多筛选条件数据
     */
    private BuildFilterBean mMapMoreData = new BuildFilterBean();
    /**
     * Filled lazily by getUnLimitString from a string resource; used both to mark the default
     * region entry and to recognise default condition entries.
     */
    private String mUnLimitString;
    /**
     * Stays null until getLocationAddress runs; requestLocation and getLocClient see null before
     * that.
     */
    private LocationClient mLocClient;

    public MapPresenter() {
        // The store name must match the one getBuildTypeNumber opens, or the two would read
        // different data.
        spUtils = SPUtils.getInstance("map_point_ssp");
        mGson = new Gson();
    }

    /*设置当前地图*/
    public void settingMap(MapView mapView) {


        // The map is clamped to zoom levels 14.6 through 22; the API takes the maximum first.
        BaiduMap mGoogleMap = mapView.getMap();
        //设置最小和最大的缩放级别
        float minzoomLevel = 14.6f; // 限定最小缩放级别
        final float maxzoomLevel = 22.0f; // 限定最大缩放级别
        mGoogleMap.setMaxAndMinZoomLevel(maxzoomLevel, minzoomLevel);
        // 隐藏放大缩小按钮
        mapView.showZoomControls(false);
        // 隐藏左下角比例尺
        mapView.showScaleControl(false);
        // 隐藏百度地图LOGO
        View child = mapView.getChildAt(1);
        // Only the child at index 1 is inspected, and it is hidden only when it is an ImageView or
        // ZoomControls; any other view there is left alone, and INVISIBLE keeps its space in the
        // layout.
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        // Compass, overlooking and rotation gestures are turned off so the user cannot tilt or
        // rotate the map.
        UiSettings uiSettings = mGoogleMap.getUiSettings();
        // 是否绑定指南针
        uiSettings.setCompassEnabled(false);
        // 是否绑定屏幕倾斜
        uiSettings.setOverlookingGesturesEnabled(false);
        // 是否绑定屏幕旋转
        uiSettings.setRotateGesturesEnabled(false);
    }

    /**
     * 获取选中的距离数据
     */
    public ConditionBean getSelectDistanceValue() {
        // Returns the first checked distance condition, or null when no distance data is stored or
        // none is checked. With only the cached defaults present, that is the entry whose
        // description contains "3公里".
        ConditionBean distanceBean = null;
        DistanceModel distanceDb = getSaveDistanceData();
        if (distanceDb == null) {
            return distanceBean;
        }
        for (int i = 0; i < distanceDb.getConditionBeans().size(); i++) {
            ConditionBean entity = distanceDb.getConditionBeans().get(i);
            if (entity.isChecked()) {
                distanceBean = entity;
                break;
            }
        }
        return distanceBean;
    }

    /**
     * 获取保存的距离数据
     */
    public DistanceModel getSaveDistanceData() {
        // Gson returns null for an empty string, so an absent saved value, read back as "" by
        // SPUtils, falls through to the cached defaults.
        DistanceModel distanceDb = mGson.fromJson(spUtils.getString(KEY_MAP_SAVE_DISTANCE), DistanceModel.class);
        if (distanceDb == null) {
            distanceDb = mGson.fromJson(spUtils.getString(KEY_CACHE_DISTANCE_DATA), DistanceModel.class);
        }
        return distanceDb;
    }

    /**
     * 获取区域的选择
     */
    public String getCurrentDistanceAreaString() {
        // Builds the label for the location filter: the names of checked regions joined with no
        // separator, or, when that yields nothing, the description of the first checked distance.
        // Example: regions [no-limit checked, A, B checked] stop at the no-limit entry and give
        // "", so the distance label is used; [no-limit, A checked, B checked] give "AB".
        String content = "";

        CityAreaBean cityAreaDb = getSaveAreaData();
        if (cityAreaDb != null && cityAreaDb.getRegionBeans() != null) {
            for (int i = 0; i < cityAreaDb.getRegionBeans().size(); i++) {
                RegionBean bean = cityAreaDb.getRegionBeans().get(i);
                if (bean.isChecked()) {
                    // A checked no-limit entry ends the whole scan, so names of checked regions
                    // before it are kept and those after it are dropped.
                    if (bean.getName().equals(getUnLimitString())) {
                        break;
                    } else {
                        content += bean.getName();
                    }
                }
            }
        }

        // The distance label is used only when no region name was collected; "" comes back if no
        // distance data is stored either.
        if(TextUtils.isEmpty(content)){
            DistanceModel distanceDb = getSaveDistanceData();
            if (distanceDb == null) {
                return content;
            }
            for (int i = 0; i < distanceDb.getConditionBeans().size(); i++) {
                ConditionBean entity = distanceDb.getConditionBeans().get(i);
                if (entity.isChecked()) {
                    content += entity.getPointDescribes();
                    break;
                }
            }
        }

        return content;
    }

    /**
     * 获取保存的区域数据
     */
    public CityAreaBean getSaveAreaData() {
        // Same saved-then-cache lookup as getSaveDistanceData, applied to the region list.
        CityAreaBean areaDb = mGson.fromJson(spUtils.getString(KEY_MAP_SAVE_AREA), CityAreaBean.class);
        if (areaDb == null) {
            areaDb = mGson.fromJson(spUtils.getString(KEY_CACHE_AREA_DATA), CityAreaBean.class);
        }
        return areaDb;
    }

    //不限  字符串
    private String getUnLimitString() {
        // Resolved once through the view's context and then reused, so the first call needs an
        // attached view.
        if (TextUtils.isEmpty(mUnLimitString)) {
            mUnLimitString = getView().getContext().getString(R.string.ssp_pop_no_limit);
        }
        return mUnLimitString;
    }

    /**
     * 构建查询地图数据的参数
     */
    public BuildPointsParams getBuildPointsParams(LatLng mCenterLatLng, int sellOutType, String usedCityCode, int sellOutUpDown) {
        // Passes the presenter's own store, the cached tag choices and the label model into the
        // shared builder. The result is null when no more-filter data is stored.
        return getBuildPointParams(spUtils, mCenterLatLng, sellOutType, usedCityCode, getChooseSortData(), getSortData(), sellOutUpDown);
    }

    /**
     * 判断当前已经选择的人群画像标签
     */
    public List<List<String>> getChooseSortData() {
        // Built once per presenter and reused. Index 0 holds the chosen people tag names and index
        // 1 the chosen hot-industry names, each an empty list when its stored key is absent or
        // empty.
        if (listChooseSorts == null) {
            listChooseSorts = new ArrayList<>();
            List<String> people = mGson.fromJson(spUtils.getString(KEY_MAP_SORT_PEOPLE), List.class);
            List<String> hot = mGson.fromJson(spUtils.getString(KEY_MAP_SORT_HOT), List.class);
            if (people == null) {
                people = new ArrayList<>();
            }
            if (hot == null) {
                hot = new ArrayList<>();
            }
            listChooseSorts.add(people);
            listChooseSorts.add(hot);
        }
        return listChooseSorts;
    }

    /**
     * 返回人群画像标签数据模型
     */
    public BaiduSortLabelData getSortData() {
        // Built lazily from the dictionary repository, dropping the first entry of each category
        // list before storing it. Any exception, such as remove(0) on an empty list, is logged and
        // leaves the model null, so the next call tries again.
        try {
            if (sortLabelModel == null) {
                sortLabelModel = new BaiduSortLabelData();
                List<DictDetailBean> listAges = DictionaryRepository.getInstance().getAgeSort();
                listAges.remove(0);
                List<DictDetailBean> listGender = DictionaryRepository.getInstance().getGenderSort();
                listGender.remove(0);
                List<DictDetailBean> listEducation = DictionaryRepository.getInstance().getEducationSort();
                listEducation.remove(0);
                List<DictDetailBean> listConsumption = DictionaryRepository.getInstance().getConsumptionSort();
                listConsumption.remove(0);
                List<DictDetailBean> listIncome = DictionaryRepository.getInstance().getIncomeSort();
                listIncome.remove(0);
                List<DictDetailBean> listMarriage = DictionaryRepository.getInstance().getMarriageSort();
                listMarriage.remove(0);
                List<DictDetailBean> listPrivateCar = DictionaryRepository.getInstance().getCarSort();
                listPrivateCar.remove(0);
                List<DictDetailBean> listHotOfIndustry = DictionaryRepository.getInstance().getIndustrySort();
                listHotOfIndustry.remove(0);
                // Seven people categories go under PeopleTag, while industries go into the
                // separate hot-search list, which getBuildPointParams matches against the hot tag
                // names.
                BaiduSortLabelData.LableValues values = new BaiduSortLabelData.LableValues();
                BaiduSortLabelData.LableValues.PeopleTag peopleTag = new BaiduSortLabelData.LableValues.PeopleTag();
                peopleTag.setAge(listAges);
                peopleTag.setGender(listGender);
                peopleTag.setEducation(listEducation);
                peopleTag.setConsumption(listConsumption);
                peopleTag.setIncome(listIncome);
                peopleTag.setMarriage(listMarriage);
                peopleTag.setPrivate_car(listPrivateCar);
                values.setPeopleTag(peopleTag);
                values.setHotSearchTrade(listHotOfIndustry);
                sortLabelModel.setValues(values);
            }

        } catch (Exception e) {
            Timber.d("getSortData error:" + e.getMessage());
            sortLabelModel = null;
        }
        return sortLabelModel;
    }

    /**
     * 构建查询楼盘点位的参数
     *
     * @param sellOutUpDown 出售或者出租类型
     */
    public synchronized BuildPointsParams getBuildPointParams(SPUtils spUtils, LatLng center, int type, String cityCode, List<List<String>> listChooseSortData, BaiduSortLabelData sortDb, int sellOutUpDown) {

        // For each more-filter category, checked conditions become request entries. Average fee
        // keeps the description and the start and end bounds, while the other five send
        // pointConfigId as a string. Example: buildingType entries with ids 12 and 15 both checked
        // give ["12", "15"].
        BuildPointsParams buildParams = new BuildPointsParams();
        List<PremiseAvgFeeBean> averageFees = new ArrayList<>();//小区均价
        List<String> buildingTypeList = new ArrayList<>();//楼盘类型
        List<String> occupancyRateList = new ArrayList<>();//入驻率
        List<String> buildAgeList = new ArrayList<>();//楼盘建筑年龄
        List<String> pakingNumList = new ArrayList<>();//楼盘车位数
        List<String> propertyRentList = new ArrayList<>();//物业费类型
        BuildFilterBean moreDb = mGson.fromJson(spUtils.getString(KEY_MAP_SAVE_MORE),
                BuildFilterBean.class);

        //用户过滤之前选择不限则没有数据的情况
        if (moreDb == null) {
            moreDb = mGson.fromJson(spUtils.getString(KEY_CACHE_MORE_DATA), BuildFilterBean.class);
        }
        // With neither saved nor cached more-filter data there is nothing to build, so callers get
        // null rather than a partial request.
        if (moreDb == null) return null;
        for (int i = 0; i < moreDb.getPremiseAvgFee().size(); i++) {
            ConditionBean entity = moreDb.getPremiseAvgFee().get(i);
            // Every checked fee range is sent, so several ranges can be requested together.
            if (entity.isChecked()) {
                PremiseAvgFeeBean averageFee = new PremiseAvgFeeBean();
                averageFee.setPointDescribes(entity.getPointDescribes());
                averageFee.setPointStartNum(entity.getPointStartNum());
                averageFee.setPointEndNum(entity.getPointEndNum());
                averageFees.add(averageFee);
            }
        }
        buildParams.setPremiseAvgFee(averageFees);
        //楼盘类型过滤
        for (int i = 0; i < moreDb.getBuildingType().size(); i++) {
            ConditionBean saveBuildType = moreDb.getBuildingType().get(i);
            if (saveBuildType.isChecked()) {
                buildingTypeList.add(saveBuildType.getPointConfigId() + "");
            }
        }
        buildParams.setBuildingType(buildingTypeList);
        //入驻率数据
        for (int i = 0; i < moreDb.getOccupancyRate().size(); i++) {
            ConditionBean occ = moreDb.getOccupancyRate().get(i);
            if (occ.isChecked()) {
                occupancyRateList.add(occ.getPointConfigId() + "");
            }
        }
        buildParams.setOccupancyRateId(occupancyRateList);

        //楼盘年龄
        for (int i = 0; i < moreDb.getBuildingAge().size(); i++) {

            ConditionBean buildAge = moreDb.getBuildingAge().get(i);
            if (buildAge.isChecked()) {
                buildAgeList.add(buildAge.getPointConfigId() + "");
            }
        }
        buildParams.setBuildingAgeId(buildAgeList);


        //车位
        for (int i = 0; i < moreDb.getParkingNum().size(); i++) {
            ConditionBean buildAge = moreDb.getParkingNum().get(i);
            if (buildAge.isChecked()) {
                pakingNumList.add(buildAge.getPointConfigId() + "");
            }
        }
        buildParams.setParkingNumId(pakingNumList);

        //物业费类型
        for (int i = 0; i < moreDb.getPropertyRent().size(); i++) {
            ConditionBean save = moreDb.getPropertyRent().get(i);
            if (save.isChecked()) {
                propertyRentList.add(save.getPointConfigId() + "");
            }
        }
        buildParams.setPropertyRent(propertyRentList);

        //获取选铺条件
        ChooseBean buildBean = getSaveChooseData(spUtils);
        // The choose block is attached only when a non-empty JSON string is stored under the
        // conditions screen's key.
        if (buildBean != null) {
            buildParams.setChoose(buildBean);
        }

        //设置出售或者出租类型
        buildParams.setSaleType(sellOutUpDown);
        /**
         * 区域|距离判断
         */
        if (type == 0) {
            // Type 0 selects distance mode and sends a radius; any other type sends region codes
            // instead, so only one of distance or area is filled.
            DistanceModel distanceDb = mGson.fromJson(spUtils.getString(KEY_MAP_SAVE_DISTANCE),
                    DistanceModel.class);
            if (distanceDb == null) {
                distanceDb = mGson.fromJson(spUtils.getString(KEY_CACHE_DISTANCE_DATA), DistanceModel.class);
            }

            // Each checked entry overwrites distance, so the last checked one wins; when none is
            // checked or its start value is empty, "0" is sent.
            String distance = "";
            for (int i = 0; i < distanceDb.getConditionBeans().size(); i++) {
                ConditionBean conditionBean = distanceDb.getConditionBeans().get(i);
                if (conditionBean.isChecked()) {
                    distance = conditionBean.getPointStartNum();
                }
            }
            buildParams.setDistance(TextUtils.isEmpty(distance) ? "0" : distance);
        } else {
            // Area mode reads only the saved region key, with no cache fallback, so the area list
            // is empty until a region selection has been saved.
            CityAreaBean areaDb = mGson.fromJson(spUtils.getString(KEY_MAP_SAVE_AREA), CityAreaBean.class);
            List<String> codeList = new ArrayList<>();
            if (areaDb != null) {
                for (int i = 0; i < areaDb.getRegionBeans().size(); i++) {
                    RegionBean entity = areaDb.getRegionBeans().get(i);
                    if (entity.isChecked()) {
                        codeList.add(entity.getCode());
                    }
                }
            }
            buildParams.setArea(codeList);
        }

        // The center is sent as decimal strings and left out when no center is given.
        buildParams.setCityCode(cityCode);
        if (center != null) {
            buildParams.setLatitude(String.valueOf(center.latitude));
            buildParams.setLongitude(String.valueOf(center.longitude));
        }
        // listChooseSortData must hold two lists, people at index 0 and hot at index 1, in the
        // layout getChooseSortData builds.
        List<String> people = listChooseSortData.get(0);
        List<String> hot = listChooseSortData.get(1);
        // The sort block is built only when some tag is chosen and the label model is loaded;
        // otherwise sort is explicitly null.
        if ((people.size() > 0 || hot.size() > 0) && sortDb != null) {
            SortPar sortPar = new SortPar();
            List<Integer> age = new ArrayList<>();
            List<Integer> consumption = new ArrayList<>();
            List<Integer> education = new ArrayList<>();
            List<Integer> focusListNum = new ArrayList<>();
            List<Integer> gender = new ArrayList<>();
            List<Integer> income = new ArrayList<>();
            List<Integer> marriage = new ArrayList<>();
            List<Integer> privateCar = new ArrayList<>();
            // The lists are attached before they are filled, so the additions below land directly
            // in sortPar.
            sortPar.setAge(age);
            sortPar.setConsumption(consumption);
            sortPar.setEducation(education);
            sortPar.setFocus_industry(focusListNum);
            sortPar.setGender(gender);
            sortPar.setIncome(income);
            sortPar.setMarriage(marriage);
            sortPar.setPrivate_car(privateCar);
            List<DictDetailBean> listGender = sortDb.getValues().getPeopleTag().getGender();
            List<DictDetailBean> listMarriage = sortDb.getValues().getPeopleTag().getMarriage();
            List<DictDetailBean> listEducation = sortDb.getValues().getPeopleTag().getEducation();
            List<DictDetailBean> listAges = sortDb.getValues().getPeopleTag().getAge();
            List<DictDetailBean> listPrivateCar = sortDb.getValues().getPeopleTag().getPrivate_car();
            List<DictDetailBean> listConsumption = sortDb.getValues().getPeopleTag().getConsumption();
            List<DictDetailBean> listIncome = sortDb.getValues().getPeopleTag().getIncome();

            // In each people category, a dictionary entry whose name appears among the chosen
            // people tags adds its code parsed as an int, so codes must be numeric. A category
            // that matches nothing sends -1 instead, so no list goes out empty. Example: people
            // ["n1"] matching a gender entry with code "2" give gender [2] and [-1] in the other
            // six people lists.
            for (DictDetailBean bean : listGender) {
                if (people.contains(bean.getName())) {
                    gender.add(Integer.parseInt(bean.getCode()));
                }
            }
            if (gender.size() <= 0) {
                gender.add(-1);
            }


            for (DictDetailBean bean : listMarriage) {
                if (people.contains(bean.getName())) {
                    marriage.add(Integer.parseInt(bean.getCode()));
                }
            }
            if (marriage.size() <= 0) {
                marriage.add(-1);
            }

            for (DictDetailBean bean : listEducation) {
                if (people.contains(bean.getName())) {
                    education.add(Integer.parseInt(bean.getCode()));
                }
            }
            if (education.size() <= 0) {
                education.add(-1);
            }


            for (DictDetailBean bean : listAges) {
                if (people.contains(bean.getName())) {
                    age.add(Integer.parseInt(bean.getCode()));
                }
            }
            if (age.size() <= 0) {
                age.add(-1);
            }


            for (DictDetailBean bean : listPrivateCar) {
                if (people.contains(bean.getName())) {
                    privateCar.add(Integer.parseInt(bean.getCode()));
                }
            }
            if (privateCar.size() <= 0) {
                privateCar.add(-1);
            }


            for (DictDetailBean bean : listConsumption) {
                if (people.contains(bean.getName())) {
                    consumption.add(Integer.parseInt(bean.getCode()));
                }
            }
            if (consumption.size() <= 0) {
                consumption.add(-1);
            }


            for (DictDetailBean bean : listIncome) {
                if (people.contains(bean.getName())) {
                    income.add(Integer.parseInt(bean.getCode()));
                }
            }
            if (income.size() <= 0) {
                income.add(-1);
            }


            // Industries are matched against the hot list rather than the people list; with no
            // match this list also gets -1.
            List<DictDetailBean> listFocusListNum = sortDb.getValues().getHotSearchTrade();
            for (DictDetailBean bean : listFocusListNum) {

                if (hot.contains(bean.getName())) {
                    focusListNum.add(Integer.parseInt(bean.getCode()));
                }

            }
            if (focusListNum.size() <= 0) {
                focusListNum.add(-1);
            }
            buildParams.setSort(sortPar);
        } else {
            buildParams.setSort(null);
        }
        return buildParams;

    }

    /**
     * Returns null when the conditions key is empty, so Gson only parses a non-empty string here.
     */
    public ChooseBean getSaveChooseData(SPUtils spUtils) {
        //获取选铺条件
        ChooseBean buildBean = null;
        String json = spUtils.getString(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN);
        if (!TextUtils.isEmpty(json)) {
            buildBean = mGson.fromJson(json, ChooseBean.class);
        }
        return buildBean;
    }

    /**
     * 获取楼盘信息数据点位
     */
    public void getBuildPoints(BuildPointsParams buildParams) {
        // Sends the params built by getBuildPointsParams. On success the markers go to
        // onRefreshData; on failure the error code as a string and the message go to onError.
        Timber.d("getBuildPoints");
        addDispose(CommApi.instance().getBuildingPointInfo(buildParams)
                .subscribeWith(new SimpleSubscriber<MapMakersBean>(getView().getContext(), true, "资源数据加载中", false) {
                    @Override
                    protected void onError(ApiException ex) {
                        getView().onError(ex.getErrorCode() + "", ex.getMsg());
                    }

                    @Override
                    public void onNext(MapMakersBean mapMakersBean) {
                        getView().onRefreshData(mapMakersBean);
                    }
                }));
    }

    /**
     * 获取开通的城市数据
     */
    public void getOpenCityData() {
        // Sent with an empty CityParams. The response is cached as JSON under KEY_CATCH_CITY_BEAN
        // before the view is told, so the stored copy exists by the time getCityDataSuccess runs.
        Timber.d("getOpenCityData");
        CityParams params = new CityParams();
        addDispose(CommApi.instance().getCityData(params)
                .subscribeWith(new SimpleSubscriber<CityBean>(getView().getContext(), true) {
                    @Override
                    protected void onError(ApiException ex) {
                        getView().onErrorMapParams(ex.getMsg());
                    }

                    @Override
                    public void onNext(CityBean cityBean) {
                        spUtils.put(KEY_CATCH_CITY_BEAN, mGson.toJson(cityBean));
                        getView().getCityDataSuccess(cityBean);
                    }
                }));
    }

    /**
     * @return 获取当前位置信息
     */
    public CityBean.CityEntity getGpsLocation() {
        // Null until onReceiveLocation has stored a valid fix, because the empty default parses to
        // null.
        return mGson.fromJson(spUtils.getString(GPS_LOCATED_CITY), CityBean.CityEntity.class);
    }

    /**
     * @param context 获取当前位置信息
     */
    public void getLocationAddress(Context context) {
        // Each call creates and registers a new client. The options ask for address data and GPS
        // with a 1000 ms scan span, and onReceiveLocation stops the client on its callback.
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(TYPE_LOCATION_RESULT);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIgnoreKillProcess(false);
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * @param cityCode 获取基础数据
     */
    public void getBaseData(String cityCode) {
        // Loads the city's regions and then, through concatMap, its filter conditions, so the
        // conditions request starts only after the regions arrive. Failures in this chain reach
        // onErrorMapParams.
        Timber.d("getBaseData cityCode:" + cityCode);
        RegionParams regionParams = new RegionParams();
        regionParams.parentCode = cityCode;
        addDispose(CommApi.instance()
                .getRegion(regionParams)
                .concatMap(list -> {
                    // The cached region list always starts with a checked no-limit entry, followed
                    // by the server's regions in order. Only the cache key is written here; saved
                    // selections are untouched.
                    CityAreaBean db = new CityAreaBean();
                    List<RegionBean> listAreas = new ArrayList<>();
                    listAreas.add(new RegionBean(getUnLimitString(), true));
                    listAreas.addAll(list);
                    db.setRegionBeans(listAreas);
                    spUtils.put(KEY_CACHE_AREA_DATA, mGson.toJson(db));
                    // Returning the condition request makes its list what the subscriber receives;
                    // the region list only reaches the cache.
                    return CommApi.instance().getCondition(cityCode);
                })
                .subscribeWith(new SimpleSubscriber<List<ConditionBean>>(getView().getContext(), true, "基础配置载入中", false) {
                    @Override
                    protected void onError(ApiException ex) {
                        getView().onErrorMapParams(ex.getMsg());
                    }

                    @Override
                    public void onNext(List<ConditionBean> beans) {
                        // Conditions are split by pointTypeCode into seven lists, and an entry
                        // whose code is outside these seven is dropped.
                        List<ConditionBean> listDistance = new ArrayList<>();
                        List<ConditionBean> listBuildAge = new ArrayList<>();//楼盘年龄
                        List<ConditionBean> listOccupancyRate = new ArrayList<>();//入驻率
                        List<ConditionBean> listParkingNum = new ArrayList<>();//车位数
                        List<ConditionBean> listPremiseAvgFee = new ArrayList<>();//小区均价
                        List<ConditionBean> listPropertyRent = new ArrayList<>();//物业费类型
                        List<ConditionBean> listBuildingType = new ArrayList<>();//楼盘类型
                        for (ConditionBean bean : beans) {
                            // Entries described by the no-limit text or by "全城" are checked and
                            // inserted at index 0, so a default ends up first in its list; if two
                            // such entries share a type, the later one ends up first. Other
                            // entries keep server order.
                            if (bean.getPointDescribes().equals(getUnLimitString()) || bean.getPointDescribes().equals("全城")) {
                                bean.setChecked(true);
                                if (bean.getPointTypeCode().equals("distance")) {
                                    listDistance.add(0, bean);
                                } else if (bean.getPointTypeCode().equals("buildingAge")) {
                                    listBuildAge.add(0, bean);
                                } else if (bean.getPointTypeCode().equals("occupancyRate")) {
                                    listOccupancyRate.add(0, bean);
                                } else if (bean.getPointTypeCode().equals("parkingNum")) {
                                    listParkingNum.add(0, bean);
                                } else if (bean.getPointTypeCode().equals("premiseAvgFee")) {
                                    listPremiseAvgFee.add(0, bean);
                                } else if (bean.getPointTypeCode().equals("propertyRent")) {
                                    listPropertyRent.add(0, bean);
                                } else if (bean.getPointTypeCode().equals("buildingType")) {
                                    listBuildingType.add(0, bean);
                                }
                            } else {
                                if (bean.getPointTypeCode().equals("distance")) {

                                    listDistance.add(bean);
                                } else if (bean.getPointTypeCode().equals("buildingAge")) {

                                    listBuildAge.add(bean);
                                } else if (bean.getPointTypeCode().equals("occupancyRate")) {
                                    listOccupancyRate.add(bean);
                                } else if (bean.getPointTypeCode().equals("parkingNum")) {

                                    listParkingNum.add(bean);
                                } else if (bean.getPointTypeCode().equals("premiseAvgFee")) {
                                    listPremiseAvgFee.add(bean);
                                } else if (bean.getPointTypeCode().equals("propertyRent")) {
                                    listPropertyRent.add(bean);
                                } else if (bean.getPointTypeCode().equals("buildingType")) {
                                    listBuildingType.add(bean);
                                }
                            }

                        }
                        // Only the six non-distance lists go into the shared mMapMoreData, which
                        // is then cached; distance is cached separately.
                        mMapMoreData.setBuildingAge(listBuildAge);
                        mMapMoreData.setOccupancyRate(listOccupancyRate);
                        mMapMoreData.setParkingNum(listParkingNum);
                        mMapMoreData.setPremiseAvgFee(listPremiseAvgFee);
                        mMapMoreData.setPropertyRent(listPropertyRent);
                        mMapMoreData.setBuildingType(listBuildingType);
                        //缓存距离数据
                        DistanceModel distanceBeans = new DistanceModel();
                        // Distance checks are reset here: only entries whose description contains
                        // "3公里" stay checked, which also unchecks any no-limit or "全城" entry
                        // checked above.
                        for (ConditionBean bean : listDistance) {
                            if (bean.getPointDescribes().contains("3公里")) {
                                bean.setChecked(true);
                            } else {
                                bean.setChecked(false);
                            }
                        }
                        distanceBeans.setConditionBeans(listDistance);
                        // Both caches are written before onBaseDataLoadSuccess, so the view can
                        // build point params right away.
                        spUtils.put(KEY_CACHE_DISTANCE_DATA, mGson.toJson(distanceBeans));
                        spUtils.put(KEY_CACHE_MORE_DATA, mGson.toJson(mMapMoreData));
                        getView().onBaseDataLoadSuccess();
                    }
                }));

    }

    /**
     * 再次请求当前位置
     */
    public void requestLocation() {
        // Acts only on a client that exists and is stopped, the state onReceiveLocation leaves it
        // in; a client never created or still running is only logged.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.requestLocation();
            mLocClient.start();
        } else {
            Timber.d("locClient is null or not started");
        }

    }

    /**
     * Saved more-filter data first, cached defaults second, and null when neither is stored.
     */
    public BuildFilterBean getBuildFilterData() {
        BuildFilterBean filterBeans = null;
        filterBeans = mGson.fromJson(spUtils.getString(KEY_MAP_SAVE_MORE), BuildFilterBean.class);
        if (filterBeans == null) {
            filterBeans = mGson.fromJson(spUtils.getString(KEY_CACHE_MORE_DATA), BuildFilterBean.class);
        }
        return filterBeans;
    }

    /**
     * 导出点位
     */
    public void exportSellaPoints(MapMakersBean data, int cityCode) {
        // Runs only when both a stored ChooseBean and the marker data exist; otherwise nothing is
        // sent and the view gets no callback. The pid of every marker goes into the request, and
        // the int city code is sent as a string.
        ChooseBean chooseBean = getSaveChooseData(spUtils);
        if (chooseBean != null && data != null) {
            List<String> premisesIds = new ArrayList<>();
            for (MapMakersBean.BuildMakerBean bean : data.getDtoList()) {
                premisesIds.add(bean.getPid());
            }
            chooseBean.setPremisesIds(premisesIds);
            chooseBean.setCityCode(String.valueOf(cityCode));
            addDispose(CommApi.instance().exportSellablePoints(chooseBean)
                    .subscribeWith(new SimpleSubscriber<String>(getView().getContext(), true) {
                        @Override
                        protected void onError(ApiException ex) {
                            getView().onErrorMapParams(ex.getMsg());
                        }

                        @Override
                        public void onNext(String s) {
                            getView().onExportRefresh(s);
                        }
                    })
            );
        }
    }

    /**
     * Delegates to getBuildTypeNumber.
     */
    public int getSelectBuildNumber() {
        return getBuildTypeNumber();
    }

    /**
     * 统计已选中的筛选条件数量，第一项（不限）不计入
     */
    public int getBuildTypeNumber() {
        // Counts checked entries across the six more-filter lists, skipping index 0 of each, where
        // getBaseData places any default entry; distance is not counted. Example: buildingType
        // [default checked, A checked, B checked] and premiseAvgFee [default checked] give 2.
        // Returns 0 when nothing is stored.
        BuildFilterBean moreDb = mGson.fromJson(SPUtils.getInstance("map_point_ssp").getString(KEY_MAP_SAVE_MORE),
                BuildFilterBean.class);
        if (moreDb == null) {
            moreDb = mGson.fromJson(SPUtils.getInstance("map_point_ssp").getString(KEY_CACHE_MORE_DATA), BuildFilterBean.class);
            if (moreDb == null) return 0;

        }

        int buildTypeNumber = 0;
        for (int i = 0; i < moreDb.getBuildingType().size(); i++) {
            ConditionBean bean = moreDb.getBuildingType().get(i);
            if (bean.isChecked()) {
                if (i != 0)
                    buildTypeNumber++;
            }
        }
        for (int i = 0; i < moreDb.getPremiseAvgFee().size(); i++) {
            ConditionBean bean = moreDb.getPremiseAvgFee().get(i);
            if (bean.isChecked()) {
                if (i != 0)
                    buildTypeNumber++;
            }
        }
        for (int i = 0; i < moreDb.getOccupancyRate().size(); i++) {
            ConditionBean bean = moreDb.getOccupancyRate().get(i);
            if (bean.isChecked()) {
                if (i != 0)
                    buildTypeNumber++;
            }
        }
        for (int i = 0; i < moreDb.getParkingNum().size(); i++) {
            ConditionBean bean = moreDb.getParkingNum().get(i);
            if (bean.isChecked()) {
                if (i != 0)
                    buildTypeNumber++;
            }
        }
        for (int i = 0; i < moreDb.getBuildingAge().size(); i++) {
            ConditionBean bean = moreDb.getBuildingAge().get(i);
            if (bean.isChecked()) {
                if (i != 0)
                    buildTypeNumber++;
            }
        }
        for (int i = 0; i < moreDb.getPropertyRent().size(); i++) {
            ConditionBean bean = moreDb.getPropertyRent().get(i);
            if (bean.isChecked()) {
                if (i != 0)
                    buildTypeNumber++;
            }
        }
        return buildTypeNumber;
    }

    public void deleteChooseSortData() {
        // Empty strings parse back to null, which getChooseSortData turns into empty tag lists
        // when it next builds them.
        spUtils.put(KEY_MAP_SORT_PEOPLE, "");
        spUtils.put(KEY_MAP_SORT_HOT, "");
    }

    /**
     * 获取百度GPS的客户端
     */
    public LocationClient getLocClient() {
        // Null until getLocationAddress has run.
        return mLocClient;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Every branch stops the client, so scanning ends with this callback; requestLocation can
        // start it again.
        Timber.d("baidu onReceiveLocation");
        if (bdLocation != null) {
            double dLongitude = bdLocation.getLongitude();//经度
            double dDimension = bdLocation.getLatitude();//纬度
            // A coordinate equal to Double.MIN_VALUE is treated as no fix: the client stops and
            // nothing is stored or sent to the view.
            if (dLongitude == Double.MIN_VALUE || dDimension == Double.MIN_VALUE) {
                mLocClient.stop();
            } else {
                CityBean.CityEntity entity = new CityBean.CityEntity();
                entity.setCityName(bdLocation.getCity());
                // A missing city code is left unset; a present one must be numeric, otherwise
                // parseInt throws.
                if (!TextUtils.isEmpty(bdLocation.getCityCode())) {
                    entity.setCityCode(Integer.parseInt(bdLocation.getCityCode()));
                }
                // Latitude goes into the entity's dimension field and longitude into its longitude
                // field, both as decimal strings, stored under GPS_LOCATED_CITY, where
                // getGpsLocation reads them back.
                entity.setDimension("" + dDimension);
                entity.setLongitude("" + dLongitude);
                spUtils.put(GPS_LOCATED_CITY, mGson.toJson(entity));
                mLocClient.stop();
                // The located city is stored before the view receives the raw location.
                getView().location(bdLocation);
            }
        } else {
            mLocClient.stop();
        }
    }
}
