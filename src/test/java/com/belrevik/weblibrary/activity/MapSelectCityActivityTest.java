/*
 * Opens city selection from the map and checks the located city and the order of the open cities.
 * It then picks 台州市 and checks that the map switches to it, with its summary, city label and
 * single building marker.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.weblibrary.activity.MapScreen.HANGZHOU_3KM;
import static com.belrevik.weblibrary.activity.MapScreen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.MapCityAdapter;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Switching the map's city (MapSelectCityActivity), as the map opens it. */
@RunWith(RobolectricTestRunner.class)
public class MapSelectCityActivityTest {

    private MapScreen screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.close();
        }
    }

    @Test
    public void theOpenCitiesStandByPinyinAndAChosenOneShowsItsPoints() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);
        screen.click(R.id.tv_city);
        MapSelectCityActivity select = screen.next(MapSelectCityActivity.class);

        assertEquals("杭州市", ((TextView) select.findViewById(R.id.current_city)).getText().toString());   // located
        RecyclerView list = select.findViewById(R.id.recycleview);
        List<String> names = new ArrayList<>();
        for (CityBean.CityEntity city : ((MapCityAdapter) list.getAdapter()).getData()) {
            names.add(city.getCityName());
        }
        // 杭州市, 上海市 and 台州市 fall in pinyin order: hangzhou, shanghai, taizhou.
        assertEquals(Arrays.asList("杭州市", "上海市", "台州市"), names);

        // Row 2 is 台州市 in the list just checked.
        tapRow(list, 2);
        assertTrue(select.isFinishing());
        screen.showsPoints("共1个楼盘,40个梯内设备,10个梯外设备。");
        assertEquals("台州市", screen.text(R.id.tv_city));
        // markers lists only titled Marker overlays, so the distance circle is left out, and the
        // one building of 台州市 remains.
        assertEquals(Collections.singletonList("P331001"), screen.markers());
    }
}
