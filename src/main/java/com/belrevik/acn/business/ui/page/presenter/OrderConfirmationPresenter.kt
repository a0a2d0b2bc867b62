/*
 * Drives an order confirmation screen through four CommApi requests: order detail, a contract's
 * view URL, and two kinds of send. Each request is subscribed with a SimpleSubscriber built on the
 * view's context and handed to addDispose. Results come back through view callbacks,
 * getDetailResult for details and contractWebUrl for the URL. Both send methods call
 * getOrderDetails after success, so a successful send is followed by a second request whose result
 * refreshes the detail on the view. Every onError body in this class is empty, so a failed request
 * leads to no view callback.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.ContractEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.OrderConfirmationContract

class OrderConfirmationPresenter : BasePresenterImpl<OrderConfirmationContract.OrderConfirmationView>(), OrderConfirmationContract.IOrderConfirmationPresenter {

    fun getOrderDetails(orderId: Int) {
        addDispose(CommApi.instance().orderDetail(orderId).subscribeWith(object : SimpleSubscriber<OrderDetailEntity>(view.context, true, "") {
            override fun onNext(t: OrderDetailEntity) {
                view.getDetailResult(t)
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }

    fun getContractUrl(contractId: Int) {
        addDispose(CommApi.instance().contractWebUrl(contractId).subscribeWith(object : SimpleSubscriber<ContractEntity>(view.context, true, "") {
            override fun onNext(t: ContractEntity) {
                // Only the viewUrl field of the ContractEntity reaches the view.
                view.contractWebUrl(t.viewUrl)
            }

            override fun onError(ex: ApiException) {
            }
        }))
    }

    fun customSend(contractId: Int) {
        addDispose(CommApi.instance().customSend(contractId).subscribeWith(object : SimpleSubscriber<String>(view.context, true, "") {
            override fun onNext(t: String) {
                getOrderDetails(contractId)
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }

    fun commandeerSend(contractId: Int) {
        addDispose(CommApi.instance().commandeerSend(contractId).subscribeWith(object : SimpleSubscriber<String>(view.context, true, "") {
            override fun onNext(t: String) {
                getOrderDetails(contractId)
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }
}
