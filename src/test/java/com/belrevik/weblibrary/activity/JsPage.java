package com.belrevik.weblibrary.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * What an H5 page does with the objects a screen adds to its WebView: calls one of their methods
 * by name, as the WebView's JavaScript does, then lets the main looper run the work posted to it.
 */
final class JsPage {

    private JsPage() {
    }

    /** {@code objectName.method(args...)} from the page's JavaScript. */
    static void call(WebView webView, String objectName, String method, String... args) {
        Object target = shadowOf(webView).getJavascriptInterface(objectName);
        if (target == null) {
            throw new AssertionError("no JavaScript object " + objectName);
        }
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method m = target.getClass().getMethod(method, types);
            m.setAccessible(true);
            m.invoke(target, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last script the screen evaluated in the page (a bridge callback). */
    static String lastScript(WebView webView) {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }
}
