/*
 * Checks that the audit-pending screen, reached through its ARouter path, shows a four-step bar
 * with only the first step highlighted and an empty-state message, and that the empty view's
 * button closes both that screen and the order hub. The user signs in first. The hub is built
 * before navigating so that it exists and can be closed. The route's started intent is then
 * replayed into a real activity.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The audit-pending page, on the first of its four steps. */
@RunWith(RobolectricTestRunner.class)
public class CustomAuditActTest {

    @Test
    public void theAuditPageStandsOnTheCustomerStep() throws Exception {
        signIn("13800000001");
        NewOrderActivity hub = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        ARouter.getInstance().build("/business/CustomAuditAct").navigation();
        // Robolectric records the intent that navigation starts instead of launching it, so the
        // intent is taken from the application shadow and handed to buildActivity, which gives the
        // activity the route's extras.
        Intent route = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CustomAuditAct activity = Robolectric.buildActivity(CustomAuditAct.class, route).setup().get();

        ViewGroup stepView = activity.findViewById(R.id.stepView);
        // The step list is reached by position: the first child of the step view's first child is
        // cast to RecyclerView, so any change to the step view's own layout breaks this cast.
        RecyclerView steps = (RecyclerView) ((ViewGroup) stepView.getChildAt(0)).getChildAt(0);
        // The rows exist only after the list has been laid out, so the loop waits for all four
        // before indexing by position.
        idleUntil(() -> steps.getChildCount() == 4);
        String[] names = {"客户信息", "投放方案", "签订合同", "确认支付"};
        for (int i = 0; i < 4; i++) {
            View step = steps.getChildAt(i);
            TextView name = step.findViewById(R.id.stepNameTv);
            assertEquals(names[i], name.getText().toString());
            assertEquals(String.valueOf(i + 1), ((TextView) step.findViewById(R.id.stepNoTv)).getText().toString());
            // Only index 0 is the current step: name #E60044 with a white number; every other step
            // has a #333333 name and a #8C8C8C number. For i = 2, for example, the number must
            // read "3" in #8C8C8C.
            assertEquals(i == 0 ? Color.parseColor("#E60044") : Color.parseColor("#333333"), name.getCurrentTextColor());
            assertEquals(i == 0 ? Color.WHITE : Color.parseColor("#8C8C8C"), ((TextView) step.findViewById(R.id.stepNoTv)).getCurrentTextColor());
        }
        View empty = activity.findViewById(R.id.auditEmptyView);
        assertEquals("客户信息审核中", ((TextView) empty.findViewById(R.id.emptyIntrTv)).getText().toString());

        // One click must finish two activities, the audit page and the hub built earlier, which is
        // why the hub was set up before the route.
        empty.findViewById(R.id.emptyBtn).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(hub.isFinishing());
    }
}
