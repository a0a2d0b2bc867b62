/*
 * Hosts a WebView page loaded from the key_url extra and answers the page's JsSdk bridge calls.
 * init wires JsSdk to the WebView with this activity as the bridge handler, so page requests
 * arrive in openUrl, defaultAction and the other JsBridgeInterface overrides, each of which
 * returns true. Replies go back to the page through jsSdk.callback under the callback name the
 * page supplied. The back key is offered to JsSdk first, and the two inner classes route page
 * requests to other screens through ARouter.
 */
package com.belrevik.weblibrary.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.tbruyelle.rxpermissions3.RxPermissions
import com.xc.xccomponent.js.JsSdk
import com.xc.xccomponent.js.api.JsBridgeInterface
import com.xc.xccomponent.js.bean.OpenUrlBean
import com.belrevik.common.entity.ReaderBean
import com.belrevik.common.utils.AppManager
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.Watermark
import com.belrevik.weblibrary.R
import com.belrevik.weblibrary.utils.JsUtils
import com.belrevik.weblibrary.utils.SHA1Utils
import kotlinx.android.synthetic.main.activity_new_web.*

class NewWebActivity : BaseWebViewActivity(), JsBridgeInterface {
    // Set in init and released in onDestroy; reading it before init runs throws, as it is
    // lateinit.
    private lateinit var jsUtils: JsUtils
    val TAG = "WebActivity"

    val jsSdk: JsSdk by lazy {
        JsSdk()
    }

    override fun getLayout(): Int = R.layout.activity_new_web

    companion object {
        /**
         * Extra key under which jumpToDownLoadExcel passes the serialized ReaderBean to the file
         * display route.
         */
        const val KEY_READER = "reader_bean"
    }

    override fun init() {
        isCheckedUpdate = true
        AppManager.getInstance().addActivity(this@NewWebActivity)
        CommonUnitUtils.getWinHeight(this@NewWebActivity)
        // Runs before loadUrl so the bridge is in place when the page starts.
        jsSdk.init(wb_webView, this@NewWebActivity, this@NewWebActivity)
        jsUtils = JsUtils()
        // Null when the extra is absent; it is passed to loadUrl unchanged.
        var url = intent.getStringExtra("key_url")
        LogUtils.d(url)
        loadUrl(url)
        // toBoolean gives true only for "true" in any letter case; a missing extra or any other
        // text gives false, so the watermark appears only on an explicit "true".
        var isShowWater = intent.getStringExtra("key_show_water").toBoolean()
        if (isShowWater) {
            Watermark.getInstance().show(this@NewWebActivity)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When JsSdk reports the back press handled, the key is consumed and the activity stays
        // open; otherwise normal back handling runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK && jsSdk.onBackPressed()) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        jsUtils.onDestroy()
    }

    override fun getWebView(): WebView {
        return wb_webView
    }

    override fun openUrl(data: OpenUrlBean, callBackMethod: String): Boolean {
        val localUrl = getLocalUrl(data.url)
        if (!TextUtils.isEmpty(localUrl)) {
            if (localUrl.startsWith("back")) {
                finish()
            }

        }

        runOnUiThread {
            jsSdk.callback(callBackMethod)
        }
        return true
    }

    private fun getLocalUrl(url: String): String {
        var tempUrl: String = ""
        when {
            url.startsWith("xinchao://") -> {
                tempUrl = url.substring("xinchao://".length)
            }

            else -> {
            }
        }
        return tempUrl
    }

    override fun defaultAction(
        action: String,
        data: MutableMap<String, String>,
        callBackMethod: String
    ): Boolean {
        Log.e("WebView", action + "---" + callBackMethod)
        if ("closeApp".equals(action)) {
            LogUtils.d("WebActivity:closeApp")
            // Ends the whole process with status 1 instead of finishing only this activity.
            System.exit(1)
        } else if ("getGeoLocation" == action) {
            runOnUiThread {
                // RxPermissions emits true only when all four permissions are granted. Only then
                // does the page get a location JSON; otherwise the callback reports false.
                RxPermissions(this)
                    .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .subscribe {
                        if (it) {
                            SHA1Utils().getLocation(this) {
                                // The page receives these keys as one JSON object, with lat and
                                // lng written as numbers, for example
                                // {"lat":31.2,"lng":121.5,...}.
                                val map = HashMap<String, Any>()
                                map["city"] = it.city
                                map["cityCode"] = it.cityCode
                                map["province"] = it.province
                                map["lat"] =
                                    java.lang.Double.valueOf(it.latitude)
                                map["lng"] =
                                    java.lang.Double.valueOf(it.longitude)
                                Log.e("JSON", Gson().toJson(map))
                                jsSdk.callback(
                                    callBackMethod,
                                    true,
                                    Gson().toJson(map)
                                )
                            }


                        } else {
                            jsSdk.callback(callBackMethod, false)
                        }
                    }

            }
        } else {
            // Any other action is acknowledged as successful without doing anything.
            jsSdk.callback(callBackMethod, true)
        }
        return true
    }

    // This and the following bridge methods only return true and never call jsSdk.callback, so the
    // page gets no reply from them.
    override fun checkApi(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun clearCache(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    // No splash image view is supplied.
    override fun getFlashImg(): ImageView? {
        return null
    }

    override fun getLocation(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun getStorage(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun login(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun previewImage(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun reStart(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun saveImage(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun setHeadDisplay(
        data: MutableMap<String, String>,
        callBackMethod: String
    ): Boolean {
        return true
    }

    override fun setStorage(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun setTitle(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun share(data: MutableMap<String, String>, callBackMethod: String): Boolean {
        return true
    }


    // Hands each page call straight to jsUtils.parsHandle, so it depends on init having created
    // jsUtils.
    inner class WebViewJavascriptBridge(var act: Activity) {
        @JavascriptInterface
        fun callHandler(action: String?, data: String?, callBack: String?) {
            jsUtils.parsHandle(action, data, callBack)
        }
    }

    // Methods marked JavascriptInterface become callable from page script once an instance is
    // added to a WebView; each one opens a route through ARouter.
    inner class ReportJavaScriptInterface(private val mContext: Context) {
        @JavascriptInterface
        fun jumpToWorkReportDetail(url: String?) {
            LogUtils.d(url)
            ARouter.getInstance().build("/activity/WebBaseActivity")
                .withString("key_url",
                    url).navigation()
        }

        @JavascriptInterface
        fun playVideo(url: String?, title: String?) {
            // Opens the video URL in the same /activity/WebBaseActivity route that
            // jumpToWorkReportDetail uses.
            ARouter.getInstance().build("/activity/WebBaseActivity")
                .withString("key_url", url).navigation()
        }

        @JavascriptInterface
        fun jumpToDownLoadExcel(url: String?, filename: String?) {
            LogUtils.d(url)
            // Sharing is disabled for the downloaded file, and the bean travels as a JSON string
            // rather than as an object.
            val readerBean = ReaderBean()
            readerBean.canShare = false
            readerBean.fileName = filename
            readerBean.fileUrl = url
            val jsonString = Gson().toJson(readerBean)
            ARouter.getInstance().build("/activity/fileDisplay")
                .withString(KEY_READER, jsonString).navigation()
        }
    }

}
