/*
 * Walks a new partner through the identity choice screen. The preferences are set up, the route to
 * LoginAct is followed by hand, and the screen's three actions are tried in order. Enterprise
 * opens a web verification page carrying the session token, and personal leads to a main screen
 * that stays open. Back clears the token and closes the screen, so it comes last: it ends the
 * session the other two rely on.
 */
package com.belrevik.acn.business.ui.page.login;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.weblibrary.activity.WebActivity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The identity choice after the first login of a new partner. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void enterpriseOpensItsVerificationPersonalOpensTheTabsAndBackDropsTheSession() throws Exception {
        // Sets loginfrt in the acn preferences to false; commit writes synchronously, so the value
        // is in place before any screen reads it.
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).commit();
        // A new partner signs in on a phone where someone logged out before.
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        prefs.doWhenLogout();
        signIn("13800000009");
        // Under Robolectric, ARouter's navigation only records the start on the application, so
        // the intent is taken from there and the activity is built with it.
        ARouter.getInstance().build("/business/LoginAct").navigation();
        LoginAct screen = Robolectric.buildActivity(LoginAct.class, shadowOf(app).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.enterpriseLogin).performClick();
        Intent verification = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), verification.getComponent().getClassName());
        // The verification URL must end with the current token exactly, so a token change between
        // sign-in and the click would fail here.
        assertEquals("https://res-cloud.example/acn/#/ACN/teamManage/companyVerified?token=" + prefs.getToken(),
                verification.getStringExtra("key_url"));

        screen.findViewById(R.id.personLogin).performClick();
        // The main screen is started after the click returns, so the test waits until a started
        // intent is queued before taking it.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        // Building MainAct from the delivered intent and checking that it is not finishing shows
        // its entry check accepts the new partner.
        assertFalse("the gate lets the partner in", Robolectric.buildActivity(MainAct.class, main).setup().get().isFinishing());

        screen.findViewById(R.id.commonBackRl).performClick();
        // Back empties the token to an empty string rather than null, and finishes LoginAct.
        assertEquals("", prefs.getToken());
        assertTrue(screen.isFinishing());
    }
}
