/*
 * Declares a presenter for the customer search contract with an empty body, adding no members
 * beyond what BasePresenterImpl supplies.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.SearchCustomerContract

class SearchCustomPresenter : BasePresenterImpl<SearchCustomerContract.SearchCustomerView>(),
        SearchCustomerContract.ISearchCustomerPresenter {
}
