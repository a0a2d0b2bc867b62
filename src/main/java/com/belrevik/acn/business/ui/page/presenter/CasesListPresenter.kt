/*
 * Binds the cases list view to the base presenter without adding any behaviour of its own.
 */
package com.belrevik.acn.business.ui.page.presenter

import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.CasesListContract

class CasesListPresenter : BasePresenterImpl<CasesListContract.IView>(), CasesListContract.IPresenter {

}
