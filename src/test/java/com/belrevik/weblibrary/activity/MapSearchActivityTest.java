/*
 * Places the device in Binjiang through the location client's system properties, moves the map
 * there, then searches for 万科. The results put the matching building before the place. Tapping the
 * place closes the search, moves the map to the city centre and shows that place's address in the
 * search bar. Reopening the search shows the word kept in its history.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.weblibrary.activity.MapScreen.HANGZHOU_3KM;
import static com.belrevik.weblibrary.activity.MapScreen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.HistoryAdpter;
import com.belrevik.weblibrary.adapter.SearchAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Searching a building or place for the map (MapSearchActivity), as the map opens it. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchActivityTest {

    private MapScreen screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.close();
        }
        // Clears the location properties so later tests fall back to the default location.
        System.clearProperty(LocationClient.PROPERTY_LAT);
        System.clearProperty(LocationClient.PROPERTY_LNG);
    }

    @Test
    public void buildingsComeBeforePlacesAPlaceMovesTheMapAndTheWordsAreKept() throws Exception {
        // The location client reads these properties when the map opens, so they have to be set
        // before open.
        System.setProperty(LocationClient.PROPERTY_LAT, "30.2100");   // Binjiang, Hangzhou
        System.setProperty(LocationClient.PROPERTY_LNG, "120.2120");
        screen = MapScreen.open("13800000001");
        screen.click(R.id.img_location);   // the map at my location
        // The location button moves the map, and the lookup that move queues runs only after its
        // delay.
        screen.afterMapMove();
        screen.showsPoints("共1个楼盘,48个梯内设备,20个梯外设备。");

        screen.click(R.id.tv_search);
        MapSearchActivity search = screen.next(MapSearchActivity.class);
        EditText box = search.findViewById(R.id.editSerch);
        box.setText("万科");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // Results arrive asynchronously; two rows are expected, one building and one place.
        idleUntil(() -> results.getAdapter().getItemCount() == 2);
        SearchAdapter rows = (SearchAdapter) results.getAdapter();
        assertEquals("黄龙万科中心", rows.getItem(0).getPname());
        // isPoi tells a building row (false) from a place row (true).
        assertFalse(rows.getItem(0).isPoi());
        assertEquals("万科", rows.getItem(1).getPname());   // the stand-in search's place, at the city centre
        assertTrue(rows.getItem(1).isPoi());

        // Row 1 is the place, and tapping it sends the map to the city centre, where the Hangzhou
        // summary applies again.
        tapRow(results, 1);
        assertTrue(search.isFinishing());
        screen.showsPoints(HANGZHOU_3KM);
        assertEquals("拱墅区体育场路", screen.text(R.id.tv_search));

        screen.click(R.id.tv_search);
        MapSearchActivity again = screen.next(MapSearchActivity.class);
        // A search was made earlier, so the history area shows at once.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_history).getVisibility());
        RecyclerView history = again.findViewById(R.id.recyclerview);
        // The history holds exactly the one word searched, with no duplicates from the two visits.
        assertEquals(Collections.singletonList("万科"), ((HistoryAdpter) history.getAdapter()).getData());
    }
}
