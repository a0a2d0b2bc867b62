/*
 * Drives the customer search by typing a keyword and reads the adapter's rows. It checks paging
 * through the refresh layout: load more, its end on a short page, and a pull-down that starts
 * again from page one. The row test lays the list out so view holders exist, then taps a quoted
 * and an unquoted customer. The fields are set only by searchFor, so each test calls it before
 * anything else.
 */
package com.belrevik.acn.business.ui.page.search;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.adps.CustomerAdapter;
import com.belrevik.acn.business.ui.page.order.NewOfferOrderActivity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.SearchEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The customer search of SearchActivity against the stand-in server: its paging (SearchPresenter
 * over PageHelper, 15 rows a page) and its rows (CustomerAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchListTest {

    /**
     * Assigned by searchFor and shared by the helpers; null until then.
     */
    private SearchActivity search;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    /**
     * Signs in, opens the search in customer mode and types the keyword. It returns once the first
     * page has filled the adapter, so callers see at least one row.
     */
    private void searchFor(String keyword) throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("type", SearchActivity.SEARCH_TYPE_CUSTOMER);
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        list = search.findViewById(R.id.recyclerView);
        refresh = search.findViewById(R.id.refresh_layout);
        // Typing searches at once, from the first page.
        search.<SearchEditView>findViewById(R.id.searchView).getEditText().setText(keyword);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    /**
     * The cast holds only while the list's adapter is a CustomerAdapter, which customer mode sets.
     */
    private QccSearchEntity.ListBean row(int position) {
        return ((CustomerAdapter) list.getAdapter()).getItem(position);
    }

    /** A finger pulling the list down by 150 dp. */
    private void pullDown() {
        // The distance is scaled by density, so 150 dp is 150 px at density 1.0 and 300 px at 2.0.
        float dy = 150 * search.getResources().getDisplayMetrics().density;
        // All four events share one down time, and their event times step by 10 ms, so the layout
        // reads them as one gesture.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger starts at y 10, moves halfway and then the full distance, and lifts where it
        // stopped. x stays at 20.
        float[] ys = {10, 10 + dy / 2, 10 + dy, 10 + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10L * i, actions[i], 20, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            // Each event goes back to the pool after dispatch and is not touched again.
            event.recycle();
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageAShortPageEndsPagingAndAPullStartsOver() throws Exception {
        // 16 matches make one full page of 15 and a second page of 1.
        searchFor("宁波");   // 16 companies: a full page, then one
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("宁波甬城地产有限公司", row(0).getName());

        // autoLoadMore returns whether it started loading, so true here means paging was still
        // open.
        assertTrue(refresh.autoLoadMore());
        // None means the load finished; the row count is read only after that.
        idleUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("宁波海鲜楼酒家有限公司", row(15).getName());
        // The second page had 1 row, fewer than 15, so no further load is started.
        assertFalse("a short page ends paging", refresh.autoLoadMore());

        pullDown();
        // The pull is seen at once: the state is Refreshing straight after the synthetic gesture,
        // before any idling.
        assertEquals(RefreshState.Refreshing, refresh.getState());
        idleUntil(() -> refresh.getState() == RefreshState.None);
        // A refresh replaces the list with page one, so the count drops from 16 back to 15.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("宁波甬城地产有限公司", row(0).getName());
        assertTrue("a pull turns paging back on", refresh.autoLoadMore());
        // Waits for the load just started, so the test does not end mid-request.
        idleUntil(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void rowsMarkQuotedCustomersAndATapOnAFreeOneOpensANewQuotation() throws Exception {
        // Started activities are read from the application's shadow, not the activity's.
        Application app = RuntimeEnvironment.getApplication();
        searchFor("杭州");   // 云帆, 绿茶, 宜居 (quoted: sheet 801), 启明
        // The list is measured and laid out so view holders for positions 0 and 2 are bound;
        // without a layout pass findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View free = list.findViewHolderForAdapterPosition(0).itemView;
        View quoted = list.findViewHolderForAdapterPosition(2).itemView;

        assertEquals("杭州云帆科技有限公司", free.<TextView>findViewById(R.id.customer_name).getText().toString());
        assertEquals(View.GONE, free.findViewById(R.id.has_offer).getVisibility());
        assertEquals("杭州宜居家居有限公司", quoted.<TextView>findViewById(R.id.customer_name).getText().toString());
        assertEquals(View.VISIBLE, quoted.findViewById(R.id.has_offer).getVisibility());

        // Tapping a quoted customer keeps the search open and starts nothing.
        quoted.performClick();
        assertFalse(search.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Tapping a free one finishes the search and hands the row itself, as a Serializable, to
        // the new quotation.
        free.performClick();
        assertTrue(search.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewOfferOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("杭州云帆科技有限公司", ((QccSearchEntity.ListBean) started.getSerializableExtra("data")).getName());
    }
}
