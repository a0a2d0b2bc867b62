/*
 * Requests the order list that matches an OrderListPar and forwards the OrderListEntity to
 * view.orderListResult, registering the subscription through addDispose. FollowUpPresenter makes
 * the same orderList call. It differs only in error handling, because this class shows errors as a
 * toast.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.CompletedContract
import com.hjq.toast.ToastUtils

class CompletedPresenter: BasePresenterImpl<CompletedContract.IView>(),CompletedContract.IPresenter {
    fun getOrderList(par: OrderListPar) {
        addDispose(CommApi.instance().orderList(par).subscribeWith(object:SimpleSubscriber<OrderListEntity>(view.context,true,""){
            override fun onNext(t: OrderListEntity) {
                view.orderListResult(t)
            }
            // On failure the error message is shown to the user.
            override fun onError(ex: ApiException?) {
                // Because ex is nullable here, the safe call passes ex?.msg, which is null when no
                // exception object arrives.
                ToastUtils.show(ex?.msg)
            }
        }))
    }
}
