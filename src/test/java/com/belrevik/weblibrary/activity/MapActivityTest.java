/*
 * Runs MapActivity through MapScreen, a helper that signs a phone number in, opens the screen and
 * reads its map, markers, circle and texts, against the server's point data for Hangzhou. Each
 * test opens a fresh screen, and tearDown closes it and clears the location properties that
 * locatedAt sets, so no location carries into the next test. Filters are applied by opening a
 * tab's popup with popupFrom, tapping rows with tapRow and pressing confirm; the summary, list,
 * markers and circle are compared afterwards. The last tests cover the drawn outline, the heat
 * map, and a work city or map position outside the served area.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.weblibrary.activity.MapScreen.HANGZHOU_3KM;
import static com.belrevik.weblibrary.activity.MapScreen.nested;
import static com.belrevik.weblibrary.activity.MapScreen.tapRow;
import static com.belrevik.weblibrary.activity.MapScreen.trace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.MapPointAdapter;
import com.belrevik.weblibrary.adapter.MapSortSecAdapter;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The resource map (MapActivity, the "资源" tab of MainAct) against the stand-in server and the
 * Baidu stand-ins: the points near me, the distance, region, building-type, sale and audience
 * filters, the heat map and the drawn outline, and the work-city limit.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * The summary with no distance limit: six buildings and their device counts. The region test
     * expects it again once all regions are unchecked.
     */
    private static final String WHOLE_CITY = "共6个楼盘,352个梯内设备,94个梯外设备。";

    /**
     * Set by each test and closed in tearDown; it stays null if a test fails before opening, which
     * tearDown checks.
     */
    private MapScreen screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.close();
        }
        // Both properties are cleared even when a test never called locatedAt; clearing an unset
        // property does nothing.
        System.clearProperty(LocationClient.PROPERTY_LAT);
        System.clearProperty(LocationClient.PROPERTY_LNG);
    }

    /**
     * Sets the position the location client is expected to report, as decimal latitude and
     * longitude strings.
     */
    private static void locatedAt(String latitude, String longitude) {
        System.setProperty(LocationClient.PROPERTY_LAT, latitude);
        System.setProperty(LocationClient.PROPERTY_LNG, longitude);
    }

    /**
     * Collects building names from the list adapter in display order, so tests can check both
     * which buildings are shown and their order.
     */
    private List<String> listed() {
        MapPointAdapter adapter = (MapPointAdapter) ((RecyclerView) screen.root.findViewById(R.id.recyclerView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (MapMakersBean.BuildMakerBean bean : adapter.getData()) {
            names.add(bean.getpName());
        }
        return names;
    }

    /**
     * Clicks the tab and returns the popup it opened.
     */
    private View popupFrom(int tab) {
        screen.click(tab);
        return screen.popup();
    }

    private void confirm(View popup) {
        popup.findViewById(R.id.btn_sure).performClick();
        idleUntil(() -> true);
    }

    @Test
    public void theMapShowsTheSellablePointsAroundMyLocationInMyWorkCity() throws Exception {
        locatedAt("30.2100", "120.2120");   // Binjiang, Hangzhou
        screen = MapScreen.open("13800000001");
        // The locate button moves the map to the reported position, and afterMapMove lets the
        // screen react to the finished move before points are read.
        screen.click(R.id.img_location);   // 我的位置
        screen.afterMapMove();

        screen.showsPoints("共1个楼盘,48个梯内设备,20个梯外设备。");
        assertEquals("杭州市", screen.text(R.id.tv_city));
        assertEquals("滨江区江南大道", screen.text(R.id.tv_search));
        assertEquals(Collections.singletonList("滨江星耀城"), listed());
        // Markers are identified by point IDs, here the single one in Binjiang.
        assertEquals(Collections.singletonList("P330105"), screen.markers());
        assertEquals(View.VISIBLE, screen.root.findViewById(R.id.img_location).getVisibility());
        Circle circle = screen.circle();
        // The circle around the position has the default 3 km radius, given in metres.
        assertEquals(3000, circle.getRadius());
        // The center equals the position, 30.2100 and 120.2120 parsed as doubles.
        assertEquals(new LatLng(30.21, 120.212), circle.getCenter());
    }

    @Test
    public void aDistanceKeepsThePointsWithinItsRadiusAndTheWholeCityHasNoLimit() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);   // 3 km is the default
        assertEquals("3公里", screen.text(R.id.tv_distance));
        assertEquals(3000, screen.circle().getRadius());

        View popup = popupFrom(R.id.ll_distance);   // 全城, 1公里, 3公里, 5公里
        // Row 1 is 1公里, so the radius becomes 1000 metres and only one building lies within it.
        tapRow(popup.findViewById(R.id.rv_content), 1);
        confirm(popup);
        screen.showsPoints("共1个楼盘,24个梯内设备,8个梯外设备。");
        assertEquals("1公里", screen.text(R.id.tv_distance));
        assertEquals(1000, screen.circle().getRadius());
        assertEquals(Collections.singletonList("P330102"), screen.markers());

        popup = popupFrom(R.id.ll_distance);
        // Row 0 is 全城, which drops the distance limit.
        tapRow(popup.findViewById(R.id.rv_content), 0);
        confirm(popup);
        screen.showsPoints(WHOLE_CITY);
        assertEquals("全城", screen.text(R.id.tv_distance));
    }

    @Test
    public void regionsAddUpAndUncheckingThemAllFallsBackToTheWholeCity() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);

        View popup = popupFrom(R.id.ll_distance);
        tapRow(popup.findViewById(R.id.rv_title), 1);   // 行政区域: 不限, 上城区, 拱墅区, 西湖区, 滨江区
        RecyclerView regions = popup.findViewById(R.id.rv_content);
        // Rows 3 and 4 are 西湖区 and 滨江区; both stay checked, and the label joins their names with no
        // separator.
        tapRow(regions, 3);
        tapRow(regions, 4);
        confirm(popup);
        screen.showsPoints("共3个楼盘,220个梯内设备,32个梯外设备。");
        assertEquals("西湖区滨江区", screen.text(R.id.tv_distance));
        // A region choice replaces the distance, so no circle is drawn.
        assertNull(screen.circle());

        popup = popupFrom(R.id.ll_distance);
        tapRow(popup.findViewById(R.id.rv_title), 1);
        regions = popup.findViewById(R.id.rv_content);
        // Tapping the same two rows again unchecks them; with none left checked the points fall
        // back to the whole city.
        tapRow(regions, 3);
        tapRow(regions, 4);
        confirm(popup);
        screen.showsPoints(WHOLE_CITY);
    }

    @Test
    public void theSaleSwitchAndTheBuildingTypeNarrowThePoints() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);

        screen.click(R.id.iv_map_filter_btn);
        assertEquals(View.VISIBLE, screen.root.findViewById(R.id.rl_map_filter_menu).getVisibility());
        // The outer switch in this menu changes the summary to count only the 梯外 devices: 2
        // buildings and 20 devices.
        screen.click(R.id.ll_map_filter_outer_btn);
        screen.showsPoints("共2个楼盘,20个梯外设备。");

        View popup = popupFrom(R.id.ll_type);
        // nested(…, 0) takes the popup's first inner list; row 1 there is 住宅.
        tapRow(nested(popup.findViewById(R.id.popu_recyclerview), 0), 1);   // 不限, 住宅, 写字楼, 商住两用
        confirm(popup);
        // No building matches, and the summary switches to its 可售 form with zero counts.
        screen.showsPoints("可售楼盘0个，可售设备0台");
        // An active type filter shows as the tab's text turning color_main.
        assertEquals(ContextCompat.getColor(screen.main, R.color.color_main),
                ((TextView) screen.root.findViewById(R.id.tv_type)).getCurrentTextColor());
    }

    @Test
    public void anAudienceTagFromTheStoredDictionaryPutsThatAudienceFirst() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);
        assertEquals(Arrays.asList("武林广场商务中心", "黄龙万科中心"), listed());   // nearest first

        View popup = popupFrom(R.id.ll_sort);
        RecyclerView ages = nested(popup.findViewById(R.id.rv_content), 3);   // 性别, 婚姻, 学历, 年龄, …
        assertEquals("18-24岁", ((MapSortSecAdapter) ages.getAdapter()).getItem(0).getName());   // without the dictionary's 不限
        tapRow(ages, 0);
        confirm(popup);
        // The reordering arrives asynchronously, so the test waits until the first row changes
        // before comparing the whole list.
        idleUntil(() -> listed().get(0).equals("黄龙万科中心"));
        assertEquals(Arrays.asList("黄龙万科中心", "武林广场商务中心"), listed());
    }

    @Test
    public void aDrawnOutlineKeepsTheBuildingsInsideItAndAnEmptyOneBringsThemAllBack() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);
        // The heat button toggles the Baidu heat map: on after the first click, off after the
        // second.
        screen.click(R.id.img_hot);
        assertTrue(screen.map.getBaiduMap().isBaiduHeatMapEnabled());
        screen.click(R.id.img_hot);
        assertFalse(screen.map.getBaiduMap().isBaiduHeatMapEnabled());

        screen.click(R.id.img_drawcircle);
        View pathView = screen.root.findViewById(R.id.pathview);
        // onScreen turns the building's coordinates into a screen point, so the outline can be
        // drawn around it.
        Point wulin = screen.onScreen(30.271660, 120.164230);
        // A 60-pixel square centred on that point, traced corner by corner, encloses only that one
        // building.
        trace(pathView, wulin.x - 30, wulin.y - 30, wulin.x + 30, wulin.y - 30, wulin.x + 30, wulin.y + 30, wulin.x - 30, wulin.y + 30);
        assertEquals("已圈选1个楼盘，点击查看", screen.text(R.id.tv_numbercrtl));
        assertEquals(Collections.singletonList("P330102"), screen.markers());
        screen.click(R.id.tv_numbercrtl);
        // Clicking the count text starts MapCircleListActivity; next builds it from the started
        // intent.
        MapCircleListActivity circled = screen.next(MapCircleListActivity.class);
        assertEquals("区域楼盘（1）", ((TextView) circled.findViewById(R.id.tv_middle)).getText().toString());
        assertEquals(1, ((RecyclerView) circled.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The second square lies 150 to 210 pixels below the point, where no building is; the
        // toast shows, the outline view is hidden and the markers come back.
        trace(pathView, wulin.x - 30, wulin.y + 150, wulin.x + 30, wulin.y + 150, wulin.x + 30, wulin.y + 210, wulin.x - 30, wulin.y + 210);
        assertEquals("所选区域内没有楼盘", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pathView.getVisibility());
        List<String> markers = screen.markers();
        // Marker order is not fixed, so the IDs are sorted before comparing.
        Collections.sort(markers);
        assertEquals(Arrays.asList("P330102", "P330104"), markers);
    }

    @Test
    public void aWorkCityThatIsNotOpenShowsNoPoints() throws Exception {
        // Signs in first, so the stored work city can be replaced with one the server does not
        // serve before the screen opens.
        MapScreen.signedIn("13800000001");
        PreferenceHelper.getInstance().saveUserPermissionCity("宁波市;330200");
        // The no-argument open uses the session that is already signed in.
        screen = MapScreen.open();

        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_strong_content);
        assertEquals("暂无可用城市", notice.getText().toString());
        // The summary stays empty and no markers are drawn.
        assertEquals("", screen.text(R.id.tv_number));
        assertTrue(screen.markers().isEmpty());
    }

    @Test
    public void aFixOrAMapMovedOutsideTheWorkCityLoadsNoPoints() throws Exception {
        locatedAt("31.2304", "121.4737");   // Shanghai
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);   // the fix is left aside
        // A location outside the work city hides the locate button.
        assertEquals(View.GONE, screen.root.findViewById(R.id.img_location).getVisibility());

        // The second case moves the map itself to the Shanghai point, and afterMapMove lets the
        // screen handle the new position.
        screen.map.getBaiduMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(31.2304, 121.4737)).build()));
        idleUntil(() -> true);
        screen.afterMapMove();
        // The city label follows the map position even though no points are loaded for it.
        idleUntil(() -> "上海市".equals(screen.text(R.id.tv_city)));
        assertEquals("当前位置不在服务城市内", screen.text(R.id.tv_search));
        assertEquals("当前位置不在服务城市内", ShadowToast.getTextOfLatestToast());
        // The points stay the Hangzhou ones from before the move, two markers.
        screen.showsPoints(HANGZHOU_3KM);
        assertEquals(2, screen.markers().size());
    }
}
