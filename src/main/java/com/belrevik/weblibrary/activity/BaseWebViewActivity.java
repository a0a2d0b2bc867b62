/*
 * Base activity that sets up a WebView supplied by a subclass and handles its page events,
 * file-chooser requests and phone links. Setup runs once, either in onCreate or later in loadUrl,
 * and paramsInit guards it. Setup copies an asset file, applies the settings, then installs the
 * chrome client and the page client. When a page asks for a file, its callback is stored, storage
 * and permissions are checked, and the image picker opens with request code 188. onActivityResult
 * then turns the chosen file into a path and answers the stored callback with a Uri or null.
 */
package com.belrevik.weblibrary.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xc.xccomponent.widget.image.GlideEngine;
import com.belrevik.common.base.BaseActivity;
import com.belrevik.common.utils.FileUtil;
import com.belrevik.common.utils.FileUtils;
import com.belrevik.common.utils.PhoneUtil;
import com.belrevik.common.utils.UploadManager;
import com.belrevik.weblibrary.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Subclasses must return their WebView from getWebView. If it returns null during onCreate, setup
 * waits until the first loadUrl call.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    private WebView webView;
    protected WebChromeClient chromeClient;
    protected abstract  WebView getWebView();
    protected abstract ImageView getFlashImg();

    public ProgressBar progressBar;
    /**
     * The last URL loaded or intercepted. shouldOverrideUrlLoading overwrites it, so it follows
     * in-page navigation as well as explicit loads.
     */
    private String mUrl;

    /**
     * Set after the settings and both clients are installed, so that neither onCreate nor loadUrl
     * sets them up a second time.
     */
    private boolean paramsInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = getWebView();
        // The null check lets a subclass create its WebView later; loadUrl then does the same
        // setup.
        if(!paramsInit && this.webView != null){
            Timber.d("onCreate getWebView ok init");
            initWebView();
            initWebChromeClient();
            initWebViewClient();
            paramsInit = true;

        }

    }

    /** Copies the first file of the "acn" asset folder out of the assets. */
    private void initData(){
        AssetManager am=getAssets();
        try {
            // Only the first listed entry is copied. An IOException from listing or opening is
            // printed and otherwise ignored, and WebView setup continues.
            String[] files=am.list("acn");
            FileUtils.copyFilesFassets(this,files[0], am.open("acn/"+files[0]));
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    protected void loadUrl(String url) {
        this.mUrl = url;
        // This covers a WebView that was not ready in onCreate. By the time webView.loadUrl runs,
        // the view has been fetched and configured.
        if (this.webView == null) {
            this.webView = getWebView();
            if (!paramsInit) {
                Timber.d("loadUrl webview init");
                initWebView();
                initWebChromeClient();
                initWebViewClient();
                paramsInit = true;
            }
        }
        this.webView.loadUrl(mUrl);
        Timber.d("loadUrl url = "+mUrl);
    }

    private void initWebView() {
        // The asset copy runs as part of setup, so it runs once per activity instance, like the
        // rest of the setup.
        initData();
        WebSettings settings = this.webView.getSettings();
        int apiVersion = Build.VERSION.SDK_INT;

        String userAgent = settings.getUserAgentString();
        // The marker is appended with no separator, so pages see the stock user agent string with
        // it directly on the end.
        settings.setUserAgentString(userAgent + "WebViewDemo");



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP sub-resources instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Media on the page may start playing without a tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDomStorageEnabled(true);

        // Pages are always fetched from the network rather than the HTTP cache. The app cache
        // directory set below is the application's cache directory.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Downloads are handed over to an external app
        webView.setDownloadListener((url, userAgent1, contentDisposition, mimetype, contentLength) -> {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Called last, so an override can replace any default set above.
        setWebViewSetting(settings,webView);
    }

    /**
     * Hook for subclasses to change settings after the defaults are applied. The base version only
     * logs.
     */
    protected void setWebViewSetting(WebSettings settings,WebView webView) {
        Timber.d("baseWebAct self setWebViewSetting");
    }

    protected void initWebViewClient() {
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled, and the page is not shown.
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)  {
                super.onPageStarted(view, url, favicon);
                if(BaseWebViewActivity.this.getFlashImg()!=null && BaseWebViewActivity.this.getFlashImg().getVisibility()!= View.VISIBLE){
                    showLoading();
                }
                // The loading indicator is shown on every page start, whatever state the flash
                // image is in.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url)  {
                super.onPageFinished(view, url);
                Timber.d("onPageFinished url = "+url);
                // Loading is dismissed on every finished page. A flash image that is still visible
                // is then hidden, so the first finished page replaces it.
                dismissLoading();
                if(BaseWebViewActivity.this.getFlashImg()!=null){
                    if(BaseWebViewActivity.this.getFlashImg().getVisibility()!= View.VISIBLE){
                        dismissLoading();
                    }else{
                        BaseWebViewActivity.this.getFlashImg().setVisibility(View.GONE);
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)  {
                // Returning true below means the WebView never passes navigation to the system.
                // Each link either dials or loads in this same WebView.
                mUrl = request.getUrl().toString();
                if (mUrl.startsWith("tel:")) {
                    try {
                        // Everything after the first colon is passed on: for example, "tel:10086"
                        // becomes "10086". A failure is printed and no page is loaded.
                        PhoneUtil.callPhone(BaseWebViewActivity.this,mUrl.substring(mUrl.indexOf(':')+1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(mUrl);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mUrl = url;
                if (mUrl.startsWith("tel:")) {
                    try {
                        PhoneUtil.callPhone(BaseWebViewActivity.this,mUrl.substring(mUrl.indexOf(':')+1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(mUrl);
                }
                return true;
            }
        };
        this.webView.setWebViewClient(webViewClient);
    }

    protected void initWebChromeClient() {
        this.chromeClient = new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only the callback is kept. No full-screen view is attached, so onHideCustomView
                // just tells the page that the view is hidden.
                mCustomViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With no progressBar assigned, progress events are ignored. Otherwise 100
                // dismisses the loading indicator and any lower value shows it.
                if (progressBar != null) {
                    if(newProgress == 100){
                        dismissLoading();
                    }else{
                        showLoading();
                    }
                }
            }

            /** File chooser for Android 5.0 and later; returning true keeps the callback for later. */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
               webValueCallbackLater5 = filePathCallback;
               selectImage();
                // The page waits until webValueCallbackLater5 receives a value. Every path through
                // selectImage, the permission callback and onPhotoSelectedCallback answers it,
                // with a value or with null.
                return true;
            }

            // These overloads receive the single-Uri callback used by older WebView versions. All
            // three store it and then run the same image selection.
            public void openFileChooser(ValueCallback uploadMsgs) {
                webValueCallbackBefore5 = uploadMsgs;
                selectImage();
            }

            public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
                webValueCallbackBefore5 = uploadMsgs;
                selectImage();
            }

            @Override
            public void openFileChooser(ValueCallback uploadMsgs, String acceptType, String capture) {
                webValueCallbackBefore5 = uploadMsgs;
                selectImage();
            }
        };
        this.webView.setWebChromeClient(chromeClient);
    }

    /**
     * Set by onShowCustomView and used only to report that the custom view is hidden.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /** File chooser callback used below Android 5.0 */
    private ValueCallback webValueCallbackBefore5;

    /** File chooser callback used on Android 5.0 and later */
    private ValueCallback<Uri[]> webValueCallbackLater5;

    private void selectImage() {
        // Without mounted external storage, any pending callback gets null and both are cleared.
        // The page's chooser is released, and the picker does not open.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (webValueCallbackBefore5 != null) {
                webValueCallbackBefore5.onReceiveValue(null);
            }
            if (webValueCallbackLater5 != null) {
                webValueCallbackLater5.onReceiveValue(null);
            }
            webValueCallbackBefore5 = null;
            webValueCallbackLater5 = null;
            return;
        }
        chooseImg();
    }

    /**
     * Camera is included because the picker below also offers to take a photo.
     */
    private final String[] takePhotoPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private void chooseImg() {
        // The permission result arrives asynchronously. The stored callbacks stay pending until
        // the picker result or a denial answers them.
        PermissionUtils.permission(takePhotoPermission).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                PictureSelector.create(BaseWebViewActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .compress(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .forResult(188);
            }
            @Override
            public void onDenied() {
                // A denial answers null to any pending callback. The fields keep their values
                // until the next chooser request overwrites them.
                if(webValueCallbackBefore5 != null) {
                    webValueCallbackBefore5.onReceiveValue(null);
                }
                if(webValueCallbackLater5 != null) {
                    webValueCallbackLater5.onReceiveValue(null);
                }
            }
        }).request();
    }

    /**
     * Hands the selected image back to the web page.
     *
     * @param imgUrl local path of the image, empty if nothing was selected
     */
    private void onPhotoSelectedCallback(String imgUrl) {
        // With nothing selected the page receives null, which cancels its chooser.
        Uri[] uris = new Uri[1];
        if (TextUtils.isEmpty(imgUrl)) {
            uris = null;
        } else {
            uris[0] =  Uri.fromFile(new File(imgUrl));
        }
        if (null != webValueCallbackBefore5) {
            webValueCallbackBefore5.onReceiveValue(uris == null ? null : uris[0]);
        }

        if (null != webValueCallbackLater5) {
            webValueCallbackLater5.onReceiveValue(uris);
        }
        // Both are cleared so that each chooser request is answered exactly once.
        webValueCallbackBefore5 = null;
        webValueCallbackLater5 = null;
    }

    public void setMedia(LocalMedia localMedia) {
        // The compressed path is tried first. A null media becomes "", which is not null, so the
        // fallbacks below are skipped and the page gets null.
        String path = localMedia == null ? "":localMedia.getCompressPath();
        if(path != null && path.contains("content://")){
            path = FileUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),this);
        }
        if(path==null){
            path = localMedia.getAndroidQToPath();
        }
        if(path==null){
            path = localMedia.getRealPath();
        }
        onPhotoSelectedCallback(localMedia == null ? "":path);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode){
            case 188:
             List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(intent);
                // The picker allows exactly one image, so only the first entry is used. An empty
                // or null list goes to setMedia(null), which cancels the page's chooser.
                if(obtainMultipleResult!=null && !obtainMultipleResult.isEmpty()){
                    setMedia(obtainMultipleResult.get(0));
                }else{
                    setMedia(null);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.onResume();
            // resumeTimers affects JavaScript timers for every WebView in the process, not only
            // this one.
            this.webView.resumeTimers();
        }
        // The update check runs on the first resume of each activity instance only.
        if(!isCheckedUpdate){
            checkUpdate();
            isCheckedUpdate = true;
        }



    }
    /**
     * Public, so code outside this class can set it to true to skip the update check.
     */
    public boolean isCheckedUpdate = false;
    @Override
    protected void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            // Loading a blank page stops the old page's content before the clients are detached
            // and the view is destroyed. destroy comes last because the WebView must not be used
            // after it.
            webView.loadUrl("about:blank");

            webView.stopLoading();
            // With the clients detached, late page events no longer reach this activity once it is
            // destroyed.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Only when there is none does the key get
        // the activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
           return super.onKeyDown(keyCode, event);
        }

    }

    private void checkUpdate() {
        // A new UploadManager is created on each call. onResume calls this once per instance.
        UploadManager manager = new UploadManager(this);
        manager.checkoutUpdate();
    }
}
