package com.belrevik.acn.business.ui.page.others;

import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.weblibrary.activity.LoginActivity;
import com.belrevik.weblibrary.activity.WebActivity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen: the log-out and the platform's agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingActTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainAct main;
    private SettingAct settings;

    @Before
    public void openSettings() throws Exception {
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).commit();
        signIn("13800000001");
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The mine tab's settings entry.
        settings = Robolectric.buildActivity(SettingAct.class, new Intent(main, SettingAct.class)).setup().get();
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void logOutClearsTheSessionClosesTheScreensAndShowsTheLogin() {
        settings.findViewById(R.id.logoutBtn).performClick();

        PreferenceHelper prefs = PreferenceHelper.getInstance();
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getCurrentUserId());
        assertEquals("", prefs.getUserPermissionCity());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgreementAndPrivacyEntriesOpenTheirPages() {
        settings.findViewById(R.id.platformLl).performClick();
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://h5.partner.example/acn/#/ACN/agreement?title=平台服务协议", agreement.getStringExtra("key_url"));
        settings.findViewById(R.id.yinsiLl).performClick();
        assertEquals("https://h5.partner.example/acn/#/ACN/agreement?title=隐私政策",
                shadowOf(app).getNextStartedActivity().getStringExtra("key_url"));
    }
}
