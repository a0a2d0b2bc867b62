package com.belrevik.weblibrary.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native side of the page's WebViewJavascriptBridge.callHandler(name, data, callbackId):
 * "closePage" closes the screen, "goBack" steps back in the page history (closing the screen at
 * its start), and "interceptBack" with data "true"/"false" decides whether the back key goes to the
 * page (window.onNativeBack) instead of the screen. Every call is answered by calling the page's
 * function named callbackId with {"code":0} when handled, {"code":-1} when the name is unknown.
 */
public class JsUtils {

    private WebView webView;
    private Activity activity;
    private boolean interceptBack;

    public void initJsBridge(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * Called from the page's JavaScript thread; the work runs on the main thread.
     */
    public void parsHandle(String function, String data, String callbackId) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            boolean handled = true;
            if ("closePage".equals(function)) {
                activity.finish();
            } else if ("goBack".equals(function)) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            } else if ("interceptBack".equals(function)) {
                interceptBack = "true".equals(data);
            } else {
                handled = false;
            }
            answer(callbackId, handled ? 0 : -1);
        });
    }

    /**
     * True when the page takes the back key; it is then told through window.onNativeBack.
     */
    public boolean onBackPressed() {
        if (interceptBack && webView != null) {
            webView.evaluateJavascript("javascript:window.onNativeBack && window.onNativeBack()", null);
            return true;
        }
        return false;
    }

    public void onDestroy() {
        webView = null;
        activity = null;
        interceptBack = false;
    }

    private void answer(String callbackId, int code) {
        if (webView == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
        } catch (JSONException e) {
            return;
        }
        webView.evaluateJavascript("javascript:" + callbackId + "(" + result + ")", null);
    }
}
