/*
 * Robolectric test of the contract status screen. It opens the screen with order id 902 in the
 * intent and checks the title the screen shows. It then clicks the view-details button and checks
 * that the next started activity is the order confirmation page, carrying the same id extra.
 */
package com.belrevik.acn.business.ui.page.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belrevik.acn.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contract status page hands its order on to the payment page. */
@RunWith(RobolectricTestRunner.class)
public class OrderContractStatusActTest {

    @Test
    public void theStatusLeadsToTheOrder() {
        // The id extra is what the screen must pass on unchanged; 902 is read back from the
        // started intent below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderContractStatusAct.class).putExtra("id", 902);
        OrderContractStatusAct act = Robolectric.buildActivity(OrderContractStatusAct.class, intent).setup().get();
        assertEquals("签订合同", ((TextView) act.findViewById(R.id.titleNameTv)).getText().toString());

        act.findViewById(R.id.viewDetailsBtn).performClick();
        // getNextStartedActivity removes the recorded intent from Robolectric's queue, so a second
        // call would return the one after it or null.
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderConfirmationAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(902, pay.getIntExtra("id", -1));
    }
}
