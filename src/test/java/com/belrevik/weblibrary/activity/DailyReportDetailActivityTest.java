/*
 * Opens the report screen by its route with URL and title extras, then plays the page's side
 * through JsPage.call, which invokes methods on the screen's JavaScript objects and idles the
 * looper. WebViewJavascriptBridge.callHandler answers through a javascript: URL that names the
 * callback and passes a JSON code: 0 for interceptBack and -1 for shareReport with empty params.
 * The android object's playVideo opens another report screen, jumpToDownLoadExcel passes a
 * ReaderBean as JSON, and the closePage handler finishes the screen.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.common.entity.ReaderBean;
import com.belrevik.weblibrary.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The report page opened by its route, with the JsUtils bridge (WebViewJavascriptBridge) and
 * the "android" object its pages call.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyReportDetailActivityTest {

    @Test
    public void theReportPageTakesTheBackKeyOpensLinkedReportsAndExcelsAndClosesItself() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://report.example/daily/2024-05-06";
        ARouter.getInstance().build("/activity/DailyReportDetailActivity")
                .withString("report_detail", url).withString("report_title", "周报").navigation();
        DailyReportDetailActivity activity = Robolectric
                .buildActivity(DailyReportDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.webView);

        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("周报", ((TextView) activity.findViewById(R.id.tv_middle)).getText().toString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Once interceptBack is set, onKeyDown consumes the back key and calls window.onNativeBack
        // in the page, guarded by a check that it exists.
        JsPage.call(web, "WebViewJavascriptBridge", "callHandler", "interceptBack", "true", "onIntercept");
        assertEquals("javascript:onIntercept({\"code\":0})", JsPage.lastScript(web));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("javascript:window.onNativeBack && window.onNativeBack()", JsPage.lastScript(web));

        JsPage.call(web, "WebViewJavascriptBridge", "callHandler", "shareReport", "{}", "onShare");
        assertEquals("javascript:onShare({\"code\":-1})", JsPage.lastScript(web));

        // playVideo reuses DailyReportDetailActivity, passing the video URL and title in the same
        // extras the route uses.
        JsPage.call(web, "android", "playVideo", "https://report.example/video/31.mp4", "培训视频");
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(DailyReportDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://report.example/video/31.mp4", video.getStringExtra("report_detail"));
        assertEquals("培训视频", video.getStringExtra("report_title"));

        JsPage.call(web, "android", "jumpToDownLoadExcel", "https://report.example/export/31.xlsx", "周报.xlsx");
        // The Excel viewer receives the file as a ReaderBean serialized with Gson under
        // reader_bean; the test parses it back to compare URL and file name.
        ReaderBean excel = new Gson().fromJson(shadowOf(app).getNextStartedActivity().getStringExtra("reader_bean"), ReaderBean.class);
        assertEquals("https://report.example/export/31.xlsx", excel.getFileUrl());
        assertEquals("周报.xlsx", excel.getFileName());

        // The screen is checked as still open first, so the finish seen afterwards follows the
        // closePage call.
        assertFalse(activity.isFinishing());
        JsPage.call(web, "WebViewJavascriptBridge", "callHandler", "closePage", "", "onClose");
        assertTrue(activity.isFinishing());
    }
}
