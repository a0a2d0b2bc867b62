/*
 * Collects a phone number, requires the agreement checkbox, requests an SMS verification code and,
 * on success, opens PhoneLoginActivity with the number as the "phone" extra. initView builds the
 * agreement text with two clickable spans. It tints the send button as the user types. The click
 * handler validates the number again on its own, so the tint never decides whether a request goes
 * out. The request is registered through addDispose. Only its success path leaves this screen; an
 * error shows the server message as a toast.
 */
package com.belrevik.weblibrary.activity

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.hjq.toast.ToastUtils
import com.belrevik.common.utils.Tool
import com.belrevik.weblibrary.R
import com.belrevik.weblibrary.callback.TextStrClick

class PhoneCodeActivity : BaseActivity() {
    override fun getLayoutResourceId()= R.layout.activity_code_phone

    override fun initView() {
        // The span offsets below count characters of this string. 7 to 14 covers the service
        // agreement title plus its closing bracket, and 16 to 21 covers the privacy policy title
        // plus its closing bracket. Any change to the text means recomputing both ranges.
        val builder = SpannableStringBuilder("已阅读并同意《平台服务协议》和《隐私政策》")
        // LinkMovementMethod is what routes taps on this TextView to the clickable spans; without
        // it the links render in colour but do nothing when tapped.
        findViewById<TextView>(R.id.tv_agreement_content).movementMethod = LinkMovementMethod.getInstance()
        builder.setSpan(
            TextStrClick(
                this@PhoneCodeActivity,
                Color.parseColor("#26508E"), "https://agreements.example/acn/#/ACN/agreement?title=平台服务协议"
            ),
            7, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //SPAN_EXCLUSIVE_EXCLUSIVE 不包括输入同样文字不行成span
        builder.setSpan(
            TextStrClick(
                this@PhoneCodeActivity,
                Color.parseColor("#26508E"), "https://agreements.example/acn/#/ACN/agreement?title=隐私政策"
            ),
            16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_agreement_content).text = builder
        findViewById<LinearLayout>(R.id.phoneBack).setOnClickListener { finish() }
        //监听输入框变化
        findViewById<EditText>(R.id.phoneEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Only changes the button's look. Text that is exactly eleven characters and
                    // passes Tool.isMobile gets the red background, and anything else gets the
                    // grey one.
                    if (s.toString().length == 11 && Tool.isMobile(
                            findViewById<EditText>(
                                R.id.phoneEt
                            ).text.toString()
                        )
                    ) {
                        findViewById<Button>(R.id.codeBtn)
                            .setBackgroundResource(R.drawable.shape_codebtn_redbg)
                    } else {
                        findViewById<Button>(R.id.codeBtn)
                            .setBackgroundResource(R.drawable.shape_codebtn_gerybg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Checks run in the order agreement, empty, format. The first failure shows its toast and
        // returns, so an SMS request is sent only when all three pass.
        findViewById<Button>(R.id.codeBtn).setOnClickListener {
            if (!findViewById<CheckBox>(R.id.cb_agree).isChecked) {
                ToastUtils.show("请先勾选同意后再进行登录")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.phoneEt).text)) {
                ToastUtils.show("请输入手机号码")
                return@setOnClickListener
            }
            if (!Tool.isMobile(findViewById<EditText>(R.id.phoneEt).text.toString())) {
                ToastUtils.show("请输入正确的手机号码")
                return@setOnClickListener
            }
            addDispose(
                CommApi.instance().getSmsCode(
                    findViewById<EditText>(R.id.phoneEt).text.toString()
                )
                    .subscribeWith(object : SimpleSubscriber<String>(this, true, "") {
                        override fun onNext(t: String) {
                            // Reuses the intent that launched this screen, so any extras it
                            // already carries are forwarded to PhoneLoginActivity along with the
                            // phone number.
                            val intent = intent
                            intent.putExtra(
                                "phone",
                                findViewById<EditText>(R.id.phoneEt).text.toString()
                            )
                            intent.setClass(
                                this@PhoneCodeActivity,
                                PhoneLoginActivity::class.java
                            )
                            startActivity(intent)
                        }

                        override fun onError(ex: ApiException) {
                            ToastUtils.show(ex.msg)
                        }
                    })
            )
        }
    }

    override fun fetchData() {
    }
}
