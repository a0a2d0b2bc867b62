/*
 * Pairs a company search view with a presenter whose searchCustom takes a company string and a
 * load-more flag.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface OrderCustomSearchContract {
    interface OrderCustomSearchView : BaseNetWorkView {
        /**
         * The entity is nullable, and hasMore is passed alongside it.
         */
        fun qccSearchResult(qccSearchEntity: QccSearchEntity?,hasMore:Boolean)
        fun resetListData()
    }
    interface IOrderCustomSearchPresenter : BasePresenter<OrderCustomSearchView>{
        fun searchCustom(company:String,isLoadMore:Boolean)
    }
}
