/*
 * Requests the order list for a given OrderListPar through CommApi and hands each result to the
 * view's orderListResult. The subscription is registered with addDispose so that the base
 * presenter holds it.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.AllProjectContract

class AllProjectPresenter:BasePresenterImpl<AllProjectContract.IView>(),AllProjectContract.IPresenter {
    fun getOrderList(par: OrderListPar) {
        addDispose(CommApi.instance()
            .orderList(par)
            .subscribeWith(object :SimpleSubscriber<OrderListEntity>(view.getContext(),true,""){
                // Left empty, so a failed request produces no callback to the view at all.
                override fun onError(ex: ApiException?) {

                }

                override fun onNext(t: OrderListEntity) {
                    view.orderListResult(t)
                }
            })
        )
    }
}
