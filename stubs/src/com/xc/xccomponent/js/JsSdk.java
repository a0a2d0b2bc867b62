// Stand-in for the maker's in-house library com.xc.* (not public).
package com.xc.xccomponent.js;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xc.xccomponent.js.api.JsBridgeInterface;
import com.xc.xccomponent.js.bean.OpenUrlBean;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's in-house JS bridge library (com.xc.xccomponent, not public).
 * {@link #init} turns JavaScript on in the WebView (android.webkit or Tencent X5) and adds the
 * JavaScript object {@value #JS_OBJECT}; a page calls
 * {@code xcJsBridge.callHandler(action, paramsJson, callbackName)}, and the call is handed, on the
 * bridge's thread, to the {@link JsBridgeInterface} method named by the action (openUrl gets its
 * parameters as an {@link OpenUrlBean}; unknown actions go to defaultAction). The params are a
 * JSON object whose values reach the bridge as strings. {@code callback(...)} answers the page on
 * the UI thread by evaluating {@code callbackName()}, {@code callbackName(success)} or
 * {@code callbackName(success, "data")} (data as a JavaScript string).
 */
public class JsSdk {

    public static final String JS_OBJECT = "xcJsBridge";

    private static final String TAG = "JsSdk";
    private static final Pattern FUNCTION_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    private Activity activity;
    private JsBridgeInterface bridge;
    private android.webkit.WebView webView;
    private com.tencent.smtt.sdk.WebView x5WebView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void init(android.webkit.WebView webView, Activity activity, JsBridgeInterface bridge) {
        this.webView = webView;
        this.x5WebView = null;
        this.activity = activity;
        this.bridge = bridge;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), JS_OBJECT);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void init(com.tencent.smtt.sdk.WebView webView, Activity activity, JsBridgeInterface bridge) {
        this.x5WebView = webView;
        this.webView = null;
        this.activity = activity;
        this.bridge = bridge;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), JS_OBJECT);
    }

    /** The object the page calls. */
    public final class Bridge {
        @JavascriptInterface
        public boolean callHandler(String action, String params, String callbackName) {
            return dispatch(action, params, callbackName);
        }
    }

    private boolean dispatch(String action, String params, String callbackName) {
        if (bridge == null || action == null) {
            return false;
        }
        Map<String, String> data = toStringMap(parseObject(params));
        switch (action) {
            case "checkApi":
                return bridge.checkApi(data, callbackName);
            case "clearCache":
                return bridge.clearCache(data, callbackName);
            case "getLocation":
                return bridge.getLocation(data, callbackName);
            case "getStorage":
                return bridge.getStorage(data, callbackName);
            case "login":
                return bridge.login(data, callbackName);
            case "previewImage":
                return bridge.previewImage(data, callbackName);
            case "reStart":
                return bridge.reStart(data, callbackName);
            case "saveImage":
                return bridge.saveImage(data, callbackName);
            case "setHeadDisplay":
                return bridge.setHeadDisplay(data, callbackName);
            case "setStorage":
                return bridge.setStorage(data, callbackName);
            case "setTitle":
                return bridge.setTitle(data, callbackName);
            case "share":
                return bridge.share(data, callbackName);
            case "openUrl":
                return bridge.openUrl(toOpenUrlBean(parseObject(params)), callbackName);
            default:
                return bridge.defaultAction(action, data, callbackName);
        }
    }

    private static JsonObject parseObject(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            Log.w(TAG, "params are not a JSON object: " + json);
            return new JsonObject();
        }
    }

    /** Strings as they are, other values as their JSON text; nulls left out. */
    private static Map<String, String> toStringMap(JsonObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    private static OpenUrlBean toOpenUrlBean(JsonObject object) {
        OpenUrlBean bean = new OpenUrlBean();
        JsonElement url = object.get("url");
        if (url != null && url.isJsonPrimitive()) {
            bean.setUrl(url.getAsString());
        }
        JsonElement params = object.get("params");
        if (params != null && params.isJsonObject()) {
            bean.setParams(toStringMap(params.getAsJsonObject()));
        }
        return bean;
    }

    public void callback(String callBackMethod) {
        evaluate(callBackMethod, callBackMethod + "()");
    }

    public void callback(String callBackMethod, boolean success) {
        evaluate(callBackMethod, callBackMethod + "(" + success + ")");
    }

    public void callback(String callBackMethod, boolean success, String data) {
        evaluate(callBackMethod, callBackMethod + "(" + success + ", " + JSONObject.quote(data == null ? "" : data) + ")");
    }

    private void evaluate(String callBackMethod, String script) {
        if (activity == null || callBackMethod == null || !FUNCTION_NAME.matcher(callBackMethod).matches()) {
            Log.w(TAG, "no page function to call back: " + callBackMethod);
            return;
        }
        activity.runOnUiThread(() -> {
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            } else if (x5WebView != null) {
                x5WebView.evaluateJavascript(script, null);
            }
        });
    }

    /** Goes back in the page history when it can; true when it did. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
            return true;
        }
        return false;
    }
}
