/*
 * Checks the signing-body search on one screen instance. A key with no match shows the empty view,
 * and its button starts the add-customer screen. A matching key then fills the list and hides the
 * empty view. Clicking a row finishes the screen with RESULT_OK and the chosen entry as JSON under
 * "data", decoded with Gson to check its id and name.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signing body searched by name and handed back. */
@RunWith(RobolectricTestRunner.class)
public class SearchSignActTest {

    @Test
    public void aSigningBodyIsFoundAndHandedBack() throws Exception {
        signIn("13800000001");
        SearchSignAct activity = Robolectric.buildActivity(SearchSignAct.class).setup().get();
        EditText box = activity.findViewById(R.id.customSearchEt);
        View empty = activity.findViewById(R.id.searchEmptyView);
        // The no-match search runs first, so the same instance shows the empty view appearing and
        // then being hidden by the next search.
        box.setText("无此签约主体");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.findViewById(R.id.emptyBtn).performClick();
        assertEquals(AddCustomerAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        box.setText("拼媒");
        // The clear icon shows as soon as the box has text, before any search runs.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchClearIv).getVisibility());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.customSearchRv);
        // Three rows are expected. The third is the one picked below, and its id is 3.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("上海拼媒信息技术有限公司", ((TextView) list.getChildAt(2).findViewById(R.id.customer_name)).getText().toString());

        list.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SignResultEntity.ListBean picked = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("data"), SignResultEntity.ListBean.class);
        // The cast makes the call use the int overload of assertEquals.
        assertEquals(3, (int) picked.getSignId());
        assertEquals("上海拼媒信息技术有限公司", picked.getSignName());
    }
}
