/*
 * Requests the filter dictionary for the given params through CommApi. The result goes to the
 * view's getFiltrateDicSuccess; on failure, only a toast shows the server's message.
 */
package com.belrevik.weblibrary.presenter;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateParams;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.belrevik.weblibrary.contract.MapConditionsContract;
import com.hjq.toast.ToastUtils;

/**
 * Loads the filter dictionary (screen types, plan lengths, play counts, industries) of the map's
 * condition screen.
 */
public class MapConditionsPresenter extends BasePresenterImpl<MapConditionsContract.MapConditionsView>
        implements MapConditionsContract.IMapConditionsPresenter {

    public void getFiltrateDic(FiltrateParams params) {
        // getView() is read when the request starts, so the view must be attached at that moment.
        addDispose(CommApi.instance().getFilterDic(params)
                .subscribeWith(new SimpleSubscriber<FiltrateBean>(getView().getContext(), true, "加载中") {
                    @Override
                    public void onNext(FiltrateBean filtrateBean) {
                        // The view may be detached before the response arrives; in that case the
                        // result is dropped.
                        if (getView() != null) {
                            getView().getFiltrateDicSuccess(filtrateBean);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The view is not told about the error; the user only sees the toast.
                        ToastUtils.show(ex.getMsg());
                    }
                }));
    }
}
