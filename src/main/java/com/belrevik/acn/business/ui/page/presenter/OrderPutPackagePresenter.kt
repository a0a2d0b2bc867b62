/*
 * Creates an order from a CreateOrderPar through CommApi. Once the server replies with the new
 * order id, the same parameter object is returned to the view. A failure is shown as a toast of
 * the exception message.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.OrderPutPackageContract

class OrderPutPackagePresenter : BasePresenterImpl<OrderPutPackageContract.OrderPutPackageView>(), OrderPutPackageContract.IOrderPutPackagePresenter {

    fun createOrder(orderPar: CreateOrderPar) {
        addDispose(CommApi.instance().createOrder(orderPar).subscribeWith(object : SimpleSubscriber<Int>(view.context, true, "") {
            override fun onNext(t: Int) {
                // The request object is changed in place, so the caller's orderPar also carries
                // the new id after success.
                orderPar.orderId = t
                view.creareResult(orderPar)
            }

            override fun onError(ex: ApiException?) {
                ToastUtils.show(ex!!.msg)
            }
        }))
    }
}
