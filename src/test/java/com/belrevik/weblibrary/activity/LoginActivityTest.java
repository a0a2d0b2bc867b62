/*
 * Checks LoginActivity's three ways in and its terms text. WeChat login is refused with a toast
 * until the agreement box is ticked. Whether the WeChat SDK got a request is read from its log
 * tag, by looking for a line that starts with sendReq. The phone and account options start
 * PhoneCodeActivity and GovernmentLoginActivity, and the two clickable spans in the terms open
 * WebActivity with the agreement and privacy URLs.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrevik.weblibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The login screen: the terms to accept, the three ways in, and the terms' pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes and removes the next intent started on the application and returns its class name.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * True if any log line under the WeChat SDK's tag starts with sendReq.
     */
    private static boolean weChatAsked() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"));
    }

    @Test
    public void weChatLoginWaitsForTheTermsAndTheOtherWaysOpenTheirScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Logs are cleared so that no sendReq logged before the click can count.
        ShadowLog.clear();
        login.findViewById(R.id.wxlogin_btn).performClick();
        assertEquals("请先勾选同意后再进行登录", ShadowToast.getTextOfLatestToast());
        assertFalse(weChatAsked());

        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // Toasts are reset so the null check below only sees toasts from the second click.
        ShadowToast.reset();
        login.findViewById(R.id.wxlogin_btn).performClick();
        assertNull(ShadowToast.getLatestToast());
        // The SDK got the SendAuth request (WeChat is not installed here, so it goes no further).
        assertTrue(weChatAsked());

        login.findViewById(R.id.tv_login_mobile).performClick();
        assertEquals(PhoneCodeActivity.class.getName(), next());
        login.findViewById(R.id.tv_login_account).performClick();
        assertEquals(GovernmentLoginActivity.class.getName(), next());
    }

    @Test
    public void theTermsLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = login.findViewById(R.id.tv_agreement_content);
        // Exactly two ClickableSpans are expected, in text order: the service agreement, then the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(terms);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://agreements.example/acn/#/ACN/agreement?title=平台服务协议", agreement.getStringExtra("key_url"));
        links[1].onClick(terms);
        assertEquals("https://agreements.example/acn/#/ACN/agreement?title=隐私政策",
                shadowOf(app).getNextStartedActivity().getStringExtra("key_url"));
    }
}
