/*
 * Pairs a customer view with a presenter that has no members; the view receives order creation
 * data, an order's detail, the industry dictionary list, a price sheet and the latest order.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderLatestEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PriceSheetEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter
import com.belrevik.common.entity.DictDetailBean

/**
 *@Description 关于客户
 */
interface CustomerContract {
    interface CustomerView : BaseNetWorkView {
        //创建订单
        fun creareResult(order : CreateOrderPar)
        //获取订单
        fun getDetailResult(order : OrderDetailEntity)
        //行业
        fun industryResult(result : List<DictDetailBean>?)
        //报价清单
        fun priceSheetDetail(result:PriceSheetEntity)
        //临时订单
        fun orderLatest(result : OrderLatestEntity)
    }
    interface ICustomerPresenter: BasePresenter<CustomerView> {

    }
}
