/*
 * Pairs a view that receives one CommericlaDetailEntity result with a presenter bound to that
 * view; the presenter adds no methods of its own.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommericlaDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 商机详情
 */
interface CommercialDetailContract {
    interface IView : BaseNetWorkView {
        //商机详情
        fun detailResult(result : CommericlaDetailEntity)
    }
    interface IPresenter : BasePresenter<IView> {

    }
}
