/*
 * MVP contract for map search: the view gets either the SearchBean result list or an error code
 * and message, and the presenter adds no methods.
 */
package com.belrevik.weblibrary.contract;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.bean.SearchBean;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

import java.util.List;

public interface MapSearchContract {

     interface MapSearchView extends BaseNetWorkView  {

        /**
         * 加载数据失败
         * @param code
         * @param msg
         */
        void onError(String code,String msg);

        void refreshData(List<SearchBean> searchBeans);

    }

     interface IMapSearchPresenter extends BasePresenter<MapSearchView> {


     }
}
