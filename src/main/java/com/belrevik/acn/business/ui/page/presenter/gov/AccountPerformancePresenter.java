/*
 * Presenter that loads one employee's government performance data from CommApi and shows it on the
 * view. It ends the view's refresh state whether the call succeeds or fails.
 */
package com.belrevik.acn.business.ui.page.presenter.gov;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovPersonalEntity;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.gov.AccountPerformanceContract;

public class AccountPerformancePresenter extends BasePresenterImpl<AccountPerformanceContract.AccountPerformanceView>
        implements AccountPerformanceContract.IAccountPerformancePresenter{
    @Override
    public void queryPerformance(String employeeCode) {
        addDispose(CommApi.instance().getGovPersonalData(employeeCode)
                .subscribeWith(new SimpleSubscriber<GovPersonalEntity>(getView().getContext(),true) {
                    @Override
                    protected void onError(ApiException ex) {
                        // refreshCompleted runs in both callbacks so the refresh state ends even
                        // on failure. After a failure the previous performance display stays as it
                        // was.
                        getView().refreshCompleted();
                        ToastUtils.show(ex.getMsg());
                    }

                    @Override
                    public void onNext(GovPersonalEntity entity) {
                        getView().refreshCompleted();
                        getView().showPerformance(entity);
                    }
                }));
    }
}
