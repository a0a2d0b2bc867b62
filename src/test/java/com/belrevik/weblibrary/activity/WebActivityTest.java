/*
 * Calls xcJsBridge handlers on the main H5 shell through JsPage and reads each answer from the
 * last script sent back to the WebView. Every test opens WebActivity through its ARouter route
 * with the home URL and a watermark flag. The activity is built from the intent the route
 * recorded. Token and real-login state go through PreferenceHelper and carry across the bridge
 * calls within a test. The link test therefore resets the real-login flag before each link that is
 * expected to set it.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.common.utils.ShadowFileImageDecoder;
import com.belrevik.common.widget.WaterMarkView;
import com.belrevik.im.TestIMApplication;
import com.belrevik.weblibrary.R;
import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Base64;

/**
 * The H5 shell as a page drives it through the xcJsBridge object (JsSdk): the page it loads,
 * storage, xinchao:// links, saving pictures, sharing, reload and cache, location and the tab bar.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The URL each shell is opened with, and the first page it is expected to load.
     */
    private static final String HOME = "https://h5.example/acn/index.html";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The shell as the app opens it: its route with the page's URL. */
    private WebActivity open(boolean watermark) {
        // The watermark flag travels as the string true or false, not as a boolean extra.
        ARouter.getInstance().build("/activity/WebBaseActivity")
                .withString("key_url", HOME).withString("key_show_water", String.valueOf(watermark)).navigation();
        // Each call builds a new activity, so one test can hold several shells, as the link test
        // does after one has finished.
        return Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static WebView web(WebActivity activity) {
        return activity.findViewById(R.id.wb_webView);
    }

    /**
     * Every bridge call goes through callHandler with an action name, JSON parameters and the name
     * of the page function that receives the answer.
     */
    private static void bridge(WebActivity activity, String action, String params, String callback) {
        JsPage.call(web(activity), "xcJsBridge", "callHandler", action, params, callback);
    }

    @Test
    public void thePageLoadsUnderTheWatermarkSyncsTheDictionaryAndKeepsStorage() throws Exception {
        TestIMApplication.signIn("13800000001");
        WebActivity activity = open(true);
        // The dictionary sync runs off the main thread for the signed-in user, so the looper is
        // idled until the local dictionary table has rows.
        TestIMApplication.idleUntil(() -> DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().count() > 0);

        assertEquals(HOME, shadowOf(web(activity)).getLastLoadedUrl());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof WaterMarkView);
        assertTrue(DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().count() > 0);

        // The numeric tab value 2 is stored and comes back as the string "2", as the getStorage
        // answer shows.
        bridge(activity, "setStorage", "{\"cityName\":\"杭州市\",\"tab\":2}", "onSaved");
        assertEquals("onSaved(true)", JsPage.lastScript(web(activity)));
        assertEquals("杭州市", SPUtils.getInstance().getString("cityName"));

        // getStorage takes the wanted keys as a JSON object with empty values and answers with the
        // same keys filled from storage.
        bridge(activity, "getStorage", "{\"cityName\":\"\",\"tab\":\"\"}", "onRead");
        assertEquals("onRead(true, \"{\\\"cityName\\\":\\\"杭州市\\\",\\\"tab\\\":\\\"2\\\"}\")",
                JsPage.lastScript(web(activity)));
    }

    @Test
    public void xinchaoLinksOpenTheirRoutesGoBackRefreshHomeOrSignOut() {
        PreferenceHelper.getInstance().putToken("page-token");
        WebActivity activity = open(false);

        bridge(activity, "openUrl", "{\"url\":\"xinchao:///activity/NewWebBaseActivity\",\"params\":{\"key_url\":\"https://h5.example/report/7\"}}", "onOpened");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/report/7", next.getStringExtra("key_url"));
        assertEquals("onOpened()", JsPage.lastScript(web(activity)));

        // A plain https URL sent to openUrl starts no screen.
        bridge(activity, "openUrl", "{\"url\":\"https://other.example/page\"}", "onOpened");
        assertNull(shadowOf(app).getNextStartedActivity());

        PreferenceHelper.getInstance().putRealLogin(false);
        // companyDataUpload sets the real-login flag and leaves the shell open.
        bridge(activity, "openUrl", "{\"url\":\"xinchao://companyDataUpload\"}", "onOpened");
        assertTrue(PreferenceHelper.getInstance().getRealLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        bridge(activity, "openUrl", "{\"url\":\"xinchao://back\"}", "onOpened");
        assertTrue(activity.isFinishing());

        PreferenceHelper.getInstance().putRealLogin(false);
        // A new shell is opened because the previous one is finishing. homeRefresh also sets the
        // real-login flag, starts MainAct, which is matched by class name, and finishes the shell.
        WebActivity home = open(false);
        bridge(home, "openUrl", "{\"url\":\"xinchao://homeRefresh\"}", "onOpened");
        assertTrue(PreferenceHelper.getInstance().getRealLogin());
        assertEquals("com.belrevik.acn.business.ui.page.MainAct",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        WebActivity signOut = open(false);
        // The login link clears the stored token and starts LoginActivity from the shell itself,
        // so its intent is read from the activity's shadow.
        bridge(signOut, "openUrl", "{\"url\":\"xinchao://acn/login\"}", "onOpened");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(signOut).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferenceHelper.getInstance().getToken());
        assertTrue(signOut.isFinishing());
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void savedPicturesComeFromTheirUrlOrFromBase64() throws Exception {
        // Mounted storage and write permission are set before opening, because the pictures are
        // written to the activity's external files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebActivity activity = open(false);
        File dir = activity.getExternalFilesDir(null);

        // The picture is served by the test server, whose base URL comes from a system property.
        String url = System.getProperty(ServerSetting.PROPERTY) + "/acn/file/service/wechat-code.png";
        bridge(activity, "saveImage", "{\"type\":\"1\",\"url\":\"" + url + "\",\"fileName\":\"wechat-code\"}", "onSaved");
        // With type 1 the file is downloaded from url, and ".png" is added to fileName:
        // wechat-code becomes wechat-code.png.
        File fromUrl = new File(dir, "wechat-code.png");
        // The save's own answer (a page request of the test before may still toast its expired token).
        TestIMApplication.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存图片"));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        assertTrue(fromUrl.length() > 0);

        // The downloaded file is reused as base64 so that type 2 gets a real image, and a fileName
        // that already has an extension is kept as poster.jpg.
        String png = Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(fromUrl.toPath()));
        bridge(activity, "saveImage", "{\"type\":\"2\",\"data\":\"data:image/png;base64," + png + "\",\"fileName\":\"poster.jpg\"}", "onSaved");
        assertTrue(new File(dir, "poster.jpg").length() > 0);
    }

    @Test
    public void aShareHandsTheLinkToWeChatAndATextShareWeChatAnswersShowsTheToast() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package named as WeChat is installed so the share has a target, and the share intent
        // is aimed at that package.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        WebActivity activity = open(false);

        bridge(activity, "share", "{\"provider\":\"wx\",\"type\":\"0\",\"title\":\"电梯广告案例\",\"href\":\"https://h5.example/case/301\",\"summary\":\"开盘季投放\"}", "onShared");

        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals("电梯广告案例", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // For a link share the text is the summary, a newline, then the href.
        assertEquals("开盘季投放\nhttps://h5.example/case/301", send.getStringExtra(Intent.EXTRA_TEXT));

        bridge(activity, "share", "{\"provider\":\"wx\",\"type\":\"1\",\"summary\":\"开盘季投放\"}", "onShared");
        // The text share is started for a result, and delivering RESULT_OK to it brings up the
        // success toast.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageReloadsClearsItsCacheAndGetsTheLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(here);
        WebActivity activity = open(false);

        // With a url, reStart loads that URL. With an empty object it reloads the current page,
        // which counts as exactly one reload.
        bridge(activity, "reStart", "{\"url\":\"https://h5.example/acn/mine.html\"}", "onRestart");
        assertEquals("https://h5.example/acn/mine.html", shadowOf(web(activity)).getLastLoadedUrl());
        bridge(activity, "reStart", "{}", "onRestart");
        assertEquals(1, shadowOf(web(activity)).getReloadInvocations());

        bridge(activity, "clearCache", "{}", "onCleared");
        assertTrue(shadowOf(web(activity)).wasClearCacheCalled());
        assertEquals("onCleared(true)", JsPage.lastScript(web(activity)));

        // The location comes from the position simulated on the shadow LocationManager before
        // opening, and the coordinates arrive inside an escaped JSON string.
        bridge(activity, "getLocation", "{}", "onLocated");
        String script = JsPage.lastScript(web(activity));
        assertTrue(script, script.startsWith("onLocated(true, "));
        assertTrue(script, script.contains("\\\"lat\\\":31.2304") && script.contains("\\\"lng\\\":121.4737"));
    }

    @Test
    public void theConversationListShowsOnlyOnTheChatTab() {
        WebActivity activity = open(false);

        // currTabIndex 3 shows the chat tab, whose fragment is found by the tag chat.
        bridge(activity, "switchTab", "{\"currTabIndex\":\"3\"}", "onSwitched");
        Fragment chat = activity.getSupportFragmentManager().findFragmentByTag("chat");
        assertNotNull(chat);
        assertTrue(chat.isVisible());

        bridge(activity, "switchTab", "{\"currTabIndex\":\"0\"}", "onSwitched");
        assertTrue(chat.isHidden());

        // The other key pair, tabIndex and imTabIndex, each with value 2, also shows the chat
        // fragment again.
        bridge(activity, "switchTab", "{\"tabIndex\":\"2\",\"imTabIndex\":\"2\"}", "onSwitched");
        assertFalse(chat.isHidden());
    }
}
