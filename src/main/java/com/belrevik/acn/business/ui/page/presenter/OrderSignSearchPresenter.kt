/*
 * Requests one page of sign records for a company name through CommApi.signFind and hands the
 * SignResultEntity to the view. The caller supplies the page number, so this presenter keeps no
 * paging state.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.OrderSignSearchContract

class OrderSignSearchPresenter : BasePresenterImpl<OrderSignSearchContract.IView>(), OrderSignSearchContract.IPresenter {
    fun signFind(company: String, pageNum: Int) {
        addDispose(CommApi.instance().signFind(company, pageNum).subscribeWith(object : SimpleSubscriber<SignResultEntity>(view.context, true, "") {
            override fun onNext(t: SignResultEntity) {
                view.signResult(t)
            }

            override fun onError(ex: ApiException?) {
                // Failure is reported as signResult(null), so the view's callback must accept null
                // as the error case.
                view.signResult(null)
            }
        }))
    }

}
