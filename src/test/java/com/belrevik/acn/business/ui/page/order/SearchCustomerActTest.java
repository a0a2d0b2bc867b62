/*
 * Drives the customer search screen under Robolectric with a signed-in account. Each test types a
 * key, fires the keyboard search action and waits for the result list. It then clicks rows and
 * checks the result intent, the latest toast or the next started activity. The isLimit and
 * isStandard extras decide which picks the screen refuses. History is checked by opening a second
 * instance after a successful pick.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.AddSpecialCustomer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The enterprise customer search, its history, adding a customer none is found for, and the picks it refuses. */
@RunWith(RobolectricTestRunner.class)
public class SearchCustomerActTest {

    /**
     * Runs the activity through setup, so its views exist before the test touches them. Both flags
     * go in as boolean extras.
     */
    private static SearchCustomerAct open(boolean isLimit, boolean isStandard) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCustomerAct.class)
                .putExtra("isLimit", isLimit).putExtra("isStandard", isStandard);
        return Robolectric.buildActivity(SearchCustomerAct.class, intent).setup().get();
    }

    /**
     * Starts the search through onEditorAction, as the keyboard would. The wait needs both the
     * laid-out children and the adapter count to equal rows, because the adapter can hold the
     * results before the RecyclerView has laid them out.
     */
    private static RecyclerView search(SearchCustomerAct activity, String key, int rows) {
        EditText box = activity.findViewById(R.id.customSearchEt);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.customSearchRv);
        idleUntil(() -> list.getChildCount() == rows && activity.getMAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Reads only rows that are currently laid out, so it returns what the list shows rather than
     * everything the adapter holds.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.customer_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void aFoundCustomerIsHandedBackAndTheKeyJoinsTheHistory() throws Exception {
        signIn("13800000001");
        SearchCustomerAct activity = open(false, false);
        // With no earlier pick, the history panel starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.csl_history).getVisibility());

        RecyclerView list = search(activity, "云帆", 1);
        assertEquals(View.GONE, activity.findViewById(R.id.searchEmptyView).getVisibility());
        list.getChildAt(0).performClick();

        // A pick finishes the screen with RESULT_OK and the chosen entry as JSON in the "data"
        // extra, decoded here with Gson.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        QccSearchEntity.ListBean picked = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("data"), QccSearchEntity.ListBean.class);
        assertEquals("91330106MA2H3K8L1X", picked.getCreditCode());
        assertEquals("教育培训", picked.getIndustryName());

        // A fresh instance shows the key saved by the pick above. Clicking that history entry runs
        // the same search again and gives the same single row.
        SearchCustomerAct again = open(false, false);
        assertEquals(View.VISIBLE, again.findViewById(R.id.csl_history).getVisibility());
        RecyclerView history = again.findViewById(R.id.customerHistoryRv);
        idleUntil(() -> history.getChildCount() == 1);
        history.getChildAt(0).performClick();
        RecyclerView list2 = again.findViewById(R.id.customSearchRv);
        idleUntil(() -> list2.getChildCount() == 1);
        assertEquals("杭州云帆科技有限公司", names(list2).get(0));
    }

    @Test
    public void noCustomerFoundOffersToAddOne() throws Exception {
        signIn("13800000001");
        // isLimit is true here only so the test can check that the add-customer screen receives
        // it.
        SearchCustomerAct activity = open(true, false);
        EditText box = activity.findViewById(R.id.customSearchEt);
        box.setText("无此客户");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = activity.findViewById(R.id.searchEmptyView);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        // The results layout is hidden while the empty view is showing.
        assertEquals(View.GONE, activity.findViewById(R.id.searchSLayut).getVisibility());

        assertEquals("新增客户", ((TextView) empty.findViewById(R.id.emptyBtn)).getText().toString());
        empty.findViewById(R.id.emptyBtn).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCustomerAct.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("isLimit", false));
    }

    @Test
    public void quotedOrReviewedCustomersAndTheLimitBlockAPick() throws Exception {
        signIn("13800000001");
        // Registers a customer that is pending review before searching, so the result list
        // includes it with the pending label in the first row.
        AddSpecialCustomer pending = new AddSpecialCustomer();
        pending.setName("杭州启明教育咨询有限公司");
        pending.setSocialCreditCode("91330102MA28M5C7XK");
        await(CommApi.instance().addSpecialCustomer(pending));

        SearchCustomerAct activity = open(false, false);
        RecyclerView list = search(activity, "杭州", 4);
        // The full list is asserted so the order is pinned: the pending entry comes first and the
        // already-quoted one second.
        assertEquals(List.of("杭州启明教育咨询有限公司", "杭州宜居家居有限公司", "杭州云帆科技有限公司", "杭州绿茶餐饮管理有限公司"), names(list));
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.has_offer)).getText().toString());
        assertEquals("已被报价", ((TextView) list.getChildAt(1).findViewById(R.id.has_offer)).getText().toString());

        // Both refused picks only show a toast. The assertFalse after them checks the screen
        // stayed open.
        list.getChildAt(0).performClick();
        assertEquals("该客户正在审核中", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).performClick();
        assertEquals("该客户已被报价", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With isLimit set, even a customer that has no flag is refused, with the limit toast.
        SearchCustomerAct limited = open(true, false);
        RecyclerView limitedList = search(limited, "云帆", 1);
        limitedList.getChildAt(0).performClick();
        assertEquals("可提交报价单已达上限", ShadowToast.getTextOfLatestToast());
        assertFalse(limited.isFinishing());

        // With isStandard set, the customer flagged as already quoted in row 1 above can be picked
        // and returns RESULT_OK.
        SearchCustomerAct standard = open(false, true);
        RecyclerView standardList = search(standard, "宜居", 1);
        standardList.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(standard).getResultCode());
    }
}
