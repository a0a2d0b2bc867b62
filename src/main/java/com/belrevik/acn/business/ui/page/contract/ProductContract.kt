/*
 * Pairs a product view that receives a nullable DictDetailBean list with a presenter that has no
 * members, so both null and empty lists need handling.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter
import com.belrevik.common.entity.DictDetailBean

/**
 *@Description 产品
 */
interface ProductContract {
    interface ProductView : BaseNetWorkView {
        fun productResult(result: List<DictDetailBean>?)

    }
    interface IProductPresenter : BasePresenter<ProductView>{

    }
}
