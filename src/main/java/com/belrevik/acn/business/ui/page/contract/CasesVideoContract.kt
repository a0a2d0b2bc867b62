/*
 * Pairs a view with a presenter for trade lists, video case lists and single video details; each
 * presenter getter has a matching show callback on the view.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseList
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseVideo
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TradeInfo
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface CasesVideoContract {

    interface IView : BaseNetWorkView {
        fun showTradeList(data: List<TradeInfo>)
        fun showVideoCaseList(data: CaseList)
        fun showVideoDetail(data: CaseVideo)
        /**
         * onError carries a code and a nullable message, and it is the only error callback the
         * view declares in this contract.
         */
        fun onError(code: Int, msg: String?)
    }

    interface IPresenter : BasePresenter<IView> {
        fun getTrade()
        fun getVideoCaseList(tradeId: String)
        fun getVideoDetail(caseId: String)
    }
}
