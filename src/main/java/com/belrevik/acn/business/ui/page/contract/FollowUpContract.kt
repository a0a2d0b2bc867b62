/*
 * Pairs a view that receives an OrderListEntity with a presenter bound to it that declares no
 * members of its own.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 跟进中
 */
interface FollowUpContract {
    interface IView : BaseNetWorkView {
        fun orderListResult(result : OrderListEntity)
    }
    interface IPresenter : BasePresenter<IView> {

    }
}
