/*
 * Exercises the X5 page shell, where no X5 core is present. The X5WebView wraps a system WebView,
 * which the tests reach through the frame's first child. One test drives storage, location and
 * picture saving with the same bridge calls as the main shell. It then checks that finish closes
 * the activity only on its second call. The other test feeds the WebChromeClient a file-chooser
 * request, checks the chooser intent it starts, and delivers a picked content URI back to the
 * page's callback.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.common.utils.ShadowFileImageDecoder;
import com.belrevik.im.TestIMApplication;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.web.X5WebView;
import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The X5 page shell opened by its route: the page, storage, location, saving a picture, back
 * twice to leave, and a page form's file chosen in another app.
 */
@RunWith(RobolectricTestRunner.class)
public class X5WebActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the URL is passed on this route, with no watermark flag.
     */
    private X5WebActivity open(String url) {
        ARouter.getInstance().build("/activity/X5WebActivity").withString("key_url", url).navigation();
        return Robolectric.buildActivity(X5WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The system WebView the X5 view runs the page in (no X5 core here). */
    private static WebView web(X5WebActivity activity) {
        FrameLayout frame = activity.findViewById(R.id.webView1);
        // The wrapped view is cast to the system WebView so Robolectric's WebView shadow can read
        // its loads and scripts.
        return (WebView) ((X5WebView) frame.getChildAt(0)).getView();
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void theX5PageKeepsStorageGetsTheLocationSavesPicturesAndLeavesOnTheSecondBack() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        String url = "https://h5.example/acn/x5/index.html";
        X5WebActivity activity = open(url);
        WebView web = web(activity);

        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        JsPage.call(web, "xcJsBridge", "callHandler", "setStorage", "{\"userName\":\"张伟\"}", "onSaved");
        // setStorage writes to the same SPUtils store the main shell uses.
        assertEquals("张伟", SPUtils.getInstance().getString("userName"));
        JsPage.call(web, "xcJsBridge", "callHandler", "getStorage", "{\"userName\":\"\"}", "onRead");
        assertEquals("onRead(true, \"{\\\"userName\\\":\\\"张伟\\\"}\")", JsPage.lastScript(web));

        JsPage.call(web, "xcJsBridge", "callHandler", "getLocation", "{}", "onLocated");
        String located = JsPage.lastScript(web);
        // As in the other shells, the answer is a success flag plus escaped JSON, and only the
        // city is checked here.
        assertTrue(located, located.startsWith("onLocated(true, ") && located.contains("\\\"city\\\":\\\"杭州市\\\""));

        String picture = System.getProperty(ServerSetting.PROPERTY) + "/acn/file/case/301.png";
        // This shell's saveImage takes imgUrl instead of the type, url and fileName form and names
        // the file itself, so the check only counts .png files.
        JsPage.call(web, "xcJsBridge", "callHandler", "saveImage", "{\"imgUrl\":\"" + picture + "\"}", "onSaved");
        // The download is asynchronous, so the looper runs until the success toast appears.
        TestIMApplication.idleUntil(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        File[] saved = activity.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);

        // The first finish only shows the press-again toast and keeps the activity open. The
        // second call really finishes it.
        activity.finish();
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        activity.finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageFormGetsTheFileChosenInAnotherApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        X5WebActivity activity = open("https://h5.example/acn/x5/upload.html");
        WebView web = web(activity);
        AtomicReference<Uri[]> chosen = new AtomicReference<>();

        // ImageParams asks for images, yet the pick intent accepts any type. So the shell builds
        // its own GET_CONTENT chooser rather than using createIntent, which returns null here.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::set, new ImageParams()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("*/*", pick.getType());

        Uri file = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        // The picked file comes back as an activity result, and its data URI reaches the callback
        // as a one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen.get());
    }

    /**
     * FileChooserParams is abstract, so this minimal version asks for a single file in open mode,
     * images only, with no capture.
     */
    private static final class ImageParams extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }
}
