/*
 * Drives three contract operations, each a single CommApi request whose subscription is handed to
 * addDispose. They fetch a contract's viewing URL, trigger a send for a contract id, and upload
 * contract data from a ContractUploadPar. Each success maps to its own view callback. The requests
 * do not depend on one another, so the view decides their order.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.ContractUploadPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.ContractEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.ContractSelectContract
import com.hjq.toast.ToastUtils

class ContractSelectPresenter: BasePresenterImpl<ContractSelectContract.IView>(),ContractSelectContract.IPresenter {
    fun getContractUrl(contractId: Int) {
        addDispose(CommApi.instance().contractWebUrl(contractId).subscribeWith(object:SimpleSubscriber<ContractEntity>(view.context,true,""){
            override fun onNext(t: ContractEntity) {
                // Only the viewUrl field of the ContractEntity reaches the view, and the rest of
                // the entity is dropped.
                view.contractWebUrl(t.viewUrl)
            }

            // Each of the three requests in this class shows its failure message to the user.
            override fun onError(ex: ApiException) {
                ToastUtils.show(ex.msg)
            }
        }))
    }

    fun commandeerSend(contractId: Int) {
        addDispose(CommApi.instance().customSend(contractId).subscribeWith(object:SimpleSubscriber<String>(view.context,true,""){
            override fun onNext(t: String) {
                // The String body of the customSend response is not used, and the view is only
                // told that the send finished.
                view.customSendResult()
            }
            override fun onError(ex: ApiException?) {
                ToastUtils.show(ex?.msg)
            }
        }))
    }

    fun contractUpload(par: ContractUploadPar) {
        addDispose(CommApi.instance().contractUpload(par).subscribeWith(object:SimpleSubscriber<Int>(view.context,true,""){
            override fun onNext(t: Int) {
                // The Int returned by contractUpload is passed unchanged to the view.
                view.uploadContractResult(t)
            }
            override fun onError(ex: ApiException?) {
                ToastUtils.show(ex?.msg)
            }
        }))
    }
}
