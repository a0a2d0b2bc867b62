/*
 * Checks the second binding screen against the server. An SMS code is requested first with CommApi
 * and awaited, then the screen is built with the phone and unionid extras. The code field is
 * driven by setText alone, with no button click. A wrong code must produce a toast, and the right
 * one must start LoginAct and leave a 32-character token and the work city in PreferenceHelper.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.lastSmsCode;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.acn.business.ui.page.login.LoginAct;
import com.belrevik.weblibrary.R;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone after a WeChat login, second step: the code binds the phone and logs in. */
@RunWith(RobolectricTestRunner.class)
public class BindingPhone2ActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCodeBindsTheNewAccountWhichThenChoosesItsIdentity() throws Exception {
        // As BindingPhoneActivity leaves it: the code sent, the number and the WeChat account handed on.
        await(CommApi.instance().getSmsCode("13800000009"));
        BindingPhone2Activity screen = Robolectric.buildActivity(BindingPhone2Activity.class,
                new Intent(app, BindingPhone2Activity.class).putExtra("phone", "13800000009")
                        .putExtra("unionid", "wx-union-new")).setup().get();
        // The number is shown masked: the first three and last four digits are kept, and the
        // middle four become asterisks.
        assertEquals("138****0009", ((TextView) screen.findViewById(R.id.phoneTv)).getText().toString());

        String code = lastSmsCode("13800000009");
        EditText input = screen.findViewById(R.id.cw_phone_code_input);
        // The wrong code is picked to differ from the real one: if the sent code is 000000 the
        // test types 111111, otherwise it types 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        // The check answers asynchronously, so the test idles until a toast appears instead of
        // asserting right away.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());

        input.setText(code);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(32, PreferenceHelper.getInstance().getToken().length());
        assertEquals("杭州市;330100", PreferenceHelper.getInstance().getUserPermissionCity());
    }
}
