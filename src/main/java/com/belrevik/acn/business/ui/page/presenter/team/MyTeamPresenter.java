/*
 * Loads the team summary block through CommApi and passes it to the MyTeamContract view. Success
 * and error both call refreshCompleted before anything else, so a pull-to-refresh the view started
 * always ends. On error the exception message is toasted and the view keeps the data it already
 * shows.
 */
package com.belrevik.acn.business.ui.page.presenter.team;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.team.MyTeamContract;

public class MyTeamPresenter extends BasePresenterImpl<MyTeamContract.MyTeamView> implements MyTeamContract.IMyTeamPresenter {

    private static final String TAG = "MyTeamPresenter";

    @Override
    public void queryTeamData() {
        // getView() is read while the request is built, so a view must already be attached when
        // this is called.
        addDispose(CommApi.instance().getTeamBlock()
                .subscribeWith(new SimpleSubscriber<TeamBlock>(getView().getContext(),true) {
            @Override
            protected void onError(ApiException ex) {
                getView().refreshCompleted();
                ToastUtils.show(ex.getMsg());
            }

            @Override
            public void onNext(TeamBlock block) {
                getView().refreshCompleted();
                getView().showTeamData(block);
            }
        }));
    }

}
