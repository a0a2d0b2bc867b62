/*
 * Drives the customer-info screen, opened from a quotation, through its industry picker. After
 * signing in, the test waits for the screen to fill the industry text and opens the picker with a
 * click. It checks the wheel's item count and starting position, picks another entry and sees the
 * text change. A second opening must start at the new pick. Pressing next must then carry the
 * picked entry's code in the order JSON handed to the next screen.
 */
package com.belrevik.common.utils;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.order.BusinessCustomerInfoAct;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The industry picker opens on the industry shown, writes the one picked and hands its code on. */
@RunWith(RobolectricTestRunner.class)
public class PickerViewUtilTest {

    @Test
    public void theIndustryPickerStartsAtTheShownIndustryAndHandsOnThePickedCode() throws Exception {
        signIn("13800000001");
        Intent fromQuotation = new Intent(RuntimeEnvironment.getApplication(), BusinessCustomerInfoAct.class).putExtra("priceSheetId", "801");
        BusinessCustomerInfoAct activity = Robolectric.buildActivity(BusinessCustomerInfoAct.class, fromQuotation).setup().get();
        TextView industry = activity.findViewById(R.id.customIndustryTv);
        // The industry text is filled only after the screen's requests answer, so the looper runs
        // until it is non-empty.
        idleUntil(() -> industry.length() > 0);
        assertEquals("家居建材", industry.getText().toString());

        industry.performClick();
        idleUntil(PickerDialogs::showing);
        assertEquals(6, PickerDialogs.wheel().getItemsCount());
        // The shown industry is the last of six entries, so the wheel opens at index 5.
        assertEquals(5, PickerDialogs.wheel().getCurrentItem());
        // choose turns the wheel to index 2 and presses confirm, and the text then shows the third
        // entry.
        PickerDialogs.choose(2);
        assertEquals("教育培训", industry.getText().toString());

        industry.performClick();
        idleUntil(PickerDialogs::showing);
        // The reopened wheel starts where the last pick left it, not at the entry first shown.
        assertEquals(2, PickerDialogs.wheel().getCurrentItem());
        PickerDialogs.choose(2);

        ((EditText) activity.findViewById(R.id.emilEt)).setText("he@yiju.example");
        ((EditText) activity.findViewById(R.id.addressEt)).setText("杭州市拱墅区莫干山路1号");
        // The email and address are filled first so the next step goes ahead and starts the next
        // screen.
        activity.findViewById(R.id.nextStepBtn).performClick();
        // The next screen receives the order as Gson JSON in the "data" extra, and the test parses
        // it back to read the industry code.
        CreateOrderPar order = new Gson().fromJson(shadowOf(activity).getNextStartedActivity().getStringExtra("data"), CreateOrderPar.class);
        assertEquals("dic-industry-003", order.getIndustry());
    }
}
