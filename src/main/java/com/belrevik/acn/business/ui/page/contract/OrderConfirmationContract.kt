/*
 * Pairs the order confirmation view, which receives an order detail and an H5 contract web URL,
 * with a presenter that declares no members of its own.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description Coins下单-报价清单确认
 */
interface OrderConfirmationContract {
    interface OrderConfirmationView : BaseNetWorkView {
        //获取订单
        fun getDetailResult(order : OrderDetailEntity)
        //h5 WebUrl
        fun contractWebUrl(url:String)
    }
    interface IOrderConfirmationPresenter : BasePresenter<OrderConfirmationView>{

    }
}
