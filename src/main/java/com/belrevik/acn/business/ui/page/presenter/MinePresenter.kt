/*
 * Backs the personal page. Each method sends one CommApi request, registers it with addDispose,
 * and passes the result to a MineView callback. The methods share no presenter state and can be
 * called in any order. Errors are handled differently by each method: personal info and order list
 * failures toast and end the refresh, invitation code failures only toast, and bank card failures
 * do nothing.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.BankListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.CodeListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.UserInfoEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.MineContract

class MinePresenter : BasePresenterImpl<MineContract.MineView>() {
    /**
     * Personal info goes to showMineInfo. A failure shows its message and ends the refresh so the
     * page does not stay in a loading state.
     */
    fun getMineDetail() {
        addDispose(CommApi.instance().personalPage().subscribeWith(
            object : SimpleSubscriber<UserInfoEntity>(view.context, true, "") {
                override fun onNext(t: UserInfoEntity) {
                    view.showMineInfo(t)
                }

                override fun onError(ex: ApiException) {
                    ToastUtils.show(ex.msg)
                    view.refreshCompleted()
                }

            }
        ))
    }

    /**
     * Codes are requested with the fixed argument 0 and passed to setCodeList unchanged. A failure
     * only toasts and does not end any refresh.
     */
    fun invitationCodeList() {
        addDispose(CommApi.instance().invitationCodeList(0)
            .subscribeWith(object :SimpleSubscriber<CodeListEntity>(view.context,false){
                override fun onNext(t: CodeListEntity) {
                    view.setCodeList(t)
                }

                override fun onError(ex: ApiException) {
                    ToastUtils.show(ex.msg)
                }

            }))
    }

    fun getBankInfo() {
        // The bank card list is passed on as received, whether empty or not. Errors leave the view
        // unchanged.
        addDispose(CommApi.instance().listBankcard()
            .subscribeWith(object : SimpleSubscriber<List<BankListEntity>>(view.context, false) {
                override fun onNext(t: List<BankListEntity>) {
                    view.setBankInfo(t)
                }

                override fun onError(ex: ApiException?) {
                }
            }))
    }

    /**
     * par is sent unchanged, so paging and filters are entirely up to the caller.
     */
    fun getOrderList(par: OrderListPar) {
        addDispose(CommApi.instance().orderList(par)
            .subscribeWith(object : SimpleSubscriber<OrderListEntity>(view.context,false){
                override fun onNext(t: OrderListEntity) {
                    view.orderListResult(t)
                }

                // Order list failures show their message and end the refresh; orderListResult is
                // not called.
                override fun onError(ex: ApiException?) {
                    ToastUtils.show(ex?.msg)
                    view.refreshCompleted()
                }
            }))
    }
}
