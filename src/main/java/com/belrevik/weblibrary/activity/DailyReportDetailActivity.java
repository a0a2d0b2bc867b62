/*
 * Shows a web page in a WebView, taking its URL and optional header title from the report_detail
 * and report_title extras. It exposes two JavaScript objects to the page. Through the one named
 * android, page scripts can open the /activity/DailyReportDetailActivity route again with a new
 * URL, or open the file display route for a download. Calls made through WebViewJavascriptBridge
 * go to the shared JsUtils, which is also consulted for the back key and released in onDestroy.
 */
package com.belrevik.weblibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belrevik.common.entity.ReaderBean;
import com.belrevik.common.entity.TitleSetting;
import com.google.gson.Gson;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.utils.JsUtils;

public class DailyReportDetailActivity extends BaseWebViewActivity {

    public static final String KEY_READER = "reader_bean";
    WebView webView;
    /**
     * Created in init; setWebViewSetting, onKeyDown, onDestroy and the bridge callback all
     * dereference it, so it must be assigned before any of them runs.
     */
    private JsUtils jsUtils;
    View headTitleView;

    @Override
    protected int getLayout() {
        return R.layout.daily_activity_daily_report_detail;
    }

    @Override
    protected void init() {
        webView = findViewById(R.id.webView);
        headTitleView = findViewById(R.id.rl_title);
        progressBar = findViewById(R.id.progressBar);

        // The header back button steps back through WebView history first and closes the screen
        // only when there is no page to return to.
        findViewById(R.id.tv_left).setOnClickListener(v -> {
            if (getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                finish();
            }
        });
        jsUtils = new JsUtils();
        String detail = getIntent().getStringExtra("report_detail");
        String report_title = getIntent().getStringExtra("report_title");
        // A missing or empty report_title falls back to the daily_report_name string, as happens
        // when jumpToWorkReportDetail opened this screen.
        setTitle(new TitleSetting.Builder()
                .setMiddleText(StringUtils.isEmpty(report_title)?getString(R.string.daily_report_name):report_title)
                .showMiddleIcon(false)
                .showRightIcon(false)
                .setBackClick(false)
                .create());

        loadUrl(detail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is offered to jsUtils first; if it returns true the key is consumed,
        // otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && jsUtils.onBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setWebViewSetting(WebSettings webSettings, WebView webView) {
        // Page scripts reach these objects as window.android and window.WebViewJavascriptBridge;
        // only methods marked @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new ReportJavaScriptInterface(this), "android");
        webView.addJavascriptInterface(new WebViewJavascriptBridge(this), "WebViewJavascriptBridge");

        jsUtils.initJsBridge(webView, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jsUtils.onDestroy();
    }



    class WebViewJavascriptBridge {

        Activity act;

        public WebViewJavascriptBridge(Activity act) {
            this.act = act;
        }

        @JavascriptInterface
        public void callHandler(String functionInJs, String data, String callbackId) {
            jsUtils.parsHandle(functionInJs, data, callbackId);
        }

    }

    class ReportJavaScriptInterface {

        private Context mContext;

        public ReportJavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void jumpToWorkReportDetail(String url) {
            LogUtils.d(url);
            ARouter.getInstance().build("/activity/DailyReportDetailActivity")
                    .withString("report_detail", url)
                    .navigation();
        }

        @JavascriptInterface
        public void playVideo(String url,String title) {
            ARouter.getInstance().build("/activity/DailyReportDetailActivity")
                    .withString("report_detail", url)
                    .withString("report_title", title)
                    .navigation();
        }

        @JavascriptInterface
        public void jumpToDownLoadExcel(String url, String type) {
            LogUtils.d(url);
            ReaderBean readerBean = new ReaderBean();
            readerBean.setCanShare(false);
            readerBean.setFileName(type);
            readerBean.setFileUrl(url);
            String jsonString = new Gson().toJson(readerBean);
            ARouter.getInstance().build("/activity/fileDisplay")
                    .withString(KEY_READER, jsonString).navigation();
        }
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Overwriting the reported orientation before calling super, and then requesting portrait,
        // keeps the screen in portrait even when the device is rotated.
        newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected ImageView getFlashImg() {
        return null;
    }
}
