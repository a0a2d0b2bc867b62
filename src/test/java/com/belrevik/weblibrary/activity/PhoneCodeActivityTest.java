/*
 * Walks through the first phone-login step, starting from the login screen. Tapping the mobile
 * option starts PhoneCodeActivity. Its code button is then pressed under each failing condition in
 * turn: terms unchecked, number empty, number malformed. Each press is checked by its toast, and
 * no screen may start. Only a well-formed number with the terms accepted leads, after the
 * asynchronous code request, to PhoneLoginActivity with the number as an extra. The server's
 * record of the sent code is then checked to be six digits.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.lastSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrevik.weblibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone login, first step: the number is checked, then the server sends the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aValidNumberWithTheTermsAcceptedGetsItsCodeAndOpensTheCodeEntry() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The code screen is reached as a user reaches it, so its intent comes from LoginActivity
        // rather than being built by hand.
        login.findViewById(R.id.tv_login_mobile).performClick();
        PhoneCodeActivity screen = Robolectric.buildActivity(PhoneCodeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText phone = screen.findViewById(R.id.phoneEt);

        // The terms check runs before the number check, so with an empty number and the box
        // unchecked only the terms toast appears.
        screen.findViewById(R.id.codeBtn).performClick();
        assertEquals("请先勾选同意后再进行登录", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(R.id.codeBtn).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // This number has eleven digits but starts with 2 and is still refused, so the format
        // check is more than a length check.
        phone.setText("23800000001");
        screen.findViewById(R.id.codeBtn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        phone.setText("13800000001");
        screen.findViewById(R.id.codeBtn).performClick();
        // The code request completes asynchronously, so the looper is idled until the next screen
        // has been started before anything is asserted.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertTrue(lastSmsCode("13800000001").matches("\\d{6}"));
    }
}
