/*
 * Pages through the case list and keeps the page counter and every loaded item in the presenter,
 * so each response is appended to what came before. A refresh clears the items and restarts at
 * page 1. Otherwise the next call asks for the page after the last successful one, with a page
 * size of 99.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesCaseList
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesCase
import com.evsalor.propertycrm.rebulidcommonutils.entity.ResCasesCase
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.CasesCaseContract

class CasesCasePresenter : BasePresenterImpl<CasesCaseContract.IView>(), CasesCaseContract.IPresenter {
    private var mPageNum = 1
    private val mData = mutableListOf<CasesCase>()     /*列表数据*/
    override fun loadData(isRefresh: Boolean, searchKey: String?) {
        if(isRefresh){
            mData.clear()
            mPageNum = 1
        }
        addDispose(CommApi.instance()
            .listCasesCase(ReqCasesCaseList().apply {
                setPageNum(mPageNum)
                setPageSize(99)
                setSearchKey(searchKey)
                // Takes the second ';'-separated part of the permission city string: for example,
                // "a;b" gives "b". A string without ';' has no index 1, and the lookup throws.
                setLaunchCityCode(PreferenceHelper.getInstance().getUserPermissionCity().split(";")[1])
            })
            .subscribeWith(object : SimpleSubscriber<ResCasesCase>(view.getContext(), true, "") {
                override fun onNext(t: ResCasesCase) {
                    // The page advances only on success, and the view receives the same
                    // accumulated list instance rather than just the new page.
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
}
