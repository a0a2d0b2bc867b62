/*
 * Presenter that fetches the government account team block from CommApi, with no parameters, and
 * hands it to the view.
 */
package com.belrevik.acn.business.ui.page.presenter.gov;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovTeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.gov.MainAccountTeamContract;

public class MainAccountTeamPresenter extends BasePresenterImpl<MainAccountTeamContract.MainAccountTeamView>
        implements MainAccountTeamContract.IMainAccountTeamPresenter {
    @Override
    public void queryAccountTeamData() {
        addDispose(CommApi.instance().getGovTeamBlock()
        .subscribeWith(new SimpleSubscriber<GovTeamBlock>(getView().getContext(),true) {
            @Override
            protected void onError(ApiException ex) {
                getView().refreshCompleted();
                ToastUtils.show(ex.getMsg());
            }

            @Override
            public void onNext(GovTeamBlock govTeamBlock) {
                // The refresh state ends before the data is shown, and onError ends it too, so a
                // failed request also stops it.
                getView().refreshCompleted();
                getView().showAccountTeamData(govTeamBlock);
            }
        }));
    }
}
