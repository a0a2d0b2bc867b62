/*
 * Serves a plan preview screen with two CommApi requests, each subscribed with a SimpleSubscriber
 * on the view's context and handed to addDispose. commandeerSend posts to the customSend endpoint
 * and on success calls commandeerSendResult. getOrderDetails loads an OrderDetailEntity and
 * forwards it to getDetailResult. Neither onError handler calls the view.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.OrderPlanPreviewContract

class OrderPlanPreviewPresenter : BasePresenterImpl<OrderPlanPreviewContract.PlanPreviewView>(), OrderPlanPreviewContract.IPlanPreviewPresenter {

    fun commandeerSend(contractId: Int) {
        addDispose(CommApi.instance().customSend(contractId).subscribeWith(object : SimpleSubscriber<String>(view.context, true, "") {
            // The String body is ignored, and only success is signalled.
            override fun onNext(t: String) {
                view.commandeerSendResult()
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }

    fun getOrderDetails(orderId: Int) {
        addDispose(CommApi.instance().orderDetail(orderId).subscribeWith(object : SimpleSubscriber<OrderDetailEntity>(view.context, true, "") {
            override fun onNext(t: OrderDetailEntity) {
                view.getDetailResult(t)
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }
}
