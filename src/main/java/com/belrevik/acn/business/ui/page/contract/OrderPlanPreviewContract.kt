/*
 * Pairs the plan preview view, which receives an order detail and a no-argument commission send
 * result, with a presenter that has no members and is bound through BasePresenter.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 方案预览
 */
interface OrderPlanPreviewContract {
    interface PlanPreviewView : BaseNetWorkView {
        //获取订单
        fun getDetailResult(order : OrderDetailEntity)
        //佣金发放
        fun commandeerSendResult()
    }
    interface IPlanPreviewPresenter : BasePresenter<PlanPreviewView>{

    }
}
