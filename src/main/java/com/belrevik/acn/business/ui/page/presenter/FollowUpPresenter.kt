/*
 * Loads the order list for an OrderListPar and passes the OrderListEntity to view.orderListResult.
 * The subscription is registered through addDispose, and the subscriber is given the view's
 * context.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.FollowUpContract

class FollowUpPresenter: BasePresenterImpl<FollowUpContract.IView>(),FollowUpContract.IPresenter {
    fun getOrderList(par: OrderListPar) {
        addDispose(CommApi.instance().orderList(par).subscribeWith(object:SimpleSubscriber<OrderListEntity>(view.context,true,""){
            override fun onNext(t: OrderListEntity) {
                view.orderListResult(t)
            }
            // Unlike CompletedPresenter, which toasts the error, this presenter produces neither a
            // message nor a view callback on failure.
            override fun onError(ex: ApiException?) {

            }
        }))
    }
}
