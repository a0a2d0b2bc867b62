/*
 * Pairs a view that receives CasesProduct lists, product orders or errors with a presenter whose
 * only method of its own loads data.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesProduct
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface CasesProductContract {

    interface IView : BaseNetWorkView {
        fun onDataLoaded(list: MutableList<CasesProduct>)
        //获取订单
        fun getOrderResult(order : List<ProductOrderEntity>?)
        /**
         * Unlike in CasesCaseContract, the error message here is nullable.
         */
        fun onError(code: Int, msg: String?)
    }

    interface IPresenter : BasePresenter<IView> {
        /**
         * With the defaults, loadData() is a refresh with no search key.
         */
        fun loadData(isRefresh: Boolean = true, searchKey: String? = null)
    }
}
