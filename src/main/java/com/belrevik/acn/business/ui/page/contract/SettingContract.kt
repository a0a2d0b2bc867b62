/*
 * Pairs the settings view with a presenter that declares a bank info request and a partner doc
 * state request.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.PartnerDocEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 设置
 */
interface SettingContract {
    interface IView : BaseNetWorkView {
        fun acnPartnerDocState(result : PartnerDocEntity)
    }
    interface IPresenter : BasePresenter<IView> {
        fun getBankInfo()

        /**
         * The view's acnPartnerDocState takes a PartnerDocEntity, while this presenter method
         * takes no parameters.
         */
        fun acnPartnerDocState()
    }
}
