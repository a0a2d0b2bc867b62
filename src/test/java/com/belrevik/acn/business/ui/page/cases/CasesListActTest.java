/*
 * Robolectric tests of the case hub activity: the hot-product list and its label, the two tabs,
 * the search entry and back button, and the recommended cases whose buttons open a detail web
 * page. Each test signs in, then opens the activity through open(); it waits with idleUntil until
 * the asynchronous lists have rows. The tall screen qualifier lets every RecyclerView lay out all
 * its rows, so counts of attached children match the loaded data. open() and texts() are reused by
 * CasesVideoFrgTest.
 */
package com.belrevik.acn.business.ui.page.cases;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The case hub as the home page opens it: hot products, recommended cases, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CasesListActTest {

    /**
     * Drives the activity through create, start and resume with a plain intent and returns the
     * instance.
     */
    static CasesListAct open() {
        return Robolectric.buildActivity(CasesListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CasesListAct.class)).setup().get();
    }

    /**
     * Returns the text of the view with the given id in each attached row, in screen order; a row
     * without that id fails with a NullPointerException.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void showsTheHotProductsOnOfferTheTwoTabsAndLeadsToSearch() throws Exception {
        signIn("13800000001");
        CasesListAct act = open();
        TextView label = act.findViewById(R.id.product_label);
        RecyclerView products = act.findViewById(R.id.product_pager).findViewById(R.id.recycler_view);
        // Waits for two product rows, while the label below reports 3.
        idleUntil(() -> products.getChildCount() == 2);

        assertEquals("爆款产品（3）", label.getText().toString());
        assertEquals(List.of("社区智能屏套餐", "框架海报社区套餐"), texts(products, R.id.name));
        assertEquals(List.of("¥12800", "¥6800"), texts(products, R.id.price));
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        assertEquals("案例推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("视频素材", tabs.getTabAt(1).getText().toString());

        act.findViewById(R.id.search_bar).performClick();
        assertEquals(CasesSearchAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // The common title bar reads 案例 and its back area finishes the activity.
        assertEquals("案例", ((TextView) act.findViewById(R.id.titleNameTv)).getText().toString());
        act.findViewById(R.id.commonBackRl).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void recommendsMyCitysCasesAndOpensTheChosenOnesDetailPage() throws Exception {
        signIn("13800000001");
        CasesListAct act = open();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the first tab's fragment.
        View casePage = act.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        RecyclerView cases = casePage.findViewById(R.id.recycler_view);
        idleUntil(() -> cases.getChildCount() == 3);

        assertEquals(List.of("家居建材品牌秋季大促", "连锁教育机构暑期招生", "某新能源车品牌杭州社区投放"), texts(cases, R.id.name));
        assertEquals(List.of("投放点位60个", "投放点位80个", "投放点位120个"), texts(cases, R.id.points));

        // The second case's button logs the recommandExampleClick analytics event and opens the
        // web page for that case, whose URL ends in caseId=302 after the token.
        cases.getChildAt(1).findViewById(R.id.submit).performClick();
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        assertEquals("recommandExampleClick", events.get(events.size() - 1).id);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://web.example/acn/#/ACN/caseDetail?token=" + PreferenceHelper.getInstance().getToken() + "&caseId=302",
                web.getStringExtra("key_url"));
        assertTrue(web.getComponent().getClassName().endsWith("WebActivity"));
    }
}
