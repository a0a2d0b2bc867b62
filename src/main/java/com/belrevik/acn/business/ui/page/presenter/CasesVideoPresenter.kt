/*
 * Fetches three kinds of data for the video case view: the trade list, the case list for one trade
 * id, and the video detail for one case id. Each request goes through CommApi and is registered
 * with addDispose. Each result goes to its matching view show method, and failures go to onError
 * with a code and message. The ids come from the caller, so this presenter keeps no state between
 * the calls.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesVideo
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseList
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseVideo
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TradeInfo
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.CasesVideoContract

class CasesVideoPresenter : BasePresenterImpl<CasesVideoContract.IView>(), CasesVideoContract.IPresenter {
    private var mPageNum = 1
    private val mData = mutableListOf<CasesVideo>()     /*列表数据*/

    override fun getTrade() {
        // Unlike the other two requests, this subscriber is built with only the context.
        addDispose(CommApi.instance().getTrade().subscribeWith(object : SimpleSubscriber<List<TradeInfo>>(view.getContext()) {
            override fun onNext(data: List<TradeInfo>) {
                view?.showTradeList(data)
            }

            override fun onError(ex: ApiException) {
                view?.onError(ex.getErrorCode(), ex.getMsg())
            }
        }))
    }

    override fun getVideoCaseList(tradeId: String) {
        // This request passes a non-empty text to the subscriber, while the detail request passes
        // an empty one.
        addDispose(CommApi.instance().getCaseList(tradeId).subscribeWith(object : SimpleSubscriber<CaseList>(view.getContext(), true, "素材加载中") {
            override fun onNext(data: CaseList) {
                view?.showVideoCaseList(data)
            }

            override fun onError(ex: ApiException) {
                view?.onError(ex.getErrorCode(), ex.getMsg())
            }
        }))
    }

    override fun getVideoDetail(caseId: String) {
        addDispose(CommApi.instance().getCaseVideo(caseId).subscribeWith(object : SimpleSubscriber<CaseVideo>(view.getContext(), true, "") {
            override fun onNext(data: CaseVideo) {
                view?.showVideoDetail(data)
            }

            override fun onError(ex: ApiException) {
                view?.onError(ex.getErrorCode(), ex.getMsg())
            }
        }))
    }
}
