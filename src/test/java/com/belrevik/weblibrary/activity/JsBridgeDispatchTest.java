package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.belrevik.weblibrary.R;
import com.xc.xccomponent.js.JsSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's xcJsBridge.callHandler(action, params, callback) reaching the web screen's method. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeDispatchTest {

    @Test
    public void openUrlReachesTheScreenAndAnswersThePage() {
        // key_show_water is passed as the string false, not as a boolean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewWebActivity.class)
                .putExtra("key_url", "https://res-cloud.example/acn/#/ACN/report")
                .putExtra("key_show_water", "false");
        NewWebActivity screen = Robolectric.buildActivity(NewWebActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.wb_webView);

        JsSdk.Bridge bridge = (JsSdk.Bridge) shadowOf(page).getJavascriptInterface(JsSdk.JS_OBJECT);
        // callHandler returns true for a handled action; the screen's work is posted, so the
        // looper is idled before the checks.
        assertTrue(bridge.callHandler("openUrl", "{\"url\":\"xinchao://back\"}", "onOpened"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals("onOpened()", shadowOf(page).getLastEvaluatedJavascript());
    }
}
