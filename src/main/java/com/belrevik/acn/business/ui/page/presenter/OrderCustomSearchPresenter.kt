/*
 * Runs a paged company search through qccSearchV2 and feeds each page to the view. The current
 * page and the last keyword are kept in fields, so repeated load-more calls continue from where
 * the previous response left off. searchCustom decides whether to reset the list and then requests
 * the current page. onNext advances the page only when the response reports more rows, and errors
 * go to refreshCompletedWithError.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.OrderCustomSearchContract
import timber.log.Timber

class OrderCustomSearchPresenter : BasePresenterImpl<OrderCustomSearchContract.OrderCustomSearchView>(), OrderCustomSearchContract.IOrderCustomSearchPresenter {

    /**
     * This is the next page to request. It starts at 1 and is advanced only in onNext.
     */
    private var page = 1
    private val pageSize = 15
    private var keyWord = ""

    override fun searchCustom(company: String, isLoadMore: Boolean) {
        // A fresh search, or a load-more for a different keyword, starts over from the first page
        if (!isLoadMore || (keyWord.isNotEmpty() && keyWord != company)) {
            page = 1
            view.resetListData()
        }
        keyWord = company
        Timber.d("searchCustomer isLoadMore:$isLoadMore keyWord:$company page:$page")
        addDispose(CommApi.instance()
                .qccSearchV2(company, page, pageSize)
                .subscribeWith(object : SimpleSubscriber<QccSearchEntity>(view.context, true, "") {
                    override fun onNext(t: QccSearchEntity) {
                        if (t.list.isNullOrEmpty()) {
                            Timber.d("searchCustomer onNext dataEmpty")
                            view.qccSearchResult(t, false)
                            return
                        }
                        // For example, pageNum 2, pageSize 15 and total 40 give 30 < 40, so page
                        // becomes 3. Then pageNum 3 gives 45 < 40, which is false, and the page
                        // stays.
                        val hasMore = t.pageNum * t.pageSize < t.total
                        Timber.d("searchCustomer onNext dataSize:" + t.list.size + " hasMore:" + hasMore)
                        if (hasMore) page++
                        view.qccSearchResult(t, hasMore)
                    }

                    override fun onError(ex: ApiException?) {
                        view.refreshCompletedWithError(ex?.msg)
                    }

                }))
    }

}
