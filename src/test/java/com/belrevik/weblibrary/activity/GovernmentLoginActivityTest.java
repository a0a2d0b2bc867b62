/*
 * Reaches the account login screen as a user would, by clicking the account option on
 * LoginActivity and building the started intent. It then runs three logins against the server, in
 * this order. A wrong password shows its message under the password field only, and an unknown
 * account shows its message under the account field and starts nothing. The right pair starts
 * MainAct and stores user ID, user type and work city in PreferenceHelper.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.weblibrary.R;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account login: the server's refusals show under their field, the right password logs in. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentLoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refusalsShowUnderTheirFieldAndTheRightPasswordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_account).performClick();
        GovernmentLoginActivity screen = Robolectric.buildActivity(GovernmentLoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText account = screen.findViewById(R.id.et_account);
        EditText password = screen.findViewById(R.id.et_password);
        TextView accountHint = screen.findViewById(R.id.tv_account_hint);
        TextView passwordHint = screen.findViewById(R.id.tv_password_hint);
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);

        account.setText("gov001");
        password.setText("wrong");
        // The server's answer arrives asynchronously, so each click is followed by idleUntil on
        // the view that should change.
        screen.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> passwordHint.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", passwordHint.getText().toString());
        // The account hint is expected INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, accountHint.getVisibility());

        // Only the account changes here; the wrong password from the first try stays in its field.
        account.setText("gov009");
        screen.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> accountHint.getVisibility() == View.VISIBLE);
        assertEquals("账号不存在", accountHint.getText().toString());
        // Null here means neither failed login started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        account.setText("gov001");
        password.setText("Gov@2024");
        screen.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // User ID 20001, the government/enterprise user type and the Hangzhou city entry are what
        // the server gives for this account.
        assertEquals("20001", PreferenceHelper.getInstance().getCurrentUserId());
        assertEquals(PreferenceHelper.USER_TYPE_GOV_ENTERPRISE, PreferenceHelper.getInstance().getUserType());
        assertEquals("杭州市;330100", PreferenceHelper.getInstance().getUserPermissionCity());
    }
}
