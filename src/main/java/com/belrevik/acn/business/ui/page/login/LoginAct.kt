/*
 * Login choice screen: the personal option goes to the presenter, and the enterprise option opens
 * a web page through ARouter with the stored token in the URL. Leaving the screen by either back
 * route clears the stored token before closing.
 */
package com.belrevik.acn.business.ui.page.login

import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.page.contract.LoginContract
import com.belrevik.acn.business.ui.page.presenter.LoginPresenter

class LoginAct : MVPBaseActivity<LoginContract.IView, LoginPresenter>(),
    LoginContract.IView {
    override fun getLayoutResourceId(): Int {
        return R.layout.login_layout
    }

    override fun initView() {
        findViewById<ConstraintLayout>(R.id.personLogin).setOnClickListener {
            mPresenter.individualUser()
        }
        findViewById<ConstraintLayout>(R.id.enterpriseLogin).setOnClickListener {
            // Stores false through putRealLogin before navigating. The token read next is still
            // the saved one, because only the back routes clear it.
            PreferenceHelper.getInstance().putRealLogin(false)
            ARouter.getInstance().build("/activity/WebBaseActivity")
                .withString(
                    "key_url",
                    "https://res-cloud.example/acn/#/ACN/teamManage/companyVerified?token=" +  PreferenceHelper.getInstance().getToken()
                ).navigation()
        }

        findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener {
            // Clearing the token here and in onBackPressed means the header button and the system
            // back key leave the same state.
            PreferenceHelper.getInstance().putToken("")
            finish()
        }

    }

    override fun onBackPressed() {
        PreferenceHelper.getInstance().putToken("")
        super.onBackPressed()
    }


    override fun fetchData() {

    }
}
