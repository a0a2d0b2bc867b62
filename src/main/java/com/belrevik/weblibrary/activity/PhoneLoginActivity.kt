/*
 * Second step of phone login: shows the masked number passed as the "phone" extra, lets the user
 * resend the SMS code with a 60-second cooldown, and submits the code from the PhoneCode widget
 * through registerLogin. fetchData reads the number and starts the first countdown at once, and
 * each confirmed resend starts another. The countdown runs on a background thread that sleeps one
 * second per tick and posts every view change to mHandler. It checks stopped and isFinishing so it
 * quits once the screen closes. A successful login saves the returned user data and routes by
 * whether a user category came back.
 */
package com.belrevik.weblibrary.activity

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.bean.LoginPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.hjq.toast.ToastUtils
import com.belrevik.weblibrary.R
import com.belrevik.weblibrary.widget.phonecode.PhoneCode

class PhoneLoginActivity : BaseActivity() {
    private var phone: String? = null
    /**
     * Seconds left in the countdown. The timer thread decrements it and resets it to 60 when a run
     * reaches zero.
     */
    private var time = 60
    /**
     * Created while the activity is constructed on the main thread, so the blocks the timer posts
     * here update views on the UI thread.
     */
    private val mHandler = Handler()
    /**
     * Set in onDestroy so running countdown threads stop touching this activity.
     */
    @Volatile
    private var stopped = false
    override fun getLayoutResourceId()=R.layout.activity_binding_phone2

    override fun onDestroy() {
        stopped = true
        // Drops queued view updates, so none of them runs against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initView() {
        // Whatever string the widget reports is passed to bindPhone as the verification code.
        findViewById<PhoneCode>(R.id.phoneCode).setmCallback { phone: String ->
            bindPhone(
                phone
            )
        }
        findViewById<LinearLayout>(R.id.phoneBack1).setOnClickListener{ finish() }
        findViewById<TextView>(R.id.timeTv)
                .setOnClickListener(
                        View.OnClickListener {
                            // Resends to the number read in fetchData. A new countdown starts only
                            // after the server confirms the request.
                            addDispose(
                                    CommApi.instance().getSmsCode(phone)
                                            .subscribeWith(object : SimpleSubscriber<String>(
                                                    this@PhoneLoginActivity,
                                                    true,
                                                    ""
                                            ) {
                                                override fun onNext(t: String) {
                                                    val timeThread = Thread(MyCountDownTimer())
                                                    timeThread.start()
                                                }

                                                override fun onError(ex: ApiException) {
                                                    ToastUtils.show(ex.message)
                                                }
                                            })
                            )
                        })
    }

    override fun fetchData() {
        phone = intent.getStringExtra("phone")
        findViewById<TextView>(R.id.phoneTv)
                .setText(
                        phone!!.substring(
                                0,
                                3
                        ) + "****" + phone!!.substring(7)
                )
        val timeThread = Thread(MyCountDownTimer())
        timeThread.start()
    }

    /**
     * 已有账号手机 绑定 授权回来数据
     * @param code 验证码
     */
    private fun bindPhone(code: String) {
        val par = LoginPar(phone, code, 2, 2)
        addDispose(
                CommApi.instance().registerLogin(par)
                        .subscribeWith(object : SimpleSubscriber<LoginEntity>(this, true, "") {
                            override fun onNext(result: LoginEntity) {
                                // User params are saved before branching, so both routes run after
                                // the new login data is stored.
                                PreferenceHelper.getInstance().saveUserMainParams(result)
                                // A non-null category counts as a full login: it sets the
                                // real-login flag and the user type, then opens the business main
                                // route. Without a category the user is sent to the login route.
                                if (result.getUserCategory() != null) {
                                    PreferenceHelper.getInstance().putRealLogin(true)
                                    PreferenceHelper.getInstance()
                                            .setUserType(result.getUserCategory())
                                    ARouter.getInstance()
                                        .build("/business/BusinessMainActivity")
                                        .navigation()
                                } else {
                                    ARouter.getInstance()
                                            .build("/business/LoginAct")
                                            .navigation()
                                }
                            }

                            override fun onError(ex: ApiException) {
                                ToastUtils.show(ex.msg)
                            }
                        })
        )
    }



    /**
     * 验证码时间
     */
     inner class MyCountDownTimer : Runnable {
        override fun run() {
            // Starting from 60, this shows 60 down to 1, one value per second. It leaves early
            // once the activity is destroyed or finishing.
            while (time > 0 && !stopped && !isFinishing) {
                mHandler.post {
                    findViewById<TextView>(R.id.timeTv)
                        .isClickable = false
                    findViewById<TextView>(R.id.timeTv)
                        .text = "重新获取" + time + "秒"
                    findViewById<TextView>(R.id.timeTv)
                            .setTextColor(Color.parseColor("#BFBFBF"))
                }
                // An interrupt only cuts the current wait short; the loop still decrements and
                // carries on.
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                time--
            }
            // When the loop ended because the screen closed, this skips re-enabling the button and
            // resetting time.
            if (stopped || isFinishing) return
            mHandler.post {
                findViewById<TextView>(R.id.timeTv)
                    .isClickable = true
                findViewById<TextView>(R.id.timeTv)
                    .text = "获取验证码"
                findViewById<TextView>(R.id.timeTv)
                        .setTextColor(Color.parseColor("#0990DB"))
            }
            // Restores the full 60 seconds for the next resend.
            time = 60
        }
    }
}
