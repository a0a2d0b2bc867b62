/*
 * Declares an empty view and presenter pair; neither interface adds members beyond its base type.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

interface CasesListContract {
    interface IView  : BaseNetWorkView{

    }
    interface IPresenter :  BasePresenter<IView>{

    }
}
