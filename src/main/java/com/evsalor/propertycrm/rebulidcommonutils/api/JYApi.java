/*
 * Process-wide singleton that exposes the map point, city, region, condition, export and filter
 * calls. Each method sends its request through the CommApiService proxy held in apiService and
 * wraps it with dispose, so subscribers get the unwrapped payload on the main thread or a
 * converted error.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import com.evsalor.propertycrm.rebulidcommonutils.bean.BuildPointsParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public class JYApi extends HttpApi<CommApiService> {
    /**
     * volatile makes the double-checked locking in instance publish a fully constructed JYApi to
     * other threads.
     */
    private static volatile JYApi api;
    @Override
    public Class<CommApiService> initService() {
        return CommApiService.class;
    }

    /**
     * The first caller creates the instance inside the lock, which runs the HttpApi constructor
     * and builds all three proxies. Later calls return the cached object without locking.
     */
    public static JYApi instance() {
        if (api == null) {
            synchronized (JYApi.class) {
                if (api == null) {
                    api = new JYApi();
                }
            }
        }
        return api;
    }

    public Observable<MapMakersBean> getBuildingPointInfo(BuildPointsParams params) {
        return dispose(apiService.getBuildingPointInfo(params));
    }

    public Observable<CityBean> getCityData(CityParams params) {
        return dispose(apiService.getCityData(params));
    }

    public Observable<List<ConditionBean>> getCondition(String cityCode) {
        return dispose(apiService.getCondition(cityCode));
    }

    public Observable<List<RegionBean>> getRegion(RegionParams params) {
        return dispose(apiService.getRegion(params));
    }

    public Observable<String> exportSellablePoints(@Body ChooseBean bean) {
        return dispose(apiService.exportSellablePoints(bean));
    }

    public Observable<FiltrateBean> getFilterDic(FiltrateParams params) {
        return dispose(apiService.getFilterDic(params));
    }
}
