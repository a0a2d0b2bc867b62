/*
 * Pairs a view that receives a nullable SignResultEntity with a presenter bound to it, so the view
 * must handle a null result.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface OrderSignSearchContract {
    interface IView : BaseNetWorkView {
        fun signResult(result : SignResultEntity?)
    }
    interface IPresenter : BasePresenter<IView> {

    }
}
