package com.belrevik.acn.business.ui.page.others;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.view.dialog.LoadingDialog;

/**
 * Base of the business screens that show a web page (contracts, quotations): the subclass names
 * its WebView, and {@link #loadUrl(String, String)} loads a page behind a loading dialog.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    private LoadingDialog mLoadingDialog;

    protected abstract WebView getWebView();

    private boolean mWebViewReady;

    /**
     * Settings and the client that ends the loading dialog, set once before the first load (a
     * subclass may load from initView, which runs inside onCreate).
     */
    private void setUpWebView() {
        if (mWebViewReady) {
            return;
        }
        mWebViewReady = true;
        WebSettings settings = getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
    }

    /**
     * Loads the page, showing the message until it has loaded.
     */
    protected void loadUrl(String url, String loadingMessage) {
        if (url == null) {
            return;
        }
        setUpWebView();
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setLoadingMassage(loadingMessage);
        mLoadingDialog.show();
        getWebView().loadUrl(url);
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
