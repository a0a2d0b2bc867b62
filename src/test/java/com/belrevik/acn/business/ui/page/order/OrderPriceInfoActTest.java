/*
 * Robolectric test of the standard combo's price screen. It opens the screen with a CreateOrderPar
 * in the "data" extra and a putCycle, and checks the points and amount shown. It then checks that
 * the next button starts the start-date screen with putCycle unchanged and the same combo id in
 * the forwarded JSON.
 */
package com.belrevik.acn.business.ui.page.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/** A standard combo's price and points, then on to its schedule with the same order. */
@RunWith(RobolectricTestRunner.class)
public class OrderPriceInfoActTest {

    @Test
    public void theComboPriceLeadsToItsSchedule() {
        // Only the combo, points and amount are set; every other order field stays at its default.
        CreateOrderPar par = new CreateOrderPar();
        par.setProductComboId(2001);
        par.setPurchasePoint(50);
        par.setSignAmount(new BigDecimal("12800"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPriceInfoAct.class)
                .putExtra("data", new Gson().toJson(par)).putExtra("putCycle", "1111");
        OrderPriceInfoAct act = Robolectric.buildActivity(OrderPriceInfoAct.class, intent).setup().get();

        assertEquals("50", ((TextView) act.findViewById(R.id.standardPointNoTv)).getText().toString());
        // The amount is shown with two decimals, so 12800 becomes 12800.00.
        assertEquals("12800.00", ((TextView) act.findViewById(R.id.standardAmountTv)).getText().toString());

        act.findViewById(R.id.priceNextBtn).performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderOnTheDateAct.class.getName(), next.getComponent().getClassName());
        assertEquals("1111", next.getStringExtra("putCycle"));
        // getProductComboId returns a boxed value, so it is unboxed before being compared with the
        // int 2001.
        assertEquals(2001, new Gson().fromJson(next.getStringExtra("data"), CreateOrderPar.class).getProductComboId().intValue());
    }
}
