/*
 * Backs the customer view with five independent CommApi requests, each registered through
 * addDispose and reported through a CustomerView callback. They cover order creation, the industry
 * dictionary, the latest order for a LatestOrderBean, order details by id and price-sheet details
 * by id. Only createOrder and findDictionary act on failure. The other three have empty onError
 * handlers, so a failed request produces no callback.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.BaseDictionarySearchDTO
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean
import com.evsalor.propertycrm.rebulidcommonutils.bean.LatestOrderBean
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderLatestEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PriceSheetEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.CustomerContract

class CustomerPresenter: BasePresenterImpl<CustomerContract.CustomerView>(),CustomerContract.ICustomerPresenter {
    fun createOrder(orderPar: CreateOrderPar) {
        addDispose(CommApi.instance().createOrder(orderPar).subscribeWith(object: SimpleSubscriber<Int>(view.context,true,""){
            override fun onNext(t: Int) {
                // The new order id returned by the server is written into the caller's own
                // CreateOrderPar. view.creareResult therefore receives that same object, now
                // carrying orderId.
                orderPar.orderId = t
                view.creareResult(orderPar)
            }

            override fun onError(ex: ApiException?) {
                // Failure shows a fixed message instead of ex.msg, and creareResult is not called.
                ToastUtils.show("订单提交失败~")
            }
        }))
    }

    fun findDictionary() {
        // Asks for the "industry" dictionary and converts each library DictDetailBean to the
        // com.belrevik.common type, copying only name and code.
        addDispose(CommApi.instance().findDictionary(BaseDictionarySearchDTO("industry")).subscribeWith(object: SimpleSubscriber<List<DictDetailBean>>(view.context,true,""){
            override fun onNext(t: List<DictDetailBean>) {
                // For example, a response with two entries yields an ArrayList of two common
                // DictDetailBeans in the same order. An empty response yields an empty list, not
                // null.
                val arrayList = ArrayList<com.belrevik.common.entity.DictDetailBean>()
                for(bean in t){
                    val detailBean = com.belrevik.common.entity.DictDetailBean()
                    detailBean.name = bean.name
                    detailBean.code = bean.code
                    arrayList.add(detailBean)
                }
                view.industryResult(arrayList)
            }
            override fun onError(ex: ApiException?) {
                // Failure is reported as null, so industryResult has to tell an empty list,
                // meaning no entries, apart from null, meaning the request failed.
                view.industryResult(null)
            }
        }))
    }

    fun orderLatest(orderBean: LatestOrderBean) {
        addDispose(CommApi.instance().orderLatest(orderBean).subscribeWith(object:SimpleSubscriber<OrderLatestEntity>(view.context,true,""){
            override fun onNext(t: OrderLatestEntity) {
                view.orderLatest(t)
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }

    fun getOrderDetails(orderId: Int) {
        addDispose(CommApi.instance().orderDetail(orderId).subscribeWith(object:SimpleSubscriber<OrderDetailEntity>(view.context,true,""){
            override fun onNext(t: OrderDetailEntity) {
                view.getDetailResult(t)
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }

    fun priceSheetDetail(priceSheetId: Int) {
        addDispose(CommApi.instance().priceSheetDetail(priceSheetId).subscribeWith(object:SimpleSubscriber<PriceSheetEntity>(view.context,true,""){
            override fun onNext(result: PriceSheetEntity) {
                view.priceSheetDetail(result)
            }

            override fun onError(ex: ApiException?) {
            }
        }))
    }
}
