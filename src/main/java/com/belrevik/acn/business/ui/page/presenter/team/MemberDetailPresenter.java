/*
 * Fetches the detail record for one team member through CommApi and hands it to the attached
 * TeamMemberContract view. The request runs in a SimpleSubscriber built on the view's context and
 * is registered with addDispose. However it ends, the view's refreshCompleted is called first, and
 * then either the result is shown or the error message is toasted.
 */
package com.belrevik.acn.business.ui.page.presenter.team;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.Proformance;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.team.TeamMemberContract;

public class MemberDetailPresenter extends BasePresenterImpl<TeamMemberContract.TeamMemberView> implements TeamMemberContract.ITeamMemberPresenter {

    @Override
    public void queryMemberContract(String userId) {
        // getView() is read while the request is built, so a view must already be attached when
        // this is called.
        addDispose(CommApi.instance().getMemberDetail(userId)
                .subscribeWith(new SimpleSubscriber<Proformance>(getView().getContext(), true) {
                    @Override
                    protected void onError(ApiException ex) {
                        // This runs before the toast so that the view's refresh indicator is
                        // released on failure too.
                        getView().refreshCompleted();
                        ToastUtils.show(ex.getMsg());
                    }

                    @Override
                    public void onNext(Proformance proformance) {
                        getView().refreshCompleted();
                        getView().showMemberContract(proformance);
                    }
                }));
    }
}
