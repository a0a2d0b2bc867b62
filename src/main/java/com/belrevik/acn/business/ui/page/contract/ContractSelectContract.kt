/*
 * Pairs a presenter that has no members with a view that has three result callbacks: an order id
 * from a contract upload, a send confirmation and a web URL.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 * @Description 合同选择
 */
interface ContractSelectContract {
    interface IView : BaseNetWorkView {
        //预存订单ID
        fun uploadContractResult(orderId : Int)
        fun customSendResult()
        //合同url
        fun contractWebUrl(url : String)
    }
    interface IPresenter : BasePresenter<IView> {

    }
}
