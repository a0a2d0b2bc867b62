/*
 * First phone-binding step: the user types a mobile number, and the request button's background
 * turns red once the text is 11 characters and passes Tool.isMobile, grey otherwise. Tapping the
 * button requests an SMS code. On success the activity reuses its own intent to open
 * BindingPhone2Activity, adding the number as the "phone" extra. Extras already on that intent
 * travel along, such as the unionid the next screen reads.
 */
package com.belrevik.weblibrary.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.hjq.toast.ToastUtils
import com.belrevik.common.utils.Tool
import com.belrevik.weblibrary.R
import kotlinx.android.synthetic.main.activity_binding_phone.*

class BindingPhoneActivity : BaseActivity() {
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_binding_phone
    }

    override fun initView() {
        phoneBack.setOnClickListener {
            finish()
        }

        phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

                // 不做任何操作
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 号码满 11 位且格式正确时按钮变为可用样式
                try {
                    val str = s.toString()
                    // The length is checked first, so Tool.isMobile only sees full-length input;
                    // the background change is only visual, since the click handler validates
                    // again.
                    if (str.length == 11 && Tool.isMobile(phoneEt.text.toString())) {
                        codeBtn.setBackgroundResource(R.drawable.shape_codebtn_redbg)
                    } else {
                        codeBtn.setBackgroundResource(R.drawable.shape_codebtn_gerybg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        codeBtn.setOnClickListener {
            // Empty input gets its own message before the format check runs.
            if(TextUtils.isEmpty(phoneEt.text)){
                ToastUtils.show("请输入手机号码")
            }else if(!Tool.isMobile(phoneEt.text.toString())){
                ToastUtils.show("请输入正确的手机号码")
            }else{
                addDispose(CommApi.instance().getSmsCode(phoneEt.text.toString())
                    .subscribeWith(object : SimpleSubscriber<String>(this, true,"") {
                        override fun onNext(t: String) {
                            // The number is read again when the reply arrives, so the text in the
                            // field at that moment is what gets passed on.
                            intent.putExtra("phone",phoneEt.text.toString())
                            intent.setClass(this@BindingPhoneActivity,BindingPhone2Activity::class.java)
                            startActivity(intent)

                        }

                        override fun onError(ex: ApiException) {
                            ToastUtils.show(ex.msg)
                        }
                    })
                )
            }
        }
    }

    override fun fetchData() {
    }
}
