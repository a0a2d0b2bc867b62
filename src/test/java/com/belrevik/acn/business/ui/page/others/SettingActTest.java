/*
 * Drives the settings screen for accounts in different verification states and checks where each
 * entry leads. Entries lead to web pages started with a URL that carries the stored token, to
 * verification dialogs, or to the login screen after log-out. Started intents are read from the
 * application shadow. clearNextStartedActivities drops anything queued by launching screens before
 * a tap. The withdrawal row is tapped repeatedly inside idleUntil until it starts a page or shows
 * a dialog.
 */
package com.belrevik.acn.business.ui.page.others;

import static com.belrevik.acn.business.ui.page.HomeFrgTest.openGov;
import static com.belrevik.acn.business.ui.page.HomeFrgTest.text;
import static com.belrevik.acn.business.ui.page.HomeFrgTest.webUrl;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrevik.acn.business.R;
import com.belrevik.common.dialog.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen as the mine tab's menu opens it, against the stand-in server: the log-out and
 * the agreement pages, the withdrawal account and the invoicing page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActTest {
    /**
     * Set again before every test.
     */
    private Application app;

    @Before
    public void guideSeen() {
        app = RuntimeEnvironment.getApplication();
        // Writes false to the loginfrt flag in the acn preferences before every test, so each
        // screen starts from the same stored value.
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).apply();
    }

    @Test
    public void withdrawalAccountOpensForAVerifiedPartner() throws Exception {
        signIn("13800000001");
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertEquals("设置", text(settings, R.id.titleNameTv));
        // The click is repeated on every poll until some activity has been started, so a row that
        // responds only after loading still passes.
        idleUntil(() -> {
            settings.findViewById(R.id.withdrawalLl).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        // The expected URL ends with the token read from preferences after sign-in.
        assertEquals("https://h5.partner.example/acn/#/ACN/withDraw/account?token=" + PreferenceHelper.getInstance().getToken(),
                webUrl(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void withdrawalAccountWaitsForRealNameOrCompanyVerification() throws Exception {
        signIn("13800000003");
        SettingAct personal = Robolectric.buildActivity(SettingAct.class).setup().get();
        // For this account the tap shows a dialog instead, and the dialog's submit button opens
        // the real-name verification page.
        Dialog realName = dialogAfterTap(personal);
        assertEquals("完善实名信息", text(realName.getWindow().getDecorView(), R.id.titleTv));
        realName.findViewById(R.id.submitBtn).performClick();
        assertEquals("https://h5.partner.example/acn/#/ACN/teamManage/verified?token=" + PreferenceHelper.getInstance().getToken(),
                webUrl(shadowOf(app).getNextStartedActivity()));

        // An enterprise account that is not verified gets a different dialog. Its page URL also
        // carries backButton=1.
        signIn("13800000021");
        SettingAct enterprise = Robolectric.buildActivity(SettingAct.class).setup().get();
        Dialog company = dialogAfterTap(enterprise);
        assertEquals("企业认证", text(company.getWindow().getDecorView(), R.id.titleTv));
        assertEquals("请先完成企业认证~", text(company.getWindow().getDecorView(), R.id.contentTv));
        company.findViewById(R.id.submitBtn).performClick();
        assertEquals("https://h5.partner.example/acn/#/ACN/teamManage/companyVerified?token="
                + PreferenceHelper.getInstance().getToken() + "&backButton=1", webUrl(shadowOf(app).getNextStartedActivity()));

        // For the account opened through openGov, the withdrawal row is hidden entirely.
        openGov("gov001");
        SettingAct gov = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertEquals(View.GONE, gov.findViewById(R.id.withdrawalLl).getVisibility());
    }

    @Test
    public void invoicingInformationOpensItsPage() throws Exception {
        signIn("13800000001");
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settings.findViewById(R.id.invoiceLl).performClick();
        assertEquals("https://h5.partner.example/acn/#/ACN/myCommission/invoicingInfo?token=" + PreferenceHelper.getInstance().getToken(),
                webUrl(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void logOutClearsTheSessionClosesTheScreensAndShowsTheLogin() throws Exception {
        signIn("13800000001");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // SettingAct is launched with an intent from MainAct so both screens are alive during
        // log-out. Clearing the queue means the next started activity can only come from the
        // log-out.
        SettingAct settings = Robolectric.buildActivity(SettingAct.class, new Intent(main, SettingAct.class)).setup().get();
        shadowOf(app).clearNextStartedActivities();

        settings.findViewById(R.id.logoutBtn).performClick();

        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // Log-out leaves the token, user id and permission city as empty strings, not null.
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getCurrentUserId());
        assertEquals("", prefs.getUserPermissionCity());
        // Log-out finishes both the main and settings screens.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgreementAndPrivacyEntriesOpenTheirPages() throws Exception {
        signIn("13800000001");
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        shadowOf(app).clearNextStartedActivities();

        // Both agreement entries open WebActivity with the page URL in the key_url extra.
        settings.findViewById(R.id.platformLl).performClick();
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://h5.partner.example/acn/#/ACN/agreement?title=平台服务协议", agreement.getStringExtra("key_url"));
        settings.findViewById(R.id.yinsiLl).performClick();
        assertEquals("https://h5.partner.example/acn/#/ACN/agreement?title=隐私政策",
                shadowOf(app).getNextStartedActivity().getStringExtra("key_url"));
    }

    /** Taps the withdrawal row until the partner state has arrived and the row answers with a dialog. */
    private static Dialog dialogAfterTap(SettingAct settings) {
        // The wait needs the latest dialog to be the common AlertDialog type and showing, so an
        // older or unrelated dialog does not end it.
        idleUntil(() -> {
            settings.findViewById(R.id.withdrawalLl).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }
}
