/*
 * Hosts a web page in an X5 web view and answers the page's JavaScript bridge calls through JsSdk.
 * init reads the URL and watermark flag from the intent, then initWeb builds the view, installs
 * the clients, applies settings, wires JsSdk and loads the page. Bridge handlers read and write
 * SPUtils storage, share, save images, reload or clear the view, and reply by calling
 * jsSdk.callback with the page's callback name. File uploads are a round trip: onShowFileChooser
 * stores the page's callback, a chooser activity is started, and onActivityResult hands the picked
 * Uris back. Back presses go to JsSdk first, then web history, and finish needs two calls within a
 * second.
 */
package com.belrevik.weblibrary.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.smtt.utils.TbsLog
import com.umeng.socialize.UMShareAPI
import com.xc.xccomponent.js.JsSdk
import com.xc.xccomponent.js.api.JsBridgeInterface
import com.xc.xccomponent.js.bean.OpenUrlBean
import com.belrevik.common.base.BaseActivity
import com.belrevik.common.utils.SaveImageUtils
import com.belrevik.common.utils.UMShareUtils
import com.belrevik.common.utils.Watermark
import com.belrevik.weblibrary.R
import com.belrevik.weblibrary.web.X5WebView
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * Serves as the JsBridgeInterface passed to JsSdk, so each bridge method below runs when the page
 * calls that action; most return true at once, whether or not they reply through jsSdk.callback.
 */
class X5WebActivity : BaseActivity(), JsBridgeInterface {
    val TAG: String = "X5WebActivity"
    private var mWebView: X5WebView? = null
    private var mUrl: String? = ""
    /**
     * Single-Uri upload callback; onActivityResult answers and clears it only when
     * uploadMessageAboveL is null.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending multi-file upload callback from onShowFileChooser; it stays non-null until a chooser
     * result is delivered or external storage is not mounted, and while set, new chooser requests
     * are refused.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri?>>? = null

    /**
     * Built on first access, which is the init call in initWeb, before the page is loaded.
     */
    val jsSdk by lazy { JsSdk() }

    //权限
    private val takePhotoPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun getLayout(): Int {
        return R.layout.act_x5web
    }

    override fun init() {
        // May be null when the extra is absent; initWeb then shows a toast instead of loading
        // anything.
        mUrl = intent.getStringExtra("key_url")
        LogUtils.d(mUrl)
        // toBoolean is true only for "true" in any letter case; a missing extra gives null, so the
        // watermark stays hidden.
        val show =
            intent.getStringExtra("key_show_water")?.toBoolean()
        if (show == true) {
            Watermark.getInstance().show(this)
        }
        // The web view must exist before permissions are requested, since initWeb also fetches
        // views from the layout set up for this activity.
        initWeb()
        initPermission()
    }

    /**
     * Counts finish calls inside the current one-second window; the timer below resets it to 0.
     */
    private var backPress = 0
    override fun finish() {
        // The first call only warns and arms a 1000 ms reset; a second call inside that window
        // reaches super.finish. Example: calls at 0 ms and 600 ms close the page, while calls at 0
        // ms and 1200 ms just show the warning twice.
        backPress++
        if (backPress == 1) {
            showToast("再按一次退出")
            val timer = Timer()
            timer.schedule(object:TimerTask(){
                override fun run() {
                    backPress = 0
                    timer.cancel()
                }
            },1000)
        }
        if (backPress == 2) {
            LogUtils.d("backPress: $backPress")

            super.finish()
        }

    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWeb() {
        // Created in code and added to the webView1 frame below, filling it in both dimensions.
        mWebView = X5WebView(
            this, null
        )


        if (mWebView != null) {
            mWebView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val mFrameLayout = findViewById<FrameLayout>(
            R.id.webView1
        )
        mFrameLayout.addView(
            mWebView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Returning false from shouldOverrideUrlLoading lets every navigation load inside this
        // same web view.
        mWebView!!.webViewClient = object : WebViewClient() { // 生命周期
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                // The first finished page hides the img_flash splash image; once it is gone, later
                // page loads dismiss the loading indicator instead.
                if (findViewById<ImageView>(R.id.img_flash).visibility != View.VISIBLE) {
                    dismissLoading()
                } else {
                    findViewById<ImageView>(R.id.img_flash).visibility = View.GONE
                }

            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return false
            }
        }
        mWebView!!.webChromeClient = object : WebChromeClient() { // 调用版本兼容的webView的onJsConfirm函数
            override fun onJsConfirm(
                webView: WebView,
                s: String,
                s1: String,
                jsResult: JsResult
            ): Boolean {
                return super.onJsConfirm(webView, s, s1, jsResult)
            }

            override fun onJsAlert(
                webView: WebView,
                s: String,
                s1: String,
                jsResult: JsResult
            ): Boolean {
                return super.onJsAlert(null, s, s1, jsResult)
            }


            var myVideoView: View? = null
            var myNormalView: View? = null
            var callback: IX5WebChromeClient.CustomViewCallback? = null
            // 视频放大，这个事件监听videoview放大操作
            override fun onShowCustomView(
                view: View,
                customViewCallback: IX5WebChromeClient.CustomViewCallback
            ) {
            }

            // 视频缩小
            override fun onHideCustomView() {
                if (callback != null) {
                    callback!!.onCustomViewHidden()
                    callback = null
                }
                if (myVideoView != null) {
                    val viewGroup = myVideoView!!.parent as ViewGroup
                    viewGroup.removeView(myVideoView)
                    viewGroup.addView(myNormalView)
                }
            }

            // Returning true tells the web view this chooser request is handled here; the result
            // arrives later through onActivityResult.
            override fun onShowFileChooser(
                p0: WebView?,
                p1: ValueCallback<Array<Uri?>>,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // If an earlier request is still waiting, it is answered with null and no chooser
                // is opened for this one.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL!!.onReceiveValue(null)
                } else {
                    uploadMessageAboveL = p1
                    selectImage(fileChooserParams.acceptTypes)
                }

                return true
            }
        }
        // Each download first asks the user in a dialog; yes, no and cancelling the dialog each
        // give only a toast.
        mWebView!!.setDownloadListener { p0, p1, p2, p3, p4 ->
            AlertDialog.Builder(this@X5WebActivity).setTitle(
                "allow to download？"
            ).setPositiveButton(
                "yes"
            ) { dialog, which ->
                Toast.makeText(
                    this@X5WebActivity,
                    "fake message: i'll download...",
                    Toast.LENGTH_SHORT
                ).show()
            }.setNegativeButton(
                "no"
            ) { dialog, which ->
                Toast.makeText(
                    this@X5WebActivity,
                    "fake message: refuse download...",
                    Toast.LENGTH_SHORT
                ).show()
            }.setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                    Toast.makeText(
                        this@X5WebActivity,
                        "fake message: refuse download...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }).show()
        }
        // Turns on JavaScript and DOM storage for the bridge and the page, and places app cache,
        // database and geolocation data in private app directories.
        val webSetting: WebSettings? = mWebView!!.settings
        webSetting!!.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(false)
        webSetting.setAppCacheEnabled(true)
        webSetting.domStorageEnabled = true
        webSetting.javaScriptEnabled = true
        webSetting.setGeolocationEnabled(true)
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE)
        webSetting.setAppCachePath(this.getDir("appcache", 0).path)
        webSetting.setDatabasePath(this.getDir("databases", 0).path)
        webSetting.setGeolocationDatabasePath(
            this.getDir("geolocation", 0).path
        )
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND

        val time1 = System.currentTimeMillis()
        // Wired before loadUrl so the bridge is ready when the page starts running script.
        jsSdk.init(mWebView!!, this, this)
        if (mUrl == null) {
            ToastUtils.show("url is null")
        } else {
            mWebView!!.loadUrl(mUrl!!)
        }

        val time2 = System.currentTimeMillis()

        // The measured time covers only bridge setup and the loadUrl call, not the page load
        // itself.
        TbsLog.d("time-cost", "cost time: " + (time2 - time1))
        CookieSyncManager.createInstance(this)

        CookieSyncManager.getInstance().sync()
    }


    /**
     * The callbacks are empty, so the page loads whatever the user decides.
     */
    private fun initPermission() {
        PermissionUtils.permission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE

        )

            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                }

                override fun onGranted() {
                }
            })
            .request()
    }

    /**
     * Only the keys of data are used; each key's stored value is returned, so the page gets JSON
     * such as {"token":"abc"} for the request {"token":""}.
     */
    override fun getStorage(data: Map<String, String>, callBackMethod: String) = true.also {
        val resultMap: MutableMap<String, String> = HashMap()

        for ((key, value1) in data) {
            val value2: String = SPUtils.getInstance().getString(key)
            resultMap[key] = value2
            LogUtils.d(TAG, "$TAG 获取数据:$key:$value2")
        }

        jsSdk.callback(callBackMethod, true, Gson().toJson(resultMap))
    }

    /**
     * Every pair is written to the default SPUtils store, replacing any earlier value, before one
     * success callback.
     */
    override fun setStorage(data: Map<String, String>, callBackMethod: String) = true.also {
        for ((key, value) in data) {
            LogUtils.d(TAG, "$TAG 存储数据:$key:$value")
            SPUtils.getInstance().put(key, value)

        }
        jsSdk.callback(callBackMethod, true)
    }

    /**
     * Delegates to WebActivity.answerLocation, which is given the callback name and the bridge to
     * reply through.
     */
    override fun getLocation(data: Map<String, String>, callBackMethod: String) = true.also {
        WebActivity.answerLocation(this, jsSdk, callBackMethod)
    }

    override fun setTitle(data: Map<String, String>, callBackMethod: String): Boolean {
        return true

    }

    override fun setHeadDisplay(data: Map<String, String>, callBackMethod: String): Boolean {
        return true

    }

    override fun login(data: Map<String, String>, callBackMethod: String): Boolean {
        return true

    }

    override fun checkApi(data: Map<String, String>, callBackMethod: String): Boolean {
        return true

    }

    /**
     * Returns before any permission or image result; success or failure shows up only as toasts,
     * not through callBackMethod.
     */
    override fun saveImage(data: Map<String, String>, callBackMethod: String): Boolean {
        checkSavePermission(data, callBackMethod)
        return true
    }

    override fun openUrl(data: OpenUrlBean, callBackMethod: String): Boolean {
        return true

    }

    /**
     * Runs on the UI thread because bridge calls may arrive on another thread. A null or empty url
     * reloads the current page, and any other value navigates there. No callback is sent.
     */
    override fun reStart(data: Map<String, String>, callBackMethod: String) = true.also {
        runOnUiThread {
            val url = data["url"]
            if (StringUtils.isEmpty(url)) {
                mWebView?.reload()
            } else {
                url?.let { mWebView?.loadUrl(it) }
            }
        }
    }

    override fun clearCache(data: Map<String, String>, callBackMethod: String) = true.also {
        // The success callback is sent right away and does not wait for the UI-thread cache clear.
        runOnUiThread { mWebView?.clearCache(true) }
        jsSdk.callback(callBackMethod, true)
    }

    override fun previewImage(data: Map<String, String>, callBackMethod: String): Boolean {
        return true

    }

    /**
     * A missing type becomes 0; a non-numeric type makes toInt throw NumberFormatException. The
     * other fields are passed through as they are, null if absent.
     */
    override fun share(data: Map<String, String>, callBackMethod: String) = true.also {
        UMShareUtils.getShareUtils()
            .share(
                this@X5WebActivity,
                data["provider"],
                data["type"]?.toInt() ?: 0,
                data["title"],
                data["imgUrl"],
                data["imgData"],
                data["href"],
                data["summary"]
            )
    }

    override fun defaultAction(
        action: String,
        data: Map<String, String>,
        callBackMethod: String
    ) = true.also {
        // closeApp ends the whole process with status 1, so the page gets no callback for it;
        // every other action gets a success callback.
        if ("closeApp" == action){
            LogUtils.d("WebActivity:closeApp")
            exitProcess(1)
        }
        jsSdk.callback(callBackMethod, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mWebView != null) {
            mWebView?.apply {
                // Releases the web view once the activity is gone; it is not used after this.
                destroy()
            }
        }
    }

    /**
     * On grant, loads imgUrl as a bitmap with Glide and saves it, showing the loading indicator
     * until the image is saved or fails; a denial does nothing.
     */
    private fun checkSavePermission(fileHashMap: Map<String, String>, callBackMethod: String) {
        PermissionUtils.permission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                }

                override fun onGranted() {

                    ToastUtils.show("权限成功")

                    showLoading()
                    Glide.with(this@X5WebActivity).asBitmap().load(fileHashMap["imgUrl"])
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                SaveImageUtils.savePicture(this@X5WebActivity, resource, true)
                                dismissLoading()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                showToast("保存图像失败，请重试 ")
                                dismissLoading()
                            }
                        })
                }
            })
            .request()
    }

    /**
     * Tags chooser results so that onActivityResult can tell them apart from share results.
     */
    val FILE_CHOOSER_RESULT_CODE = 10000

    // 外部存储可用时才去选择文件
    private fun selectImage(types: Array<String?>) {
        // When external storage is not mounted, the pending callback is answered with null and
        // cleared, so the page is not left waiting.
        val state = Environment.getExternalStorageState()
        if (state != Environment.MEDIA_MOUNTED) {
            uploadMessageAboveL?.onReceiveValue(null)
            uploadMessageAboveL = null
            return
        }
        chooseImg(types)
    }

    private fun chooseImg(types: Array<String?>) {

        // Both outcomes open the chooser, so the permission request never blocks file selection.
        PermissionUtils.permission(*takePhotoPermission)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                    openImageChooser(types)
                }

                override fun onGranted() {
                    openImageChooser(types)
                }

                private fun openImageChooser(types: Array<String?>) {

                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        if (types.size == 1 && !StringUtils.isEmpty(types[0])) {
                            intent.type = types.get(0)
                        } else {
                            intent.type = "*/*"
                        }
                        startActivityForResult(
                            Intent.createChooser(intent, null),
                            FILE_CHOOSER_RESULT_CODE
                        )
                    } else {
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "*/*"
                        startActivityForResult(
                            Intent.createChooser(intent, null),
                            FILE_CHOOSER_RESULT_CODE
                        )
                    }
                }
            })
            .request()
    }

    /**
     * 把选中的文件传回网页
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Ignores other request codes and the case where no multi-file callback is pending.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        var results: Array<Uri?>? = null
        // A cancelled or failed pick leaves results null, which tells the page nothing was chosen.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                // With several picked items each is copied by index, for example three items give
                // an array of three Uris.
                if (clipData != null) {
                    results =
                        arrayOfNulls<Uri>(
                            clipData.itemCount
                        )
                    val count = clipData.itemCount
                    if (count > 0) {
                        var i = 0
                        do {
                            results[i] = clipData.getItemAt(i).uri
                        } while (++i < count)
                    }
                }
                // A non-null data string replaces any clip list with one parsed Uri.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL?.onReceiveValue(results)
        }
        // Cleared afterwards so that the next chooser request is accepted.
        uploadMessageAboveL = null
        return
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Chooser results are answered here and returned early; all other codes are passed to
        // UMShareAPI for share results.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return
            var uri: Uri? = null
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.data
            }
            // The multi-file callback wins when both are set; the single-Uri path gets intent.data
            // only on RESULT_OK.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(uri)
                uploadMessage = null
            }
            return
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // JsSdk gets the first chance to take the back key, then web history; only when
            // neither takes it does default handling run.
            if (jsSdk.onBackPressed()) return true
            if (mWebView != null && mWebView!!.canGoBack()) {
                mWebView?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
