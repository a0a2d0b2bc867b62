/*
 * Hosts a web page in a WebView and answers the page's bridge requests. These cover routing to
 * native screens, saving images, key-value storage, location, sharing and an IM session. init
 * connects the JsSdk to the WebView with this activity as handler, loads the intent's URL and
 * starts a dictionary download into the local database. IM login and logout go through
 * LoginIMViewModel, and its results and message-bus events flow back into the page as
 * imUpdateBadge calls built by getJsDill. defaultAction stores callBackMethod, which the
 * login-success observer later reads. Handlers that touch views, fragments or the view model first
 * move to the UI thread with runOnUiThread.
 */
package com.belrevik.weblibrary.activity

import android.Manifest
import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.DictionaryEntity
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.ImUserEntity
import com.evsalor.propertycrm.rebulidcommonutils.db.helper.IMUserHelper
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.model.EaseEvent
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.socialize.UMShareAPI
import com.xc.xccomponent.js.JsSdk
import com.xc.xccomponent.js.api.JsBridgeInterface
import com.xc.xccomponent.js.bean.OpenUrlBean
import com.belrevik.common.entity.ReaderBean
import com.belrevik.common.utils.AppManager
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.FileUtils
import com.belrevik.common.utils.UMShareUtils
import com.belrevik.common.utils.Watermark
import com.belrevik.common.utils.download.DonwloadSaveImg
import com.belrevik.im.IMApplication
import com.belrevik.im.chat.activity.NewChatActivity
import com.belrevik.im.common.enums.Status
import com.belrevik.im.common.interfaceOrImplement.OnResourceParseCallback
import com.belrevik.im.common.livedatas.LiveDataBus
import com.belrevik.im.common.net.Resource
import com.belrevik.im.conversation.fragment.ConversationListFragment
import com.belrevik.im.model.LoginIMViewModel
import com.belrevik.weblibrary.R
import com.belrevik.weblibrary.utils.JsUtils
import com.belrevik.weblibrary.utils.SHA1Utils

import org.json.JSONException
import org.json.JSONObject

import kotlin.system.exitProcess

/**
 * Every bridge override below returns true whatever happens. Outcomes reach the page, when they
 * are reported at all, only through jsSdk.callback.
 */
class WebActivity : BaseWebViewActivity(), JsBridgeInterface {
    val TAG = "WebActivity"
    private var backPress = 0

    private lateinit var loginViewModel: LoginIMViewModel
    /**
     * Created in init but not added to the layout there. switchTab adds it on first use, and
     * imLogout swaps in a fresh instance.
     */
    private lateinit var conversationListFragment: Fragment

    val jsSdk by lazy { JsSdk() }
    /**
     * Assigned in init. onDestroy and WebViewJavascriptBridge both use it, so init must have run
     * before either.
     */
    private lateinit var jsUtils: JsUtils

    override fun getLayout(): Int {
        return R.layout.web_activitiy
    }


    override fun init() {
        // Runs without waiting for a result. The page loads whether or not the dictionary download
        // succeeds.
        getDictionaryData()
        conversationListFragment = ConversationListFragment();

        // Must run before any imLogin or imLogout bridge call, because those use the lateinit
        // loginViewModel.
        initViewModel()

        // leave room at the bottom of the fragment container for the tab bar
        var params = findViewById<FragmentContainerView>(R.id.fragmentContainer).layoutParams as FrameLayout.LayoutParams
        // A 50 dp bottom margin leaves the tab bar drawn by the page visible below the
        // conversation list.
        params.bottomMargin = SizeUtils.dp2px(50F)
        findViewById<FragmentContainerView>(R.id.fragmentContainer).layoutParams = params
        AppManager.getInstance().addActivity(this)

        CommonUnitUtils.getWinHeight(this)
        // The bridge is connected before loadUrl so it is in place when the page starts. This
        // activity is passed as the JsBridgeInterface implementation.
        jsSdk.init(getWebView(), this, this)
        jsUtils = JsUtils()

        // The URL comes from the "key_url" extra as given, with no scheme check.
        loadUrl(intent.getStringExtra("key_url"))

        // String?.toBoolean is true only for a non-null "true" in any letter case. "TRUE" shows
        // the watermark; "1", "yes" or a missing extra do not.
        if (intent.getStringExtra("key_show_water").toBoolean()){
            Watermark.getInstance().show(this)
        }
    }

    private fun getDictionaryData() {
        CommApi.instance().dictionaryData
            .subscribeWith(object :
                SimpleSubscriber<List<DictionaryEntity>>(IMApplication.getInstance()) {
                override fun onNext(dictionaryEntities: List<DictionaryEntity>) {
                    // insertOrReplaceInTx writes the whole list in one transaction and replaces
                    // rows that share a key. Repeated launches therefore refresh entries instead
                    // of duplicating them.
                    DaoManager.getInstance().daoSession.dictionaryEntityDao.insertOrReplaceInTx(dictionaryEntities)
                }

                // A failed download is ignored: nothing is stored and the page is not told.
                override fun onError(ex: ApiException) {
                }
            })
    }

    fun initViewModel(){
        // The view model is scoped to this activity, and every observer below is bound to its
        // lifecycle.
        loginViewModel = ViewModelProvider(this).get(
            LoginIMViewModel::class.java)

        loginViewModel.loginData.observe(this){ resource: Resource<Boolean>? ->
            parseResource(resource, object : OnResourceParseCallback<Boolean>(true) {
                override fun onSuccess(loginResponse: Boolean?) {
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
        }

        loginViewModel.loginObservable.observe(this){ resource: Resource<EaseUser>? ->
            parseResource(resource, object : OnResourceParseCallback<EaseUser>(true) {
                override fun onSuccess(data: EaseUser?) {
                    Log.i("imlogin","login success")
                    // Answers the page through the callback name last stored by defaultAction,
                    // which is where imLogin arrives. defaultAction must therefore have run before
                    // a login result comes in.
                    jsSdk.callback(callBackMethod, true)
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("unreadMessageCount",  EMClient.getInstance().chatManager().unreadMessageCount)
                        Log.e("callbackData",jsonObject.toString())
                        runOnUiThread {
                            // For 3 unread messages this evaluates
                            // javascript:xcAndroidHandlers.imUpdateBadge({"unreadMessageCount":3}).
                            getWebView().evaluateJavascript(getJsDill(jsonObject.toString(),"imUpdateBadge"), null)

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(code: Int, message: String) {
                    // On failure the page's callback is not invoked, so the page gets no login
                    // answer.
                    Log.i("imlogin","login error")

                }
            })
        }

        loginViewModel.logoutObservable.observe(this){ resource: Resource<Boolean>? ->
            parseResource(resource, object : OnResourceParseCallback<Boolean>(true) {
                override fun onSuccess(data: Boolean?) {
                    Log.i("logout","logout success")
                }

                override fun onError(code: Int, message: String) {
                    Log.i("logout","logout error:"+message)
                }
            })
        }


        // push the current unread count to the page whenever messages change
        LiveDataBus.get().with("message_change", EaseEvent::class.java)
            .observe(this, Observer { event: EaseEvent? ->
                if (null == event) {
                    return@Observer
                }
                when {
                    // Events with isMessageChange false fall through the when and change nothing.
                    event.isMessageChange() -> {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("unreadMessageCount",  EMClient.getInstance().chatManager().unreadMessageCount)
                            Log.e("callbackData",jsonObject.toString())

                            runOnUiThread {
                                getWebView().evaluateJavascript(getJsDill(jsonObject.toString(),"imUpdateBadge"), null)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })

        // A read conversation lowers the unread total, so this channel pushes the same badge
        // update as message_change.
        LiveDataBus.get().with("conversation_read", EaseEvent::class.java)
            .observe(this, Observer { event: EaseEvent? ->
                if (null == event) {
                    return@Observer
                }
                when {
                    event.isMessageChange() -> {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("unreadMessageCount",  EMClient.getInstance().chatManager().unreadMessageCount)
                            Log.e("callbackData",jsonObject.toString())

                            runOnUiThread {
                                getWebView().evaluateJavascript(getJsDill(jsonObject.toString(),"imUpdateBadge"), null)

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    // builds a javascript: call into the page's xcAndroidHandlers object
    private fun getJsDill(data: String, methodName: String): String {
        // data is inserted into the script as raw text, so it must already be a valid JavaScript
        // expression, such as a JSON object string.
        return "javascript:xcAndroidHandlers.$methodName($data)"
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is first offered to the page through jsSdk. Only when jsSdk returns false
        // does the normal back handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && jsSdk.onBackPressed()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper after the base class has torn down its own state.
        jsUtils.onDestroy()
    }

    override fun getWebView(): WebView {
        // The WebView is looked up on every call instead of being cached. It is used on the UI
        // thread throughout.
        return findViewById(R.id.wb_webView)
    }

    override fun finish() {
        super.finish()
    }

    override fun getFlashImg(): ImageView? {
        // No splash image is supplied to the base class.
        return null
    }

    override fun login(data: Map<String, String>, callBackMethod: String): Boolean {
        // The login bridge request is accepted without any action or callback.
        return true
    }

    override fun openUrl(data: OpenUrlBean, callBackMethod: String): Boolean {
        val url: String? = getLocalUrl(data.url)
        val params = data.params
        if (!TextUtils.isEmpty(url)){
            // The prefix tests run first, so any route beginning with "back" or "refresh" just
            // closes the page. "homeRefresh" does not start with "refresh" and reaches its own
            // branch.
            if (url!!.startsWith("back") || url.startsWith("refresh"))
                finish()
            else if (url == "companyDataUpload")
                PreferenceHelper.getInstance().putRealLogin(true)
            else if (url.startsWith("homeRefresh")){
                PreferenceHelper.getInstance().putRealLogin(true)
                ARouter.getInstance().build("/business/BusinessMainActivity").navigation()
                finish()
            }
            else if (url == "acn/login"){
                // Opens the login screen, clears the stored token, then closes this page.
                startActivity(Intent(this, LoginActivity::class.java))
                PreferenceHelper.getInstance().putToken(null)
                finish()
            }else if(url == "acn/view_point-position"){
                // The map screen opens only when every permission in GPSPERMISSION is granted.
                // Otherwise a toast is shown.
                PermissionUtils.permission(*GPSPERMISSION)
                    .callback(object :PermissionUtils.FullCallback{
                        override fun onGranted(permissionsGranted: MutableList<String>) {
                            ARouter.getInstance().build("/activity/mapActivity").navigation()
                        }

                        override fun onDenied(
                            permissionsDeniedForever: MutableList<String>,
                            permissionsDenied: MutableList<String>
                        ) {
                            showToast("未获取到定位权限")
                        }
                    }).request()
            }
                else {
                // Any other route is treated as a router path, and each params entry is attached
                // as a string extra. For example, route "a/b" with {"id":"7"} navigates to "a/b"
                // with extra id="7".
                val postcard = ARouter.getInstance().build(url)
                if (params != null) {
                    for (key in params.keys) {
                        postcard.withString(key, params[key])
                    }
                }
                postcard.navigation()
            }
        }
        // The callback is sent on every path, including an empty route and branches that already
        // called finish().
        runOnUiThread {
            jsSdk.callback(callBackMethod)
        }
        return true
    }

    private val GPSPERMISSION =
        arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_WIFI_STATE, permission.CHANGE_WIFI_STATE)


    // strips the xinchao:// scheme; any other url maps to an empty route
    private fun getLocalUrl(url: String?): String {
        var localUrl = ""
        val schema = "xinchao://"
        if (url!!.startsWith(schema))
            localUrl = url.substring(10)
        return localUrl
    }

    override fun saveImage(data: Map<String, String>, callBackMethod: String): Boolean {
        // Returns at once. The save result is sent to the page later, from the permission and
        // download callbacks.
        checkSavePermission(data, callBackMethod)
        return true
    }

    override fun reStart(data: Map<String, String>, callBackMethod: String): Boolean {
        runOnUiThread {
            val url = data["url"]
            // A missing or empty "url" reloads the current page; anything else loads that URL
            // instead.
            if (StringUtils.isEmpty(url)){
                getWebView().reload()
            }else
                loadUrl(url!!)

        }
        return true
    }

    /**
     * previewImage, setHeadDisplay, setTitle and checkApi accept the request without acting or
     * calling back.
     */
    override fun previewImage(data: Map<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun setHeadDisplay(data: Map<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun setTitle(data: Map<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun share(data: Map<String, String>, callBackMethod: String): Boolean {
        UMShareUtils.getShareUtils().share(
            this,
            data["provider"],
            (data["type"] ?: "0").toInt(),
            data["title"],
            data["imgUrl"],
            data["imgData"],
            data["href"],
            data["summary"]
        )
        return true
    }

    override fun checkApi(data: Map<String, String>, callBackMethod: String): Boolean {
        return true
    }

    override fun clearCache(data: Map<String, String>, callBackMethod: String): Boolean {
        runOnUiThread {
            // clearCache(true) also deletes disk-cached files. The clear is posted to the UI
            // thread, and the callback below is sent at once, so it can reach the page before the
            // clear runs.
            findViewById<WebView>(R.id.wb_webView).clearCache(true)
        }
        jsSdk.callback(callBackMethod, true)

        return true
    }

    override fun defaultAction(
        action: String,
        data: Map<String, String>,
        callBackMethod: String
    ): Boolean {
        // Stores the callback name in a field for the IM login observer, which answers later and
        // outside this call.
        callBackMethod.also { this.callBackMethod = it }
        Log.e("WebView", "$action---$callBackMethod")
        if ("closeApp" == action) {
            LogUtils.d("WebActivity:closeApp")
            // Ends the process immediately with status 1. No later check or callback in this
            // method runs.
            exitProcess(1)
        }

        // The actions are tested with separate if statements, not an else chain. Each action
        // string matches at most one of them.
        if ("getGeoLocation" == action) {
            answerLocation(this, jsSdk, callBackMethod)
        }

        if ("switchTab" == action) {
            runOnUiThread{
                Log.e("TAG",data.toString())
                // currTabIndex prefers "currTabIndex" over "tabIndex", and the IM tab defaults to
                // 3. For example, {"tabIndex":"3"} shows the list, while
                // {"tabIndex":"3","currTabIndex":"1"} hides it. Non-numeric values make toInt
                // throw.
                var currTabIndex = data?.get("tabIndex")?.toInt()
                currTabIndex = data?.get("currTabIndex")?.toInt()?:currTabIndex
                var chatIndex = data?.get("imTabIndex")?.toInt()?:3

                // the conversation list is only shown while the IM tab is selected
                val trx = supportFragmentManager.beginTransaction()
                // The fragment is added only the first time the IM tab is selected. After that it
                // is only shown or hidden, so its state is kept. commitAllowingStateLoss lets
                // these commits run even after the activity state has been saved.
                if (!conversationListFragment.isAdded) {
                    if (currTabIndex == chatIndex)
                        trx.add(R.id.fragmentContainer,conversationListFragment,"chat"
                        ).commitAllowingStateLoss()
                } else{
                    if (currTabIndex==chatIndex)
                        trx.show(conversationListFragment).commitAllowingStateLoss()
                    else
                        trx.hide(conversationListFragment).commitAllowingStateLoss()
                }
            }

        }
        if("imLogin" == action){
            val userId = data?.get("userId")
            val password = data?.get("imPassword")
            val name = data?.get("name")
            val nickname = data?.get("nickname")
            val headimgurl = data?.get("headImg")
            val token = data?.get("token")
            val entity = ImUserEntity()
            entity.userId = userId
            entity.name = name
            entity.nickname = nickname
            entity.headImg = headimgurl

            // The token, current user id and user profile are stored before the login starts. The
            // password is passed to the view model but not kept here.
            PreferenceHelper.getInstance().putToken(token)
            PreferenceHelper.getInstance().putCurrentUserId(userId)
            IMUserHelper.getInstance().insert(entity)

            runOnUiThread {
                loginViewModel.login(userId,password)
            }
        }

        if("imLogout" == action){
            val userId = data?.get("userId")
            runOnUiThread{
                // logout(true) runs first. The fragment is then removed synchronously with
                // commitNow, so the replacement instance starts empty and the next switchTab adds
                // it again.
                loginViewModel.logout(true)
                val trx = supportFragmentManager.beginTransaction()
                if (conversationListFragment.isAdded) {
                    trx.remove(conversationListFragment).commitNow()
                }
                conversationListFragment = ConversationListFragment();
            }
        }

        if("imStartChat" == action){
            val userId = data?.get("userId")
            val name = data.get("name")
            val nickname = data.get("nickname")
            val headimgurl = data.get("headImg")
            val entity = ImUserEntity()
            entity.userId = userId
            entity.name = name
            entity.nickname = nickname
            entity.headImg = headimgurl
            // The peer's profile is cached locally before the chat screen opens.
            IMUserHelper.getInstance().insert(entity)
            runOnUiThread{
                NewChatActivity.actionStart(this, userId, 1);
            }
        }
        // An unrecognised action still returns true, and no callback is sent for it.
        return true
    }

    override fun getLocation(data: Map<String, String>, callBackMethod: String): Boolean {
        Log.e("TAG", "$data---$callBackMethod")
        // Shares its location logic with the getGeoLocation action of defaultAction.
        answerLocation(this, jsSdk, callBackMethod)

        return true
    }

    override fun getStorage(data: Map<String, String>, callBackMethod: String): Boolean {
        val response = HashMap<String, String>()
        // Only the keys of data are used and the values are ignored. For example, {"token":""} is
        // answered with {"token":"<stored token>"}.
        for (key in data.keys) {
            val value = data[key]
            val string = SPUtils.getInstance().getString(key)
            response[key] = string
            LogUtils.d(TAG, "$TAG 获取数据:$key:$string")
        }
        jsSdk.callback(callBackMethod, true, Gson().toJson(response))
        return true
    }

    override fun setStorage(data: Map<String, String>, callBackMethod: String): Boolean {
        for (key in data.keys) {
            val value = data[key]
            LogUtils.d(TAG, "$TAG 存储数据:$key:$value")
            // Each pair is written to the default preferences file, where getStorage can read it
            // back.
            SPUtils.getInstance().put(key, value)
        }
        jsSdk.callback(callBackMethod, true)
        return true
    }

    private fun checkSavePermission(data: Map<String, String>, callbackMethod: String) {
        // Storage permissions are requested first. All results, including denial, are reported to
        // the page through callbackMethod.
        PermissionUtils.permission(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // type 1: download from "url"; type 2: decode the image passed in "data"
                    val type = data["type"]
                    if ("1" == type) {
                        runOnUiThread {
                            showLoading()
                        }
                        if (!StringUtils.isEmpty(data["url"])) {
                            val img = DonwloadSaveImg()
                            img.donwloadImg(this@WebActivity,
                                data["url"]
                            ) { bm: Bitmap? ->
                                if (bm != null) {
                                    var name = ""
                                    // A missing fileName becomes the current milliseconds plus
                                    // ".png". A name without a dot gets ".png" added: "poster"
                                    // becomes "poster.png", while "a.jpg" is kept.
                                    name = if (StringUtils.isEmpty(data["fileName"])) {
                                        System.currentTimeMillis().toString() + ".png"
                                    } else {
                                        data["fileName"].toString()
                                    }
                                    if (!name.contains(".")) {
                                        name = "$name.png"
                                    }
                                    FileUtils.saveImageToGallery(this@WebActivity,
                                        bm,
                                        name
                                    )
                                    ToastUtils.show("保存图片成功")
                                } else {
                                    ToastUtils.show("保存图片失败")
                                }
                                // This runs inside the download callback. The loading view is
                                // dismissed and the page is told true only when a bitmap arrived.
                                runOnUiThread {
                                    dismissLoading()
                                    jsSdk.callback(callbackMethod, bm != null)
                                }
                            }
                        } else {
                            // A type-1 request without a url fails at once with false.
                            runOnUiThread {
                                dismissLoading()
                                jsSdk.callback(callbackMethod, false)
                            }
                        }
                    } else if ("2" == type) {
                        runOnUiThread {
                            showLoading()
                        }
                        var saved = false
                        if (!StringUtils.isEmpty(data["data"])) {
                            val imgData = data["data"]!!
                            // Decodes the image text passed from the page. If the result is null,
                            // nothing is saved and saved stays false.
                            val bitmap = FileUtils.convertStr2Bitmaph5(imgData)
                            var name = ""
                            name = if (StringUtils.isEmpty(data["fileName"])) {
                                System.currentTimeMillis().toString() + ".png"
                            } else {
                                data["fileName"].toString()
                            }
                            if (!name.contains(".")) {
                                name = "$name.png"
                            }
                            LogUtils.d(TAG, TAG + " 获取图片:" + bitmap?.byteCount)
                            if (bitmap != null) {
                                FileUtils.saveImageToGallery(this@WebActivity,
                                    bitmap,
                                    name
                                )
                                ToastUtils.show("保存图片成功")
                                saved = true
                            }
                        }
                        runOnUiThread {
                            dismissLoading()
                            jsSdk.callback(callbackMethod, saved)
                        }
                    } else {
                        // Any other type, or a missing type, is reported as false without showing
                        // the loading view.
                        runOnUiThread {
                            jsSdk.callback(callbackMethod, false)
                        }
                    }
                }

                override fun onDenied() {
                    runOnUiThread {
                        jsSdk.callback(callbackMethod, false)
                    }
                }
            })
            .request()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share SDK so that share flows started by share() can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    inner class ReportJavaScriptInterface(private val mContext: Context) {
        @JavascriptInterface
        fun jumpToWorkReportDetail(url: String) {
            LogUtils.d(url)
            ARouter.getInstance().build("/activity/WebBaseActivity").withString("key_url",url).navigation()
        }

        @JavascriptInterface
        fun playVideo(url: String, title: String) {
            ARouter.getInstance().build("/activity/WebBaseActivity").withString("key_url",url).navigation()
        }

        @JavascriptInterface
        fun jumpToDownLoadExcel(url: String, filename: String) {
            LogUtils.d(url)
            // The file details go to the file display screen as JSON under the same key as
            // KEY_READER.
            val bean = ReaderBean()
            bean.apply {
                canShare = false
                fileName = filename
                fileUrl = url
            }
            val data = Gson().toJson(bean)

            ARouter.getInstance().build("/activity/fileDisplay").withString("reader_bean", data).navigation()
        }
    }

    /**
     * A null resource is ignored. SUCCESS and ERROR first hide loading. ERROR shows a toast unless
     * hideErrorMsg is set, then calls onError. LOADING only passes its data to onLoading.
     */
    private fun <T> parseResource(response: Resource<T>?, callback: OnResourceParseCallback<T>) {
        if (response == null) {
            return
        }
        when (response.status) {
            Status.SUCCESS -> {
                callback.hideLoading()
                callback.onSuccess(response.data)
            }
            Status.ERROR -> {
                callback.hideLoading()
                if (!callback.hideErrorMsg) {
                    showToast(response.message)
                }
                callback.onError(response.errorCode, response.message)
            }
            Status.LOADING -> {
                callback.onLoading(response.data)
            }
        }
    }

    /**
     * Written only by defaultAction and read by the login-success observer. Reading it before any
     * defaultAction call throws UninitializedPropertyAccessException.
     */
    lateinit var callBackMethod: String

    // object exposed to the page's JavaScript; forwards calls to JsUtils
    inner class WebViewJavascriptBridge(act: Activity) {
        var act: Activity

        @JavascriptInterface
        fun callHandler(action: String?, data: String?, callBack: String?) {
            // The action, data and callback strings are passed on unparsed.
            jsUtils.parsHandle(action, data, callBack)
        }

        init {
            this.act = act
        }
    }

    companion object {
        const val KEY_READER = "reader_bean"

        /** Once the location permissions are granted, answers the page's callback with the location (also for X5WebActivity). */
        fun answerLocation(activity: FragmentActivity, jsSdk: JsSdk, callBackMethod: String) {
            activity.runOnUiThread{
                // The request runs on the UI thread. RxPermissions emits a single true only when
                // all four permissions are granted. On denial no callback is sent, so the page
                // gets no answer.
                RxPermissions(activity)
                    .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            SHA1Utils().getLocation(activity) { location: AMapLocation ->
                                val hashMap = HashMap<String, Any>()
                                hashMap["city"] = location.city
                                hashMap["cityCode"] = location.cityCode
                                hashMap["province"] = location.province
                                hashMap["lat"] = location.latitude
                                hashMap["lng"] = location.longitude
                                Log.e("JSON", Gson().toJson(hashMap))
                                jsSdk.callback(callBackMethod, true, Gson().toJson(hashMap))
                            }
                        }
                    }
            }
        }
    }
}
