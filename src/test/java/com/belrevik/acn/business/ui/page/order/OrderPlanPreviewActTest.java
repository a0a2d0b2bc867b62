/*
 * Robolectric test of the custom-plan preview. It opens the screen with OrderTests.customOrder()
 * serialised into the "plan" extra, waits for the single plan row, and checks its title, dates,
 * spec and points along with the gift points, price and two discount figures. It then checks that
 * sharing starts an activity in the WeChat package, and that signing passes the same order as JSON
 * under "order" to the contract choice screen.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.WeChatApp;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A custom plan as ordered, shared to the customer in WeChat, then on to its contract. */
@RunWith(RobolectricTestRunner.class)
public class OrderPlanPreviewActTest {

    /**
     * Reads the text of the TextView with this id under the given root, which may be a row or the
     * window's decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrderedPlanIsShownSharedAndContracted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Called before the screen is built and before the share click, whose started intent is
        // expected to target the WeChat package.
        WeChatApp.install();
        signIn("13800000001");
        CreateOrderPar order = OrderTests.customOrder();
        Intent intent = new Intent(app, OrderPlanPreviewAct.class).putExtra("plan", new Gson().toJson(order));
        OrderPlanPreviewAct act = Robolectric.buildActivity(OrderPlanPreviewAct.class, intent).setup().get();
        RecyclerView plans = act.findViewById(R.id.previewRv);
        // Rows are bound asynchronously, so the test idles until exactly one row is attached.
        idleUntil(() -> plans.getChildCount() == 1);

        View plan = plans.getChildAt(0);
        assertEquals("投放计划1", text(plan, R.id.itemPreTitleTv));
        // These exact strings follow from the fields of the customOrder fixture, so changing that
        // fixture changes them.
        assertEquals("2026.12.19-2027.01.15(共4周)", text(plan, R.id.itemPreTimeTv));
        assertEquals("15秒300次｜已选10点位", text(plan, R.id.itemPrePointTv));
        assertEquals("5", text(act.getWindow().getDecorView(), R.id.givingPointTv));
        assertEquals("¥ 3600.00", text(act.getWindow().getDecorView(), R.id.productPriceTv));
        // Read as tenths: 3600 against a 4000 list price gives 9.00, and against 4500 with gift
        // points gives 8.00, the same figures OrderPutpackageActTest works out.
        assertEquals("9.00折", text(act.getWindow().getDecorView(), R.id.previewCashDiscountTv));
        assertEquals("8.00折", text(act.getWindow().getDecorView(), R.id.previewComprehensiveTv));

        act.findViewById(R.id.shareBtn).performClick();
        // The share intent is read from the application's shadow, not the activity's, because that
        // is where the test expects it to be recorded.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());

        act.findViewById(R.id.signContractBtn).performClick();
        Intent contract = shadowOf(act).getNextStartedActivity();
        assertEquals(ContractDialogSelectAct.class.getName(), contract.getComponent().getClassName());
        // The contract screen receives the whole order, so both the id and the first plan's spec
        // name must survive the JSON round trip.
        CreateOrderPar handed = new Gson().fromJson(contract.getStringExtra("order"), CreateOrderPar.class);
        assertEquals(order.getOrderId(), handed.getOrderId());
        assertEquals("15秒300次", handed.getPutPlans().get(0).getAdsSpecName());
    }
}
