/*
 * Drives the light report page shell from its ARouter route through to its JS back link. Location
 * and Wi-Fi permissions are granted first. The activity is then built from the intent the route
 * started, so it receives the URL and watermark extras. The same WebView is then sent bridge calls
 * in a required order: location, then a nav-bar change, then the back link. Each answer is read
 * from the last script the page was sent. The back link comes last because it finishes the
 * activity.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.common.widget.WaterMarkView;
import com.belrevik.weblibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The light page shell (reports) opened by its route: the page, location, other calls, JS back. */
@RunWith(RobolectricTestRunner.class)
public class NewWebActivityTest {

    @Test
    public void theReportPageGetsTheLocationAndClosesOnJsBack() {
        Application app = RuntimeEnvironment.getApplication();
        // These permissions are granted before the activity is built because the getGeoLocation
        // call later is expected to answer with a located city.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        String url = "https://report-portal.example/acn#/ACN/report?userId=10002";
        ARouter.getInstance().build("/activity/NewWebBaseActivity")
                .withString("key_url", url).withString("key_show_water", "true").navigation();
        // The route only records a started intent, and the activity is built from that intent so
        // it sees the extras the route put in.
        Intent intent = shadowOf(app).getNextStartedActivity();
        NewWebActivity activity = Robolectric.buildActivity(NewWebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wb_webView);

        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The watermark is expected as the last child of the content frame, which places it over
        // the page layout.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof WaterMarkView);

        JsPage.call(web, "xcJsBridge", "callHandler", "getGeoLocation", "{}", "onLocated");
        String script = JsPage.lastScript(web);
        // The callback gets a success flag and then the result as a JSON string with escaped
        // quotes, which is why the check contains backslashes.
        assertTrue(script, script.startsWith("onLocated(true, ") && script.contains("\\\"city\\\":\\\"杭州市\\\""));

        JsPage.call(web, "xcJsBridge", "callHandler", "setNavBar", "{\"title\":\"举报\"}", "onDone");
        assertEquals("onDone(true)", JsPage.lastScript(web));
        // A nav-bar change answers with only the success flag and must leave the page open.
        assertFalse(activity.isFinishing());

        JsPage.call(web, "xcJsBridge", "callHandler", "openUrl", "{\"url\":\"xinchao://back\"}", "onBack");
        assertTrue(activity.isFinishing());
        assertEquals("onBack()", JsPage.lastScript(web));
    }
}
