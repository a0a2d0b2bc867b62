/*
 * Handles a standard contract preview screen. commandeerSend posts the send request and tells the
 * view through commandeerSendResult. getWebUrl fetches the contract's ContractEntity and passes
 * only its viewUrl to webUrlResult. Both calls use a SimpleSubscriber tied to the view's context,
 * are registered with addDispose, and show the ApiException message as a toast on failure.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.ContractEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.OrderStandardPreviewContract

class OrderStandardPreviewPresenter : BasePresenterImpl<OrderStandardPreviewContract.StandardPreviewView>(), OrderStandardPreviewContract.IStandardPreviewPresenter {

    fun commandeerSend(contractId: Int) {
        addDispose(CommApi.instance().commandeerSend(contractId).subscribeWith(object : SimpleSubscriber<String>(view.context, true, "") {
            override fun onNext(t: String) {
                // The response string is not passed on, so the view only learns that the send
                // succeeded.
                view.commandeerSendResult()
            }

            override fun onError(ex: ApiException?) {
                ToastUtils.show(ex!!.msg)
            }
        }))
    }

    fun getWebUrl(contractId: Int) {
        addDispose(CommApi.instance().contractWebUrl(contractId).subscribeWith(object : SimpleSubscriber<ContractEntity>(view.context, true, "") {
            override fun onNext(t: ContractEntity) {
                view.webUrlResult(t.viewUrl)
            }

            override fun onError(ex: ApiException?) {
                ToastUtils.show(ex!!.msg)
            }
        }))
    }
}
