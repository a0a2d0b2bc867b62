/*
 * Pairs a view and a presenter for adding a customer: the presenter declares an industry request
 * and an add request that takes AddSpecialCustomer, and the view declares an industry list
 * callback and an add-success callback.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.AddSpecialCustomer
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter
import com.belrevik.common.entity.DictDetailBean

interface OrderCustomAddContract {
    interface OrderCustomAddView : BaseNetWorkView {
        fun setCustomerIndustry(dictDetailBeanList: List<DictDetailBean>)
        fun doWhenAddSuccess()
    }
    interface IOrderCustomAddPresenter : BasePresenter<OrderCustomAddView>{
        fun getCustomerIndustry()
        fun reqAddCustomer(req: AddSpecialCustomer)
    }
}
