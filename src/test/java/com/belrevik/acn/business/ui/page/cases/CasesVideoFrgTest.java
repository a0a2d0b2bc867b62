/*
 * One Robolectric test of the video-material tab of the case hub: it selects the second tab, waits
 * for the "f1" fragment and its five videos, then narrows them by industry in two ways. A tap on
 * the third chip (汽车) leaves one video and makes that chip the selected one. The filter dialog's
 * grid highlights the current industry in color_E60044; a tap on its fourth entry (教育培训) closes
 * the dialog, leaves one matching video, and puts that industry at index 1 of the chip data as the
 * selected chip.
 */
package com.belrevik.acn.business.ui.page.cases;

import static com.belrevik.acn.business.ui.page.cases.CasesListActTest.texts;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.adps.case_.TradeAdapter;
import com.belrevik.acn.business.ui.dlgs.TradeConditionDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Video materials by industry: the industry chips and the industry filter dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CasesVideoFrgTest {

    @Test
    public void theChipsAndTheFilterDialogNarrowTheVideosToOneIndustry() throws Exception {
        signIn("13800000001");
        CasesListAct act = CasesListActTest.open();
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // ViewPager2 creates the tab's fragment only after the selection is processed, so the
        // lookup waits for it.
        idleUntil(() -> act.getSupportFragmentManager().findFragmentByTag("f1") != null);
        View page = act.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        RecyclerView chips = page.findViewById(R.id.recy_trade);
        RecyclerView videos = page.findViewById(R.id.recycler_view);
        idleUntil(() -> videos.getChildCount() == 5);
        TradeAdapter trades = (TradeAdapter) chips.getAdapter();
        assertEquals(List.of("全部", "房地产", "汽车", "教育培训", "餐饮美食"), texts(chips, R.id.tv_trade_tag));
        // On first load the leading chip, 全部, is selected.
        assertTrue(trades.getData().get(0).isSelected());

        chips.getChildAt(2).performClick();
        idleUntil(() -> videos.getChildCount() == 1);
        assertEquals(List.of("新能源车试驾邀约"), texts(videos, R.id.name));
        assertEquals("汽车", trades.getSelectedInfo().getTradeName());

        page.findViewById(R.id.img_trade_condition).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TradeConditionDialog);
        RecyclerView grid = dialog.findViewById(R.id.recy_condition);
        idleUntil(() -> grid.getChildCount() == 5);
        TextView car = grid.getChildAt(2).findViewById(R.id.tv_trade_tag);
        assertEquals("汽车", car.getText().toString());
        assertEquals(ContextCompat.getColor(act, R.color.color_E60044), car.getCurrentTextColor());
        grid.getChildAt(3).performClick();
        // A tap in the grid closes the dialog at once; the list reloads afterwards, hence the wait
        // on its titles.
        assertFalse(dialog.isShowing());
        idleUntil(() -> texts(videos, R.id.name).equals(List.of("暑期课程15秒广告")));

        assertEquals(List.of("暑期课程15秒广告"), texts(videos, R.id.name));
        assertEquals("教育培训", trades.getData().get(1).getTradeName());
        assertEquals("教育培训", trades.getSelectedInfo().getTradeName());
    }
}
