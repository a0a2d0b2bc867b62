/*
 * Retrofit interface for the map point, region, condition, dictionary and filter endpoints.
 * HttpApi's constructor builds its proxy through JYRetrofitManager and stores it in jyApiService.
 * Most methods repeat a CommApiService declaration with the same path and types. Keyword search by
 * name and the full dictionary download exist only here, and the latter is typed with the
 * DictionaryEntity class from the db.entity package.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import com.evsalor.propertycrm.rebulidcommonutils.bean.ApiResult;
import com.evsalor.propertycrm.rebulidcommonutils.bean.BuildPointsParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapPointSearchParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.SearchBean;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.DictionaryEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method returns its payload inside ApiResult, so callers can pass each Observable to
 * HttpApi.dispose.
 */
public interface JYApiService {
    //按名称关键字搜索点位
    @POST("point-place/buildings/getByNameLike")
    Observable<ApiResult<List<SearchBean>>> searchPointByKeyWords(@Body MapPointSearchParams params);

    //点位集合列表
    @POST("point-place/list")
    Observable<ApiResult<MapMakersBean>> getBuildingPointInfo(@Body BuildPointsParams params);

    //获取区划信息
    @POST("city/list")
    Observable<ApiResult<CityBean>> getCityData(@Body CityParams params);

    /**
     * Same path, body type and payload as CommApiService.getRegion. The RegionParams object is the
     * whole request body.
     */
    @POST("region/find-region")
    Observable<ApiResult<List<RegionBean>>> getRegion(@Body RegionParams params);

    //获取点位查询条件
    @GET("point-info/list-point-condition")
    Observable<ApiResult<List<ConditionBean>>> getCondition(@Query("cityCode") String cityCode);

    //获取字典
    @GET("dictionary/find-all-dicty-type-detail")
    Observable<ApiResult<List<DictionaryEntity>>> getDictionaryData();

    //商机筛选条件
    @POST("point-place/dictionary")
    Observable<ApiResult<FiltrateBean>> getFilterDic(@Body FiltrateParams params);

    /**
     * Returns a String payload for the export request. The same declaration exists in
     * CommApiService.
     */
    @POST("point-place/export/sellable-android")
    Observable<ApiResult<String>> exportSellablePoints(@Body ChooseBean bean);
}
