/*
 * Shows the login screen, which builds a tappable agreement text and starts a WeChat authorization
 * request only when the agreement checkbox is ticked. It also opens the phone-code or account
 * login screens on request. The WeChat API object is created lazily on first use, which is the
 * registerApp call in initView, so it is registered before any request can be sent.
 */
package com.belrevik.weblibrary.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belrevik.weblibrary.R
import com.belrevik.weblibrary.callback.TextStrClick
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_login
    }


    // Created on first access, so registerApp and every later sendReq share one instance.
    private val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID",
            true
        )
    }

    override fun fetchData() {

    }

    override fun initView() {
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")

        // The span offsets below are fixed against this exact 21-character text. Offsets 7–14
        // cover the first title plus its closing bracket, and 16–21 run from the second title to
        // the end of the string. Any change to the wording means recomputing both pairs.
        val protocol = "已阅读并同意《平台服务协议》和《隐私政策》"
        val protocolStr = SpannableStringBuilder(protocol)
        // Without a movement method, spans set on the text would not respond to taps.
        tv_agreement_content.movementMethod = LinkMovementMethod.getInstance()
        protocolStr.setSpan(
            TextStrClick(
                this, Color
                    .parseColor("#26508E"), "https://agreements.example/acn/#/ACN/agreement?title=平台服务协议"
            ), 7, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocolStr.setSpan(
            TextStrClick(
                this, Color
                    .parseColor("#26508E"), "https://agreements.example/acn/#/ACN/agreement?title=隐私政策"
            ), 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv_agreement_content.text = protocolStr

        wxlogin_btn.setOnClickListener {
            // Login is blocked until the agreement box is ticked; an unticked box only shows a
            // toast asking the user to tick it first.
            if (cb_agree.isChecked) {
                val req = SendAuth.Req()
                // snsapi_userinfo asks WeChat for user-info authorization, and state is a fixed
                // value returned along with the authorization response.
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                iwxapi.sendReq(req)
            } else {
                ToastUtils.show("请先勾选同意后再进行登录")
            }

        }
        tv_login_mobile.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PhoneCodeActivity::class.java
                )
            )
        }
        tv_login_account.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    GovernmentLoginActivity::class.java
                )
            )
        }
    }
}
