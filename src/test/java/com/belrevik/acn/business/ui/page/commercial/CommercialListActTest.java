/*
 * Exercises the opportunity list screen for one signed-in account. open builds the activity and
 * waits for its first page, and row and brands read texts back out of the laid-out rows. The first
 * test checks the title and row text, then the intents started by a row click and by the search
 * box. The second test drives the refresh layout's load-more and refresh and checks the page
 * counter and the rows. Each test signs in before calling open.
 */
package com.belrevik.acn.business.ui.page.commercial;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Opportunities of my city: the audited ones, newest first, paged by 15, with a search entry. */
@RunWith(RobolectricTestRunner.class)
public class CommercialListActTest {

    private static CommercialListAct open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommercialListAct.class);
        CommercialListAct act = Robolectric.buildActivity(CommercialListAct.class, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.commercialRv);
        // Callers rely on four rows being present when open returns, so every test starts from a
        // fully shown first page.
        idleUntil(() -> list.getChildCount() == 4);
        return act;
    }

    private static String row(CommercialListAct act, int index, int id) {
        RecyclerView list = act.findViewById(R.id.commercialRv);
        // getChildAt counts laid-out child views, not adapter positions, so index only reaches
        // rows that are attached; here all four rows are.
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    private static List<String> brands(CommercialListAct act) {
        List<String> out = new ArrayList<>();
        RecyclerView list = act.findViewById(R.id.commercialRv);
        // Brand titles come back in on-screen order, which lets the tests compare them against an
        // exact list.
        for (int i = 0; i < list.getChildCount(); i++) out.add(row(act, i, R.id.itemBsTitleTv));
        return out;
    }

    @Test
    public void listsMyCitysAuditedOpportunitiesAndOpensOneWithTheOthersAfterIt() throws Exception {
        signIn("13800000001");
        CommercialListAct act = open();

        assertEquals("商机", ((TextView) act.findViewById(R.id.titleNameTv)).getText().toString());
        assertEquals(List.of("绿茶餐厅", "小鹏汽车体验店", "学而思培优", "欧派家居"), brands(act));
        // The content line joins district, tag and relative time with bars; the expected text
        // fixes the spacing, with a space after the first bar only.
        assertEquals("西湖区| 新店开业|2天前", row(act, 0, R.id.itemBsContentTv));

        RecyclerView list = act.findViewById(R.id.commercialRv);
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(CommercialDetailAct.class.getName(), detail.getComponent().getClassName());
        // The id extra is expected as a bracketed list that starts at the clicked row and wraps
        // round: from the third row it reads 403, 404, then 401, 402.
        assertEquals("[403,404,401,402]", detail.getStringExtra("id"));

        act.findViewById(R.id.searchContainer).performClick();
        // This start is read from the application's shadow rather than the activity's.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(SearchActivity.SEARCH_TYPE_COMMERCIAL, search.getIntExtra("type", -1));
    }

    @Test
    public void loadingPastTheLastPageAddsNothingAndARefreshStartsOver() throws Exception {
        signIn("13800000001");
        CommercialListAct act = open();
        SmartRefreshLayout refresh = act.findViewById(R.id.commercialSRL);

        // autoLoadMore returns whether it started a load, so the assertion fails if the layout
        // refuses to load more.
        assertTrue(refresh.autoLoadMore());
        // Both conditions are needed: the page number has moved to 2 and the layout is back to
        // None, meaning the load finished. Page 2 adds nothing, so the data and the rows stay at
        // four.
        idleUntil(() -> act.getMPar().getPageNum() == 2 && refresh.getState() == RefreshState.None);
        assertEquals(4, act.getMData().size());
        assertEquals(4, ((RecyclerView) act.findViewById(R.id.commercialRv)).getChildCount());

        refresh.autoRefresh();
        idleUntil(() -> refresh.getState() == RefreshState.None);
        // A refresh resets the page number from 2 to 1 and reloads the same four brands in the
        // same order; they are not appended to the existing four.
        assertEquals(1, act.getMPar().getPageNum());
        assertEquals(List.of("绿茶餐厅", "小鹏汽车体验店", "学而思培优", "欧派家居"), brands(act));
    }
}
