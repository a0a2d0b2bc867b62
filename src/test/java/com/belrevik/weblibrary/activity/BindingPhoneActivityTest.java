/*
 * Checks the first binding screen, opened with only the unionid extra. A seven-digit number is
 * refused with a toast when the code button is pressed. An eleven-digit number requests an SMS
 * code and starts BindingPhone2Activity with the number and unionid. The sent code is read back
 * with lastSmsCode and must be six digits.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.lastSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.belrevik.weblibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone after a WeChat login, first step: the number gets its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theNumberGetsItsCodeAndTheWeChatAccountGoesOn() throws Exception {
        // As WXEntryActivity opens it for a WeChat account with no phone.
        BindingPhoneActivity screen = Robolectric.buildActivity(BindingPhoneActivity.class,
                new Intent(app, BindingPhoneActivity.class).putExtra("unionid", "wx-union-new")).setup().get();
        EditText phone = screen.findViewById(R.id.phoneEt);
        // Seven digits are refused at once; the toast is checked right after the click with no
        // idling.
        phone.setText("1380000");
        screen.findViewById(R.id.codeBtn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000009");
        screen.findViewById(R.id.codeBtn).performClick();
        // The valid number goes through a request, so the test idles until the next activity has
        // been started.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BindingPhone2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000009", next.getStringExtra("phone"));
        assertEquals("wx-union-new", next.getStringExtra("unionid"));
        assertTrue(lastSmsCode("13800000009").matches("\\d{6}"));
    }
}
