/*
 * Loads product orders through CommApi.productOrder and reports them to the view's getOrderResult,
 * registering the subscription with addDispose.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.BusinessOrderContract

class BusinessOrderPresenter:BasePresenterImpl<BusinessOrderContract.BusinessOrderView>(),BusinessOrderContract.IBusinessOrderPresenter {
    fun productOrder() {
        addDispose(CommApi.instance()
            .productOrder()
            .subscribeWith(object :SimpleSubscriber<List<ProductOrderEntity>>(view.getContext(),true,""){
                // Failure is reported as a null list, so getOrderResult must treat null as the
                // error case rather than as an empty result.
                override fun onError(ex: ApiException?) {
                    view.getOrderResult(null)
                }

                override fun onNext(t: List<ProductOrderEntity>) {
                    view.getOrderResult(t)
                }
            })
        )
    }
}
