/*
 * Pairs a view that receives a CommercialListEntity with a presenter bound to it; the presenter
 * declares nothing beyond BasePresenter.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 商机列表
 */
interface CommercialListContract {
    interface IView : BaseNetWorkView {
        //商机列表
        fun getCommercialResult(result : CommercialListEntity)


    }
    interface IPresenter : BasePresenter<IView> {

    }
}
