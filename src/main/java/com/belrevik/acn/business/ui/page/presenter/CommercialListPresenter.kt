/*
 * Fetches a page of commercial records for the filter held in an OportunityPar and passes the
 * CommercialListEntity to view.getCommercialResult. The subscription is registered through
 * addDispose, and the subscriber receives the view's context.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.OportunityPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.CommercialListContract

class CommercialListPresenter: BasePresenterImpl<CommercialListContract.IView>(),CommercialListContract.IPresenter {
    fun getCommercials(par: OportunityPar) {
        addDispose(CommApi.instance().oportunityPage(par).subscribeWith(object: SimpleSubscriber<CommercialListEntity>(view.context,true,""){
            override fun onNext(t: CommercialListEntity) {
                view.getCommercialResult(t)
            }
            // A failure produces neither a toast nor a view callback, so the view keeps whatever
            // it showed before.
            override fun onError(ex: ApiException?) {
            }
        }))
    }

}
