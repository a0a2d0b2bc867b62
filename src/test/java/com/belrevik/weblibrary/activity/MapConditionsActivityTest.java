/*
 * Runs the map's advanced conditions end to end. It opens a signed-in map, opens the conditions
 * screen from the 更多 tab, changes the sale duration and confirms, then checks the narrowed summary
 * on the map and the choice saved in preferences. Clearing then brings back the unfiltered
 * summary. The export test reuses the static helpers, and openConditions waits for the first
 * page's defaults before text reads them.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.weblibrary.activity.MapScreen.HANGZHOU_3KM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belrevik.common.utils.PickerDialogs;
import com.belrevik.weblibrary.R;
import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The map's advanced conditions (MapConditionsActivity and its MapConditionsFragment pages). */
@RunWith(RobolectricTestRunner.class)
public class MapConditionsActivityTest {

    private MapScreen screen;

    /**
     * Closes the map after each test so its activity, popups and sticky events do not leak into
     * the next one; screen stays null if opening failed.
     */
    @After
    public void tearDown() {
        if (screen != null) {
            screen.close();
        }
    }

    /** The conditions screen the map's 更多 tab opens, its first page's defaults loaded. */
    static MapConditionsActivity openConditions(MapScreen screen) {
        screen.click(R.id.ll_more);
        MapConditionsActivity conditions = screen.next(MapConditionsActivity.class);
        // The defaults arrive after the screen starts, so reading the first page before its type
        // text is filled would see empty labels.
        idleUntil(() -> text(conditions, R.id.tv_screentype).length() > 0);
        return conditions;
    }

    /** A text of the first page (in-lift sale). */
    static String text(MapConditionsActivity conditions, int id) {
        // Fragment 0 is the in-lift sale page; this works only once that page has a view.
        View page = conditions.getSupportFragmentManager().getFragments().get(0).getView();
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static ChooseBean kept() {
        // The conditions as MapConditionsActivity saved them, read back as JSON from the
        // "map_point_ssp" preferences file.
        return new Gson().fromJson(SPUtils.getInstance("map_point_ssp").getString(MapConditionsActivity.KEY_MAP_CHOOSE_BEAN), ChooseBean.class);
    }

    @Test
    public void theConditionsKeepTheInLiftPointsUntilCleared() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);
        // With no conditions chosen yet, the export icon stays hidden.
        assertEquals(View.GONE, screen.root.findViewById(R.id.img_export).getVisibility());

        MapConditionsActivity conditions = openConditions(screen);
        assertEquals("框架海报", text(conditions, R.id.tv_screentype));
        assertEquals("房地产", text(conditions, R.id.tv_industry));
        assertEquals("15秒", text(conditions, R.id.tv_timelong));
        assertEquals("300次/天", text(conditions, R.id.tv_deliveryfrequency));
        // Opens the duration picker of the first page.
        conditions.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_timelong).performClick();
        PickerDialogs.choose(3);   // 30秒, which 武林广场商务中心 does not sell
        conditions.findViewById(R.id.btn_yes).performClick();
        assertTrue(conditions.isFinishing());
        // The one building left has 40 in-lift devices, and the summary no longer counts
        // outside-lift devices once conditions apply.
        screen.showsPoints("共1个楼盘,40个梯内设备。");
        assertEquals(View.VISIBLE, screen.root.findViewById(R.id.img_export).getVisibility());
        // The saved numbers drop the units: "30" from 30秒 and "300" from 300次/天.
        ChooseBean kept = kept();
        assertEquals(1, kept.getSaleType());
        assertEquals("003", kept.getType());
        assertEquals("30", kept.getSecond());
        assertEquals("300", kept.getCount());
        assertEquals("330100", kept.getCityCode());

        conditions = openConditions(screen);
        conditions.findViewById(R.id.tv_right).performClick();   // 清空
        // Clearing first asks for confirmation, and only the confirm button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cw_dialog_confirm).performClick();
        assertTrue(conditions.isFinishing());
        screen.showsPoints(HANGZHOU_3KM);
        assertEquals(View.GONE, screen.root.findViewById(R.id.img_export).getVisibility());
    }
}
