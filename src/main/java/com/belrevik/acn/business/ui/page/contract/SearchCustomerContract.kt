/*
 * Declares an empty customer search view and presenter pair; neither adds members beyond its base
 * type.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface SearchCustomerContract {
    interface SearchCustomerView : BaseNetWorkView {

    }
    interface ISearchCustomerPresenter : BasePresenter<SearchCustomerView>{

    }
}
