/*
 * Second phone-binding step: shows the masked number passed in, runs a 60-second resend countdown
 * and submits the entered SMS code. The countdown runs on a plain thread that sleeps between ticks
 * and posts each UI change through mHandler to the main thread. onDestroy sets destroyed and
 * clears the handler queue, so neither the loop nor posts already queued touch the views
 * afterwards. When the code input reports a value, bindPhone sends the phone, the intent's unionid
 * and the code. On a "200" reply it saves the user data and picks the next screen by userCategory.
 */
package com.belrevik.weblibrary.activity

import android.graphics.Color
import android.os.Handler
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.bean.BindPhoneBean
import com.evsalor.propertycrm.rebulidcommonutils.entity.BindPhoneResult
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.hjq.toast.ToastUtils
import com.belrevik.weblibrary.R
import kotlinx.android.synthetic.main.activity_binding_phone2.*

class BindingPhone2Activity : BaseActivity() {

    // Set from the "phone" extra in fetchData and read by both the resend request and bindPhone.
    private var phone: String? = null
    // Seconds left, shared with the countdown thread, which decrements it and resets it to 60 when
    // it finishes.
    private var time = 60
    private val mHandler = Handler()
    @Volatile
    private var destroyed = false

    override fun initView() {
        timeTv.setOnClickListener {
            addDispose(CommApi.instance().getSmsCode(phone)
                .subscribeWith(object : SimpleSubscriber<String>(this, true,"") {
                    override fun onNext(t: String) {
                        Thread(MyCountDownTimer()).start()
                    }

                    override fun onError(ex: ApiException) {
                        ToastUtils.show(ex.message)
                    }
                })
            )
        }

        phoneCode.setmCallback {
            bindPhone(it)
        }

    }

    override fun fetchData() {
        phone = intent.getStringExtra("phone")
        // Masks the middle digits, e.g. 13812345678 becomes 138****5678; the number needs at least
        // 7 characters or substring throws.
        phoneTv.text = phone!!.substring(0,3)+"****"+phone!!.substring(7)
        Thread(MyCountDownTimer()).start()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_binding_phone2
    }

    override fun onDestroy() {
        destroyed = true
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    private fun bindPhone(code : String){
        val bean = BindPhoneBean(
            phone,
            intent.getStringExtra("unionid"),
            code
        )
        addDispose(CommApi.instance().bindPhone(bean)
            .subscribeWith(object : SimpleSubscriber<BindPhoneResult>(this, true,"") {
                override fun onNext(result: BindPhoneResult) {
                    // Success is the string code "200"; any other code shows the server message
                    // instead of navigating.
                    if(result.code == "200"){
                        // User params are saved on every successful reply, before the userCategory
                        // branch chooses the next screen.
                        PreferenceHelper.getInstance().saveUserMainParams(result)
                        if(result.data.userCategory != null){ //表示已经绑定了account
                            PreferenceHelper.getInstance().putRealLogin(true)
                            PreferenceHelper.getInstance().setUserType(result.data.userCategory)

                            ARouter.getInstance()
                                .build("/business/BusinessMainActivity")
                                .navigation()

                        }else{
                            ARouter.getInstance()
                                .build("/business/LoginAct")
                                .navigation()
                        }
                    }else{
                        ToastUtils.show(result.msg)
                    }
                }

                override fun onError(ex: ApiException) {
                    ToastUtils.show(ex.msg)
                }
            }))
    }

    inner class MyCountDownTimer : Runnable {
        override fun run() {
            // Starting from 60, this runs about sixty one-second ticks showing 60 down to 1, and
            // ends early if the screen is destroyed.
            while (time > 0 && !destroyed) {
                mHandler.post {
                    // Checked again here because a post may still be queued when the activity is
                    // destroyed.
                    if (destroyed) return@post
                    timeTv.isClickable = false
                    timeTv.text = "重新获取" + time + "秒"
                    timeTv.setTextColor(Color.parseColor("#BFBFBF"))
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                time--
            }
            mHandler.post {
                if (destroyed) return@post
                timeTv.isClickable = true
                timeTv.text = "获取验证码"
                timeTv.setTextColor(Color.parseColor("#0990DB"))
            }
            time = 60
        }
    }
}
