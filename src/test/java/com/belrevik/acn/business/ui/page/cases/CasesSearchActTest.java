/*
 * Robolectric tests of case search: an edit field searched with the keyboard's search action feeds
 * a mixed first tab, with sections for cases, products and videos, and three more tabs. The first
 * test runs one key after another and traces the counts: no key gives 3 cases, 3 products and 5
 * videos; "社区" gives 1, 2 and 0; "暑期" gives 1, 0 and 1; "无此项" shows the empty view. It then checks
 * the clear button, the "more" links that move tabs and pager together, pulls on tabs 1 and 2 that
 * keep the key, and the reload from the case tab's empty view. The second test recreates the
 * activity with each tab selected and expects the mixed tab to reload its 3 cases.
 */
package com.belrevik.acn.business.ui.page.cases;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrevik.acn.business.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Case search and its mixed results page with the "more" jumps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CasesSearchActTest {

    @Test
    public void searchesEveryTabAndTheMoreLinksJumpToTheirTabs() throws Exception {
        signIn("13800000001");
        CasesSearchAct act = Robolectric.buildActivity(CasesSearchAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CasesSearchAct.class)).setup().get();
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        ViewPager2 pager = act.findViewById(R.id.view_pager);
        View mixed = act.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        RecyclerView mixedCases = mixed.findViewById(R.id.case_pager).findViewById(R.id.recycler_view);
        // Only the first wait counts attached rows; the later checks use adapter item counts,
        // which include rows that are not laid out.
        idleUntil(() -> mixedCases.getChildCount() == 3);
        assertEquals("家居建材品牌秋季大促", ((TextView) mixedCases.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(4, tabs.getTabCount());
        assertEquals("视频素材", tabs.getTabAt(3).getText().toString());

        RecyclerView.Adapter<?> products = ((RecyclerView) mixed.findViewById(R.id.product_pager).findViewById(R.id.recycler_view)).getAdapter();
        RecyclerView.Adapter<?> videos = ((RecyclerView) mixed.findViewById(R.id.video_pager).findViewById(R.id.recycler_view)).getAdapter();
        View noCase = mixed.findViewById(R.id.case_empty_scroll);
        idleUntil(() -> products.getItemCount() == 3 && videos.getItemCount() == 5);

        EditText key = act.findViewById(R.id.search_edit);
        key.setText("社区");
        // The clear button becomes visible as soon as the field holds text.
        assertEquals(View.VISIBLE, act.findViewById(R.id.search_clear).getVisibility());
        // Sends the keyboard's search action, which starts the search with the current text; the
        // waits that follow cover the asynchronous reload.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> mixedCases.getAdapter().getItemCount() == 1 && products.getItemCount() == 2);
        assertEquals("某新能源车品牌杭州社区投放", ((TextView) mixedCases.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(0, videos.getItemCount());

        key.setText("暑期");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> mixedCases.getAdapter().getItemCount() == 1 && products.getItemCount() == 0);
        assertEquals(1, videos.getItemCount());

        key.setText("无此项");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match anywhere, the wait is on the case section's empty view, and the product
        // and video adapters must both be empty.
        idleUntil(() -> noCase.getVisibility() == View.VISIBLE);
        assertEquals(0, products.getItemCount() + videos.getItemCount());

        // Clearing empties the field and hides the button again; searching with the empty key
        // restores the full 3, 3 and 5.
        act.findViewById(R.id.search_clear).performClick();
        assertEquals("", key.getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.search_clear).getVisibility());
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> mixedCases.getAdapter().getItemCount() == 3 && products.getItemCount() == 3);
        assertEquals(5, videos.getItemCount());
        assertEquals(View.GONE, noCase.getVisibility());

        // The case "more" link selects tab 2 and the video "more" link tab 3, and the pager
        // follows the tab in each case.
        mixed.findViewById(R.id.case_more).performClick();
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(2, pager.getCurrentItem());
        mixed.findViewById(R.id.video_more).performClick();
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(3, pager.getCurrentItem());

        // The product and case tabs keep the key through a pull.
        pager.setCurrentItem(1, false);
        key.setText("社区");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Tab 1 expects 2 rows and tab 2 expects 1 for "社区", the same counts as the mixed tab,
        // proving the pull reused the key. Moving the pager first creates the fragment that the
        // tag lookup needs.
        for (int tab = 1; tab <= 2; tab++) {
            pager.setCurrentItem(tab, false);
            View page = act.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView();
            RecyclerView.Adapter<?> rows = ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
            SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
            // Waits for any load in progress to settle before autoRefresh, then waits again, so
            // the count is read after the pull's own load.
            idleUntil(() -> refresh.getState() == RefreshState.None);
            refresh.autoRefresh();
            idleUntil(() -> refresh.getState() == RefreshState.None);
            assertEquals(tab == 1 ? 2 : 1, rows.getItemCount());
        }

        // On the case tab, a tap on the empty view reloads with the key; an empty key lists all.
        View casePage = act.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        View caseEmpty = casePage.findViewById(R.id.case_empty_scroll);
        key.setText("量子冰箱");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> caseEmpty.getVisibility() == View.VISIBLE);
        // Tapping the empty layout reloads with the unmatched key behind a loading dialog; once
        // that closes, the empty view is still visible.
        casePage.findViewById(R.id.case_empty_layout).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        assertEquals(View.VISIBLE, caseEmpty.getVisibility());
        // An empty key on the case tab lists all 3 cases and hides the empty view.
        key.setText("");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> caseEmpty.getVisibility() == View.GONE);
        assertEquals(3, ((RecyclerView) casePage.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        act.findViewById(R.id.search_cancel).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void eachTabSurvivesTheActivityBeingRecreated() throws Exception {
        signIn("13800000001");
        ActivityController<CasesSearchAct> controller = Robolectric.buildActivity(CasesSearchAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CasesSearchAct.class)).setup();
        // controller.get() returns the recreated activity, so each pass selects its tab on the
        // current instance before recreating it.
        for (int tab = 0; tab < 4; tab++) {
            ((ViewPager2) controller.get().findViewById(R.id.view_pager)).setCurrentItem(tab, false);
            CasesSearchAct act = controller.recreate().get();
            // After recreation the mixed fragment is looked up again by tag in the new activity,
            // since the old views are gone.
            View mixed = act.getSupportFragmentManager().findFragmentByTag("f0").requireView();
            RecyclerView.Adapter<?> cases = ((RecyclerView) mixed.findViewById(R.id.case_pager).findViewById(R.id.recycler_view)).getAdapter();
            idleUntil(() -> cases.getItemCount() == 3);
            assertEquals(3, cases.getItemCount());
        }
    }
}
