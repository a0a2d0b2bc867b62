/*
 * Pairs the standard preview view, which receives a web URL and a no-argument send result, with a
 * presenter that declares no members.
 */
package com.belrevik.acn.business.ui.page.contract

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter

/**
 *@Description 标准版预览
 */
interface OrderStandardPreviewContract {
    interface StandardPreviewView : BaseNetWorkView {
        fun webUrlResult(url: String)
        fun commandeerSendResult()
    }
    interface IStandardPreviewPresenter : BasePresenter<StandardPreviewView>{

    }
}
