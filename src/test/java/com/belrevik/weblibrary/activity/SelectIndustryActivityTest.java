/*
 * Follows the industry choice made from the map's conditions page. MapScreen opens the map for a
 * number and confirms the starting points, and the conditions page is opened over it. Tapping the
 * industry row starts SelectIndustryActivity for a result. The two activities are built
 * separately, so that result is delivered to the conditions page by hand with receiveResult.
 * Confirming the conditions should then narrow the points on the map.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.weblibrary.activity.MapScreen.HANGZHOU_3KM;
import static com.belrevik.weblibrary.activity.MapScreen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.IndustryAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Choosing the industry of the map's conditions (SelectIndustryActivity). */
@RunWith(RobolectricTestRunner.class)
public class SelectIndustryActivityTest {

    /**
     * This is held in a field so tearDown can close the map even when an assertion fails partway
     * through.
     */
    private MapScreen screen;

    @After
    public void tearDown() {
        // The field stays null if opening failed before assignment, so closing is skipped then.
        if (screen != null) {
            screen.close();
        }
    }

    @Test
    public void theChosenIndustryIsMarkedAndATappedOneGoesBackToTheConditions() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);
        MapConditionsActivity conditions = MapConditionsActivityTest.openConditions(screen);
        View page = conditions.getSupportFragmentManager().getFragments().get(0).getView();
        page.findViewById(R.id.ll_industry).performClick();

        // The request is kept whole because its intent is needed again when the result is
        // delivered back.
        ShadowActivity.IntentForResult request = shadowOf(conditions).getNextStartedActivityForResult();
        SelectIndustryActivity industries = Robolectric.buildActivity(SelectIndustryActivity.class, request.intent).setup().get();
        RecyclerView list = industries.findViewById(R.id.recyclerView);
        IndustryAdapter rows = (IndustryAdapter) list.getAdapter();
        assertEquals(4, rows.getItemCount());
        assertTrue(rows.getItem(0).isChecked());   // 房地产, the default
        assertFalse(rows.getItem(1).isChecked());

        // Tapping a row returns the choice and finishes the picker at once, with no confirm step.
        tapRow(list, 1);
        assertTrue(industries.isFinishing());
        shadowOf(conditions).receiveResult(request.intent, shadowOf(industries).getResultCode(), shadowOf(industries).getResultIntent());
        assertEquals("汽车", MapConditionsActivityTest.text(conditions, R.id.tv_industry));
        conditions.findViewById(R.id.btn_yes).performClick();
        // The kept condition holds the industry's dictionary code rather than the shown name.
        assertEquals("dic-industry-002", MapConditionsActivityTest.kept().getTrade());
        screen.showsPoints("共1个楼盘,24个梯内设备。");   // 黄龙万科中心 refuses it
    }
}
