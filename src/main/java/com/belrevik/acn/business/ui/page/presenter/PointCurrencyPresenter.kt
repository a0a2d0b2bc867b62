/*
 * Loads one page of coin bills through CommApi.coinBills and forwards the CoinBillEntity to the
 * view's getCoinBills. The page number comes from the caller, and a failure is shown as a toast of
 * the ApiException message.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.CoinBillEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.ui.page.contract.PointCurrencyContract

class PointCurrencyPresenter : BasePresenterImpl<PointCurrencyContract.IView>(), PointCurrencyContract.IPresenter {

    fun getCurrencyDetail(page: Int) {
        addDispose(CommApi.instance().coinBills(page).subscribeWith(object : SimpleSubscriber<CoinBillEntity>(view.context, true, "") {
            override fun onNext(t: CoinBillEntity) {
                view.getCoinBills(t)
            }

            // ex is declared non-null here, so ex.msg is read without a null check.
            override fun onError(ex: ApiException) {
                ToastUtils.show(ex.msg)
            }
        }))
    }
}
