/*
 * Feeds WeChat login answers to the entry activity and checks where the app goes next. An account
 * already bound is logged in: its user id, city, user type and token are stored, and the main
 * screen opens. An unknown account is sent to bind a phone with its union id and gets no token.
 * The session is cleared between the two answers, so the second check is not affected by the first
 * login.
 */
package com.belrevik.acn.wxapi;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.weblibrary.activity.BindingPhoneActivity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answer to the login request: the code to a token and the user, then the app's login. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Started activities are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** WeChat opens the entry activity and hands it the authorization it granted. */
    private Intent answer(String code) {
        // Only create() runs, because the entry activity needs no resume to handle a response.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        // The response is delivered directly, as the SDK would after WeChat returns.
        entry.onResp(resp);
        // The activity finishes once it has handled the answer; the assertion after the wait makes
        // that finish a checked outcome.
        idleUntil(() -> entry.isFinishing());
        assertTrue(entry.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aBoundAccountLogsInAndANewOneIsAskedToBindAPhone() {
        Intent main = answer("wx-code-zhang");
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        // A bound login stores the user id, the city as "name;code", the user type and a
        // 32-character token.
        assertEquals("10001", PreferenceHelper.getInstance().getCurrentUserId());
        assertEquals("杭州市;330100", PreferenceHelper.getInstance().getUserPermissionCity());
        assertEquals(1, PreferenceHelper.getInstance().getUserType());
        assertEquals(32, PreferenceHelper.getInstance().getToken().length());

        // Logging out first means the empty token below comes from the second answer, not the
        // first login.
        PreferenceHelper.getInstance().doWhenLogout();
        Intent binding = answer("wx-code-new");
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());
        // The union id from the answer is passed on for binding.
        assertEquals("wx-union-new", binding.getStringExtra("unionid"));
        assertEquals("", PreferenceHelper.getInstance().getToken());
    }
}
