/*
 * Loads one commercial-detail record by id through CommApi and hands it to the view. The request's
 * subscription is registered through addDispose, and the subscriber is built with the view's
 * context. A successful response goes to view.detailResult, and a failure becomes a toast of the
 * ApiException message.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommericlaDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.CommercialDetailContract

class CommercialDetailPresenter: BasePresenterImpl<CommercialDetailContract.IView>(),CommercialDetailContract.IPresenter {

    fun comercialDetail(id: Int) {
        addDispose(CommApi.instance().commercialDtail(id).subscribeWith(object:SimpleSubscriber<CommericlaDetailEntity>(view.context,true){
            override fun onNext(t: CommericlaDetailEntity) {
                view.detailResult(t)
            }
            // Here ex is declared non-null, so ex.msg is read directly, and the view gets no
            // callback on failure.
            override fun onError(ex: ApiException) {
                ToastUtils.show(ex.msg)
            }
        }))
    }
}
