package com.belrevik.acn.business.ui.page.presenter

import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.belrevik.acn.business.ui.page.contract.LoginContract

class LoginPresenter : BasePresenterImpl<LoginContract.IView>(), LoginContract.IPresenter {
    /**
     * Success records the identity as chosen (the start gate reads it) and routes to the business
     * main screen; an error does nothing, so the user stays on the current page.
     */
    fun individualUser() {
        addDispose(CommApi.instance().individualUser()
            .subscribeWith(object : SimpleSubscriber<String>(view.context,true,"") {
                override fun onNext(t: String) {
                    PreferenceHelper.getInstance().putRealLogin(true)
                    ARouter.getInstance().build("/business/BusinessMainActivity").navigation()
                }

                override fun onError(ex: ApiException?) {
                }

            }))
    }
}
