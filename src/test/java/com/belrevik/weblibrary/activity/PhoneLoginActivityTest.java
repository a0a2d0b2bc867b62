/*
 * Checks the second phone-login step against the test server. A code is requested first so the
 * server holds one for the number. PhoneLoginActivity is then built with the number extra, as the
 * first step hands it on. The screen masks the number and starts a resend countdown. A wrong code
 * is entered before the right one and must leave no token. The right code then opens MainAct and
 * stores the token, user id and user type in PreferenceHelper.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.lastSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.weblibrary.R;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone login, second step: the SMS code the server sent logs in; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCodeTheServerSentLogsInAndAWrongOneShowsTheServersMessage() throws Exception {
        // As PhoneCodeActivity leaves it: the code sent, the number handed on.
        await(CommApi.instance().getSmsCode("13800000001"));
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent(app, PhoneLoginActivity.class).putExtra("phone", "13800000001")).setup().get();
        TextView resend = screen.findViewById(R.id.timeTv);
        // The countdown label is set asynchronously, so the looper runs until it reads as the
        // resend text followed by the seconds left.
        idleUntil(() -> resend.getText().toString().startsWith("重新获取"));
        // The middle four digits are masked: 13800000001 is shown as 138****0001.
        assertEquals("138****0001", ((TextView) screen.findViewById(R.id.phoneTv)).getText().toString());
        assertTrue(resend.getText().toString().matches("重新获取\\d+秒"));

        String code = lastSmsCode("13800000001");
        EditText input = screen.findViewById(R.id.cw_phone_code_input);
        // The wrong code is chosen so it always differs from the real one: 000000, or 111111 when
        // the server happened to send 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // A refused code must store nothing, so the token is only written once a code is accepted.
        assertNull(PreferenceHelper.getInstance().getToken());

        // Only the text is set and no button is pressed, so filling in the code input is what
        // submits the login.
        input.setText(code);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(32, PreferenceHelper.getInstance().getToken().length());
        assertEquals("10001", PreferenceHelper.getInstance().getCurrentUserId());
        assertEquals(1, PreferenceHelper.getInstance().getUserType());
    }
}
