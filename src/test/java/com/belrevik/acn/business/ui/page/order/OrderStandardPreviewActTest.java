/*
 * Robolectric test of the standard plan preview. It opens the screen with
 * OrderTests.standardOrder() in the "plan" extra and checks the total points, the amount and the
 * second week row. It then checks that sharing starts a WeChat activity, and that signing, after
 * an asynchronous call, starts the contract screen with the order's contract address and id while
 * the saved order's status changes.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.WeChatApp;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A standard plan as ordered, shared in WeChat, then signed: the e-contract is sent and shown. */
@RunWith(RobolectricTestRunner.class)
public class OrderStandardPreviewActTest {

    @Test
    public void theComboPlanIsShownSharedAndSigned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeChatApp.install();
        signIn("13800000001");
        // The expected points, amount and week dates below all follow from this fixture's fields.
        CreateOrderPar order = OrderTests.standardOrder();
        Intent intent = new Intent(app, OrderStandardPreviewAct.class).putExtra("plan", new Gson().toJson(order));
        OrderStandardPreviewAct act = Robolectric.buildActivity(OrderStandardPreviewAct.class, intent).setup().get();

        assertEquals("50", ((TextView) act.findViewById(R.id.totlePointTv)).getText().toString());
        assertEquals("¥12800.00", ((TextView) act.findViewById(R.id.productAmountTv)).getText().toString());
        RecyclerView weeks = act.findViewById(R.id.previewRv);
        // Both week rows are laid out by the end of setup, since the count is checked without
        // idling.
        assertEquals(2, weeks.getChildCount());
        // The second row spans its start to six days later, in the same format as the start-date
        // screen.
        assertEquals("2027.01.02 - 2027.01.08（共1周）",
                ((TextView) weeks.getChildAt(1).findViewById(R.id.cycleTimeTv)).getText().toString().trim());

        act.findViewById(R.id.stardartShareBtn).performClick();
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        act.findViewById(R.id.signContractBtn).performClick();
        // Signing waits on a call before starting the contract screen, hence the idleUntil.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent contract = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderStandardContractAct.class.getName(), contract.getComponent().getClassName());
        // The contract address ends with the order id, so it is built for each order.
        assertEquals("https://res-cloud.example/acn/#/ACN/contract?orderId=" + order.getOrderId(), contract.getStringExtra("url"));
        assertEquals(order.getOrderId().intValue(), contract.getIntExtra("id", -1));
        // Signing also changes the saved status, which is read back through the API.
        assertEquals("待转发合同", await(CommApi.instance().orderDetail(order.getOrderId())).getOrderStatus());
    }
}
