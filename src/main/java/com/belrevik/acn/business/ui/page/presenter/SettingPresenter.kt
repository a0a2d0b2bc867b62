/*
 * Implements SettingContract.IPresenter by starting CommApi requests, each subscribed with a
 * SimpleSubscriber built from the view's context, and handing every subscription to addDispose. Of
 * the two calls, only acnPartnerDocState sends a result back to the view.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.BankListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PartnerDocEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.SettingContract

class SettingPresenter:BasePresenterImpl<SettingContract.IView>(), SettingContract.IPresenter{

    override fun getBankInfo() {
        // A new listBankcard request and subscriber are created on every call, and the
        // subscription is registered through addDispose like the other request in this class.
        addDispose(CommApi.instance().listBankcard().subscribeWith(object :SimpleSubscriber<List<BankListEntity>>(view.context, true, "") {
            override fun onError(ex: ApiException?) {

            }

            override fun onNext(t: List<BankListEntity>) {

            }

        }));
    }

    override fun acnPartnerDocState() {
        // userState is read as a property at call time, so each call subscribes a fresh
        // SimpleSubscriber to whatever stream CommApi.instance() returns then.
        addDispose(CommApi.instance().userState.subscribeWith(object:SimpleSubscriber<PartnerDocEntity>(view.context, true, "") {
            override fun onNext(t: PartnerDocEntity) {
                // Only a successful PartnerDocEntity reaches the view; on ApiException the view is
                // not called.
                view.acnPartnerDocState(t)
            }

            override fun onError(ex: ApiException?) {

            }

        }))
    }
}
