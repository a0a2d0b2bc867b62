/*
 * Pairs a view that receives an OrderListEntity with a presenter that has no members;
 * FollowUpContract and AllProjectContract use the same callback shape.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 完成-赢单/输单
 */
interface CompletedContract {
    interface IView : BaseNetWorkView {
        fun orderListResult(result : OrderListEntity)
    }
    interface IPresenter : BasePresenter<IView> {

    }
}
