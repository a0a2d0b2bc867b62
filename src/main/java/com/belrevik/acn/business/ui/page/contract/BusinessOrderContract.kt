/*
 * Pairs a view that receives product orders with a presenter bound to it.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface BusinessOrderContract {
    interface BusinessOrderView : BaseNetWorkView {
        //获取订单
        fun getOrderResult(order : List<ProductOrderEntity>?)
    }
    interface IBusinessOrderPresenter : BasePresenter<BusinessOrderView>{

    }
}
