/*
 * MVP contract for the map filter bar: the view is handed the loaded FiltrateBean, and the
 * presenter adds nothing beyond BasePresenter bound to that view.
 */
package com.belrevik.weblibrary.contract;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

/**
 * @Description :商圈调查筛选栏契约类
 */
public interface MapConditionsContract {

    interface MapConditionsView extends BaseNetWorkView {

        void getFiltrateDicSuccess(FiltrateBean filtrate);

    }

    interface IMapConditionsPresenter extends BasePresenter<MapConditionsView> {


    }

}
