/*
 * Pairs a view whose one creareResult callback takes a CreateOrderPar, the same signature
 * CustomerContract uses, with a presenter that declares no members.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 放入购物车
 */
interface OrderPutPackageContract {
    interface OrderPutPackageView : BaseNetWorkView {
        //放入购物车成功
        fun creareResult(order : CreateOrderPar)
    }
    interface IOrderPutPackagePresenter : BasePresenter<OrderPutPackageView>{

    }
}
