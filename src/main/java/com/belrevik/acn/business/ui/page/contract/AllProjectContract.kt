/*
 * Pairs a view that receives an OrderListEntity with a presenter bound to that view; the presenter
 * declares no methods of its own.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface AllProjectContract {

    interface IView : BaseNetWorkView {
        //订单列表
        fun orderListResult(result : OrderListEntity)
    }
    interface IPresenter : BasePresenter<IView> {

    }
}
