/*
 * Pairs a view that receives CasesCase lists, or an error code and message, with a presenter that
 * loads them.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesCase
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface CasesCaseContract {

    interface IView : BaseNetWorkView {
        fun onDataLoaded(list: List<CasesCase>)
        fun onError(code: Int, msg: String)
    }

    interface IPresenter : BasePresenter<IView> {
        /**
         * With the defaults, a bare loadData() call is a refresh with no search key.
         */
        fun loadData(isRefresh: Boolean = true, searchKey: String? = null)
    }
}
