/*
 * Opens a member's performance screen and reads its three rows: the member's figures, then one row
 * per contract with its nested payment list. The same member is viewed twice, by two accounts. The
 * second account's view must show a zero rebate both in the figures and in each payment. The tall
 * screen qualifier lets every row be laid out, so getChildAt can reach all three.
 */
package com.belrevik.acn.business.ui.page.team;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A member's performance and contracts; an enterprise viewer sees no rebate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MemberDetailActivityTest {

    /**
     * Returns once the list has exactly three children: the header and two contracts. A shorter
     * list leaves the wait unmet.
     */
    private static RecyclerView open(Intent intent) {
        MemberDetailActivity act = Robolectric.buildActivity(MemberDetailActivity.class, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 3);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myPerformanceShowsMyFiguresAndEachContractWithItsPayments() throws Exception {
        signIn("13800000001");
        RecyclerView list = open(new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class)
                .putExtra("title", "我的业绩").putExtra("userId", "10001"));

        View top = list.getChildAt(0);
        assertEquals("张晓明", text(top, R.id.tv_member_name));
        // Amounts are shown with thousands separators and two decimals, e.g. 68800 becomes
        // "68,800.00".
        assertEquals("68,800.00", text(top, R.id.tv_sign_money_value));
        assertEquals("12,800.00", text(top, R.id.tv_return_money_value));
        assertEquals("640.00", text(top, R.id.tv_backpoint_value));
        View paid = list.getChildAt(1);
        assertEquals("ID：901", text(paid, R.id.tv_contract_id));
        assertEquals("合同金额：12,800.00元", text(paid, R.id.tv_contract_money));
        RecyclerView payments = paid.findViewById(R.id.recy_contract_detail);
        // Contract 901 has one payment, which carries the same 640.00 rebate as the header.
        assertEquals(1, payments.getChildCount());
        assertEquals("640.00", text(payments.getChildAt(0), R.id.tv_return_point_value));
        assertEquals("ID：902", text(list.getChildAt(2), R.id.tv_contract_id));
        // Contract 902 has no payments, so its nested list has no children at all.
        assertEquals(0, ((RecyclerView) list.getChildAt(2).findViewById(R.id.recy_contract_detail)).getChildCount());

        // Signing in again swaps the account; no title extra is passed this time.
        signIn("13800000002");
        RecyclerView seenByEnterprise = open(new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class)
                .putExtra("userId", "10001"));
        // The enterprise account sees the same member, but the rebate reads 0.00 here and in the
        // payment row below.
        assertEquals("0.00", text(seenByEnterprise.getChildAt(0), R.id.tv_backpoint_value));
        RecyclerView records = seenByEnterprise.getChildAt(1).findViewById(R.id.recy_contract_detail);
        assertEquals("0.00", text(records.getChildAt(0), R.id.tv_return_point_value));
    }
}
