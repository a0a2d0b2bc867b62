/*
 * Opens My Projects with an "index" extra that chooses the starting tab. It checks that each of
 * the three pages in the activity's fragment list loads its own order list, and that a row's
 * button opens the order detail for that order's id. The tall screen qualifier gives room for the
 * rows to lay out, which the checks rely on because they count laid-out children. The second test
 * checks that an account with no orders gets the empty layout and a hidden list.
 */
package com.belrevik.acn.business.ui.page.project;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrevik.acn.business.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** My projects: the three tabs as MineFrg opens them, each listing its orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyProjectActTest {

    /**
     * index selects both the tab and the pager page.
     */
    private static MyProjectAct open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProjectAct.class).putExtra("index", index);
        return Robolectric.buildActivity(MyProjectAct.class, intent).setup().get();
    }

    /**
     * requireView throws if that page's view has not been created yet.
     */
    private static RecyclerView list(MyProjectAct act, int page) {
        return act.getMFragments().get(page).requireView().findViewById(R.id.projectRv);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.itemOrderNameTv)).getText().toString());
        }
        return out;
    }

    @Test
    public void eachTabListsTheOrdersOfItsStateAndARowOpensItsDetail() throws Exception {
        signIn("13800000001");
        MyProjectAct act = open(1);
        // Waits for all three pages together, so the pages that are not selected must have loaded
        // too. Page 2 lists the three orders seen on pages 0 and 1.
        idleUntil(() -> list(act, 0).getChildCount() == 2 && list(act, 1).getChildCount() == 1 && list(act, 2).getChildCount() == 3);

        assertEquals("我的项目", ((TextView) act.findViewById(R.id.titleNameTv)).getText().toString());
        assertEquals(1, ((TabLayout) act.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertEquals(1, ((ViewPager2) act.findViewById(R.id.vPager2)).getCurrentItem());
        assertEquals(List.of("杭州云帆科技有限公司", "浙江新锐汽车销售服务有限公司"), titles(list(act, 0)));
        assertEquals(List.of("杭州绿茶餐饮管理有限公司"), titles(list(act, 1)));
        assertEquals(List.of("杭州云帆科技有限公司", "浙江新锐汽车销售服务有限公司", "杭州绿茶餐饮管理有限公司"), titles(list(act, 2)));
        View row = list(act, 0).getChildAt(1);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.itemOrderStatusTv)).getText().toString());
        // The sign amount is shown with two decimal places.
        assertEquals("56000.00", ((TextView) row.findViewById(R.id.itemOrderSignTv)).getText().toString());
        assertEquals("签约主体:杭州拼媒广告有限公司", ((TextView) row.findViewById(R.id.itemOrderSignbodyTv)).getText().toString());
        assertEquals("投放周期:4周", ((TextView) row.findViewById(R.id.itemOrderCycleTv)).getText().toString());

        row.findViewById(R.id.itemNextBtn).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailsAct.class.getName(), next.getComponent().getClassName());
        // The id is read with a default of -1, so a missing extra cannot match 902.
        assertEquals(902, next.getIntExtra("id", -1));
    }

    @Test
    public void withNoOrdersTheTabShowsTheEmptyView() throws Exception {
        signIn("13800000002");
        // An account with no orders, opened on the first tab.
        MyProjectAct act = open(0);
        Fragment followUp = act.getMFragments().get(0);
        View empty = followUp.requireView().findViewById(R.id.includeLayout);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // The list itself is hidden while the empty layout shows.
        assertEquals(View.GONE, list(act, 0).getVisibility());
    }
}
