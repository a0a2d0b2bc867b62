/*
 * Checks the two performance screens for government accounts. Each test first signs an account in
 * through govLogin, then builds one activity and waits until its list has laid out a set number of
 * rows, reading figures from each row with text. The main account's team screen is checked for a
 * board row, one row per account, its rules sheet and the intent a row click starts. The account
 * screen is opened with no userId extra and checked for the signed-in sub-account's own figures
 * and contracts. The tall screen qualifier keeps every row laid out, so getChildAt can reach them
 * all.
 */
package com.belrevik.acn.business.ui.page.gov;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.GovLoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovLoginResp;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Government accounts: the main account's team board, an account's own performance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GovPerformanceTest {

    /** Signs a government account in as GovernmentLoginActivity does. */
    private static void govLogin(String account) throws Exception {
        // The login request carries the account and a fixed password; await yields the response
        // that the three preference writes below are built from.
        GovLoginEntity entity = new GovLoginEntity();
        entity.setAccount(account);
        entity.setPassword("Gov@2024");
        GovLoginResp login = await(CommApi.instance().govLogin(entity));
        // These writes store the login response, mark the login as real and set the user type from
        // the user category; the screens are built only after all three have run.
        PreferenceHelper.getInstance().saveUserMainParams(login);
        PreferenceHelper.getInstance().putRealLogin(true);
        PreferenceHelper.getInstance().setUserType(login.getUserCategory());
    }

    private static String text(View row, int id) {
        // A missing id ends in a NullPointerException and a view that is not a TextView in a
        // ClassCastException, so a changed layout fails loudly.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMainAccountSeesItsTeamAndEachAccountInIt() throws Exception {
        govLogin("gov001");
        MainAccountTeamActivity act = Robolectric.buildActivity(MainAccountTeamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainAccountTeamActivity.class)).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // The three rows are the team board, then the main account, then its one sub-account.
        idleUntil(() -> list.getChildCount() == 3);

        View board = list.getChildAt(0);
        // Amounts carry thousands separators and two decimals. The board's 23,800.00 matches the
        // main account's 0.00 plus the sub-account's month figure of 23,800.00.
        assertEquals("23,800.00", text(board, R.id.tv_total_sign_value));
        assertEquals("23,800.00", text(board, R.id.tv_total_returnmoney_value));
        assertEquals("1", text(board, R.id.tv_total_contract_value));
        View main = list.getChildAt(1);
        assertEquals("杭州市政务主账号", text(main, R.id.tv_account_name));
        assertEquals("企业主账号", text(main, R.id.tv_account_level));
        assertEquals("0.00", text(main, R.id.tv_total_sign_value));
        View sub = list.getChildAt(2);
        assertEquals("企业子账号", text(sub, R.id.tv_account_level));
        assertEquals("23,800.00", text(sub, R.id.tv_month_sign_value));

        // The hint icon on the board opens a dialog sheet with the board's rules; ShadowDialog
        // returns the most recently shown dialog.
        board.findViewById(R.id.img_account_block_hint).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("团队看板说明", ((TextView) rules.findViewById(R.id.sheet_title)).getText().toString());
        rules.dismiss();

        sub.performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(AccountPerformanceActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked sub-account passes its id as a string extra, together with a fixed
        // member-detail title.
        assertEquals("20002", detail.getStringExtra("userId"));
        assertEquals("团员详情", detail.getStringExtra("title"));
    }

    @Test
    public void aSubAccountSeesItsOwnPerformanceAndContracts() throws Exception {
        govLogin("gov002");
        // Only a title extra is passed, with no userId, so the screen is expected to show the
        // signed-in account's own data, as the asserted account name confirms.
        AccountPerformanceActivity act = Robolectric.buildActivity(AccountPerformanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountPerformanceActivity.class).putExtra("title", "我的业绩")).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Two rows are expected: the account's figures, then one contract.
        idleUntil(() -> list.getChildCount() == 2);

        View account = list.getChildAt(0);
        assertEquals("西湖区外勤子账号", text(account, R.id.tv_account_name));
        assertEquals("23,800.00", text(account, R.id.tv_total_returnmoney_value));
        View contract = list.getChildAt(1);
        assertEquals("杭州启明教育咨询有限公司", text(contract, R.id.tv_customer_name));
        assertEquals("合同金额：23,800.00元", text(contract, R.id.tv_contract_money));
        // Each contract row holds its own RecyclerView of detail lines, and this contract is
        // expected to show two.
        assertEquals(2, ((RecyclerView) contract.findViewById(R.id.recy_contract_detail)).getChildCount());
    }
}
