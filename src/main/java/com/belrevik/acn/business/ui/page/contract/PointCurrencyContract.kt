/*
 * Pairs a view that receives a CoinBillEntity with a presenter bound to it that declares no
 * members of its own.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.CoinBillEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface PointCurrencyContract {
    interface IView : BaseNetWorkView {
        fun getCoinBills(result: CoinBillEntity)
    }
    interface IPresenter : BasePresenter<IView> {

    }
}
