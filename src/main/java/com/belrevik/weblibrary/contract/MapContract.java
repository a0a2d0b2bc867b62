/*
 * MVP contract for the business-area map screen. It lists the callbacks the presenter uses to hand
 * the view map markers, location, city data, export task IDs and errors. The presenter interface
 * adds no methods beyond BasePresenter.
 */
package com.belrevik.weblibrary.contract;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

/**
 * @Description :商圈调查契约类
 */
public interface MapContract {

    interface MapView extends BaseNetWorkView {
        /**
         * 加载地图点失败
         * @param msg
         */
        void onErrorMapParams(String msg);

        /**
         * 根据筛选刷新视图
         * @param bean
         */
        void onRefreshData(MapMakersBean bean);

        /**
         * Exposes the view's BaiduMap so the presenter side can work on the map through the view.
         */
        BaiduMap getBaiduMap();

        void location( BDLocation location);

        /**
         * 基础参数初始化成功
         */
        void onBaseDataLoadSuccess();

        /**
         * 请求地图点位标志失败
         * @param code
         * @param msg
         */
        void onError(String code, String msg);



        /**
         *导出结果回调刷新
         *
         */
        void onExportRefresh(String taskID);
        /**
         * Delivers loaded city data as a CityBean.
         */
        void getCityDataSuccess(CityBean cityBean);

    }

    interface IMapPresenter extends BasePresenter<MapView> {


    }

}
