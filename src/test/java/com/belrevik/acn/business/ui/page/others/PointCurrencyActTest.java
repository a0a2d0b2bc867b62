/*
 * Opens the point-coin ledger for different signed-in accounts, with the balance passed in the
 * "pointNo" extra. It checks the header, the first rows, the empty state and paging. Paging is
 * driven through the SmartRefreshLayout: autoLoadMore appends the next page and autoRefresh
 * reloads the first.
 */
package com.belrevik.acn.business.ui.page.others;

import static com.belrevik.acn.business.ui.page.HomeFrgTest.text;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The point-coin ledger as the mine tab opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PointCurrencyActTest {

    @Test
    public void ledgerListsTheBillsNewestFirst() throws Exception {
        signIn("13800000001");
        // The balance in the header is the extra as passed, not a value loaded for the account.
        PointCurrencyAct ledger = open("130");
        assertEquals("我的点位币", text(ledger, R.id.titleNameTv));
        assertEquals("130", text(ledger, R.id.pointNO));
        RecyclerView list = ledger.findViewById(R.id.pointTaskRv);
        // Also waits for more than one laid-out child, because rows 0 and 1 are read next.
        idleUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        assertEquals("邀请好友注册", text(list.getChildAt(0), R.id.pointTaskTv));
        assertEquals("+20", text(list.getChildAt(0), R.id.pointItemNoTv));
        assertEquals("下单抵扣", text(list.getChildAt(1), R.id.pointTaskTv));
        assertEquals("-40", text(list.getChildAt(1), R.id.pointItemNoTv));
    }

    @Test
    public void ledgerPagesByFifteenAndShowsThePlaceholderWhenEmpty() throws Exception {
        signIn("13800000003");
        // This account has no bills, so the placeholder replaces the list.
        PointCurrencyAct empty = open("0");
        idleUntil(() -> empty.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("暂无明细", text(empty, R.id.emptyTv));
        assertEquals(View.GONE, empty.findViewById(R.id.pointTaskRv).getVisibility());

        signIn("13800000022");
        PointCurrencyAct ledger = open("240");
        RecyclerView list = ledger.findViewById(R.id.pointTaskRv);
        SmartRefreshLayout refresh = ledger.findViewById(R.id.currencySRL);
        // The first page holds 15 of this account's 17 bills. One load-more adds the remaining 2,
        // for 15 + 2 = 17.
        idleUntil(() -> list.getAdapter().getItemCount() == 15);
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> list.getAdapter().getItemCount() == 17);
        // With all 17 loaded, autoLoadMore reports false, so no further page is requested.
        assertFalse(refresh.autoLoadMore());

        // Refresh drops back to the first 15 rather than keeping 17, and paging then reaches 17
        // again.
        refresh.autoRefresh();
        idleUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> list.getAdapter().getItemCount() == 17);
        assertEquals(17, list.getAdapter().getItemCount());
    }

    /**
     * The balance is passed as a string extra.
     */
    private static PointCurrencyAct open(String coins) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointCurrencyAct.class).putExtra("pointNo", coins);
        return Robolectric.buildActivity(PointCurrencyAct.class, intent).setup().get();
    }
}
