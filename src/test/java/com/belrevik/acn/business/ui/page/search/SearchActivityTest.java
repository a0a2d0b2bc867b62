/*
 * Reaches the search screen through its ARouter path with a type, as other screens do, then
 * searches by typing. Typing is enough to start a search; the helper only waits for the expected
 * row count. The tests cover opening an opportunity, a search box that is detached and attached
 * again, and the customer tap that either refuses or opens a quotation form.
 */
package com.belrevik.acn.business.ui.page.search;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.commercial.CommercialDetailAct;
import com.belrevik.acn.business.ui.page.order.NewOfferOrderActivity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.SearchEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search route, for opportunities (type 1) or customers (type 2). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * ARouter starts the activity on the application; the recorded intent is taken and fed to
     * Robolectric. The activity thus gets the route's extras exactly as navigation built them.
     */
    private static SearchActivity open(int type) {
        ARouter.getInstance().build("/business/SearchActivity").withInt("type", type).navigation();
        Intent route = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, route).setup().get();
    }

    /**
     * Waits for an exact child count, so a search already showing that many rows returns at once,
     * even before new results arrive.
     */
    private static RecyclerView search(SearchActivity activity, String key, int rows) {
        ((SearchEditView) activity.findViewById(R.id.searchView)).getEditText().setText(key);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void aFoundOpportunityOpensItsDetail() throws Exception {
        signIn("13800000001");
        SearchActivity activity = open(1);
        RecyclerView list = search(activity, "汽车", 1);
        assertEquals("小鹏汽车体验店", ((TextView) list.getChildAt(0).findViewById(R.id.itemBsTitleTv)).getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommercialDetailAct.class.getName(), detail.getComponent().getClassName());
        // The opportunity id is passed as the string "[402]", brackets included, not as an int.
        assertEquals("[402]", detail.getStringExtra("id"));
    }

    @Test
    public void theSearchBoxStillSearchesAfterItIsShownAgain() throws Exception {
        signIn("13800000001");
        SearchActivity activity = open(1);
        SearchEditView box = activity.findViewById(R.id.searchView);
        // Removing the box and adding it back at the same index detaches and reattaches it; the
        // search after it must still fire.
        ViewGroup parent = (ViewGroup) box.getParent();
        int index = parent.indexOfChild(box);
        parent.removeView(box);
        parent.addView(box, index);

        RecyclerView list = search(activity, "汽车", 1);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void aFoundCustomerOpensTheQuotationFormUnlessAlreadyQuoted() throws Exception {
        signIn("13800000001");
        SearchActivity activity = open(2);
        // The only match here is already quoted, so its tap leaves the screen open.
        RecyclerView list = search(activity, "家居", 1);
        list.getChildAt(0).performClick();
        assertFalse(activity.isFinishing());

        // The list already has one row from the last search, so the count wait passes at once. The
        // name wait below is what makes sure the new result is shown.
        list = search(activity, "云帆", 1);
        // An effectively final copy for the lambda, since list is reassigned above.
        RecyclerView found = list;
        idleUntil(() -> "杭州云帆科技有限公司".equals(((TextView) found.getChildAt(0).findViewById(R.id.customer_name)).getText().toString()));
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        Intent form = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewOfferOrderActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("杭州云帆科技有限公司", ((QccSearchEntity.ListBean) form.getSerializableExtra("data")).getName());
    }
}
