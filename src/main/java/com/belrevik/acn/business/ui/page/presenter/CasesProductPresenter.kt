/*
 * Pages through the product case list ten items at a time and keeps the page counter and the
 * accumulated items in the presenter. It also loads product orders for the same view. Both
 * requests go through CommApi and register their subscriptions with addDispose. List errors reach
 * the view as a code and message, while order errors reach it as a null order list.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesProductList
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesProduct
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.ResCasesProduct
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.CasesProductContract

class CasesProductPresenter : BasePresenterImpl<CasesProductContract.IView>(), CasesProductContract.IPresenter {
    private var mPageNum = 1
    private val mData = mutableListOf<CasesProduct>()     /*列表数据*/

    override fun loadData(isRefresh: Boolean, searchKey: String?) {
        // A refresh empties the list and resets the counter before the request is built, so that
        // call asks for page 1 with searchKey as given.
        if(isRefresh){
            mData.clear()
            mPageNum = 1
        }
        addDispose(CommApi.instance()
            .listCasesProduct(ReqCasesProductList().apply {
                setPageNum(mPageNum)
                setPageSize(10)
                setSearchKey(searchKey)
            })
            .subscribeWith(object : SimpleSubscriber<ResCasesProduct>(view.getContext(), true, "") {
                override fun onNext(t: ResCasesProduct) {
                    // After two successful pages the counter is 3 and mData holds up to 20 items,
                    // all of which are passed to onDataLoaded.
                    mPageNum++
                    mData.addAll(t.list)
                    view?.onDataLoaded(mData)
                }

                override fun onError(ex: ApiException) {
                    view?.onError(ex.getErrorCode(), ex.getMsg())
                }
            })
        )
    }

    fun productOrder(){
        addDispose(CommApi.instance()
            .productOrder()
            .subscribeWith(object :SimpleSubscriber<List<ProductOrderEntity>>(view.getContext(),true,""){
                // As in the list call's error path, the view learns of failure only through this
                // null, so getOrderResult must handle it.
                override fun onError(ex: ApiException?) {
                    view.getOrderResult(null)
                }

                override fun onNext(t: List<ProductOrderEntity>) {
                    view.getOrderResult(t)
                }
            })
        )
    }
}
