/*
 * Checks the order detail screen for orders served to the signed-in user. The helpers open an
 * order by id and wait for its data to load. They then read labels and visibility, and press the
 * bottom button to capture the screen it starts. Each test signs in first, because which orders
 * exist and which process each follows depends on the user. Started activities are consumed as
 * they are read, so each press of the button is checked against the start it caused.
 */
package com.belrevik.acn.business.ui.page.project;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.order.BusinessCustomerInfoAct;
import com.belrevik.acn.business.ui.page.order.NewOfferOrderActivity;
import com.belrevik.acn.business.ui.page.order.OrderConfirmationAct;
import com.belrevik.acn.business.ui.page.order.OrderContractAct;
import com.belrevik.acn.business.ui.page.order.OrderPriceInfoAct;
import com.belrevik.acn.business.ui.page.order.OrderStandardContractAct;
import com.belrevik.acn.business.ui.page.order.OrderStandardCustomerAct;
import com.belrevik.acn.business.ui.page.order.OrderStandardPreviewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An order's detail: what it shows, and the next step its process leads to. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActTest {

    /**
     * Passes the order id as the int extra "id" and runs create, start and resume through setup().
     * It then idles until getMOrderInfo() is non-null. Without that wait every label would still
     * show the layout's defaults.
     */
    private static OrderDetailsAct open(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsAct.class).putExtra("id", orderId);
        OrderDetailsAct act = Robolectric.buildActivity(OrderDetailsAct.class, intent).setup().get();
        idleUntil(() -> act.getMOrderInfo() != null);
        return act;
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView in the activity's layout.
     */
    private static String text(OrderDetailsAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity version, but looks inside one RecyclerView row, so equal ids in
     * different rows stay apart.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE: INVISIBLE and GONE both count as hidden. Only the view's own flag is
     * read, not its parents'.
     */
    private static boolean shown(OrderDetailsAct act, int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks the bottom button and gives the screen it opened (null if none). */
    private static Intent next(OrderDetailsAct act) {
        act.findViewById(R.id.itemDetailBtn).performClick();
        // peekNextStartedActivity waits without consuming; getNextStartedActivity then removes the
        // intent, so a later call to next sees only later starts.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void anOrderAwaitingPaymentShowsItsTermsAndLeadsToThePaymentInformation() throws Exception {
        // The phone number picks the account whose orders the ids below refer to.
        signIn("13800000001");
        OrderDetailsAct act = open(902);

        assertEquals("待付款", text(act, R.id.orderStatusTv));
        assertEquals("定制产品", text(act, R.id.orderTypeTv));
        assertEquals("¥56000.00", text(act, R.id.signAmountTv));
        assertEquals("12", text(act, R.id.givingPointTv));
        assertEquals("7.00折", text(act, R.id.cashDiscountTv));
        assertEquals("6.50折", text(act, R.id.comprehensiveTv));
        assertEquals("林峰", text(act, R.id.signNameTv));
        assertTrue(shown(act, R.id.payInfoTv));
        // The displayed number is "DD", eight digits, the order id and two trailing spaces, e.g.
        // DD + 8 digits + "902  ".
        assertTrue(text(act, R.id.putOrderIdTv).matches("DD\\d{8}902  "));
        RecyclerView plans = act.findViewById(R.id.customRv);
        assertEquals(1, plans.getChildCount());
        // Two dotted yyyy.mm.dd-shaped values joined by a dash; only the shape is checked, not the
        // values.
        assertTrue(text(plans.getChildAt(0), R.id.itemPutTimeTv).matches("\\d{4}\\.\\d{2}\\.\\d{2}-\\d{4}\\.\\d{2}\\.\\d{2}"));
        assertEquals("120个点位/周", text(plans.getChildAt(0), R.id.itemPutPointTv));

        // Clicking the number copies exactly the displayed text, trailing spaces included, as the
        // clip's first item.
        act.findViewById(R.id.putOrderIdTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(act, R.id.putOrderIdTv), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("查看付款信息", ((Button) act.findViewById(R.id.itemDetailBtn)).getText().toString());
        Intent pay = next(act);
        assertEquals(OrderConfirmationAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(902, pay.getIntExtra("id", -1));
        // The payment screen is told an order is standard by the "standard" extra, so its absence
        // marks this custom order.
        assertFalse(pay.hasExtra("standard"));
    }

    @Test
    public void eachProcessHasItsButtonAndItsNextStep() throws Exception {
        // A different account holds orders in each process step checked below.
        signIn("13800000004");

        // For order 916 the bottom bar, both info blocks and the payment link are all hidden, so
        // there is no next step to press.
        OrderDetailsAct audit = open(916);
        assertFalse(shown(audit, R.id.bottomRl));
        assertFalse(shown(audit, R.id.baseInfoLl));
        assertFalse(shown(audit, R.id.detailLl));
        assertFalse(shown(audit, R.id.payInfoTv));

        OrderDetailsAct program = open(922);
        assertEquals("建方案", text(program, R.id.itemDetailBtn));
        assertFalse(shown(program, R.id.baseInfoLl));
        Intent priceInfo = next(program);
        assertEquals(OrderPriceInfoAct.class.getName(), priceInfo.getComponent().getClassName());
        // The cycle is passed as the string "1111", not an int, so getIntExtra would not find it.
        assertEquals("1111", priceInfo.getStringExtra("putCycle"));
        // The extra holds JSON; only the order id inside it is checked, not the whole document.
        assertTrue(priceInfo.getStringExtra("data").contains("\"orderId\":922"));

        OrderDetailsAct standardPeer = open(917);
        assertEquals("转发合同", text(standardPeer, R.id.itemDetailBtn));
        assertEquals("标准产品", text(standardPeer, R.id.orderTypeTv));
        // A standard product hides the cash discount and gift point rows that the custom order in
        // the first test shows.
        assertFalse(shown(standardPeer, R.id.cashDiscountLl));
        assertFalse(shown(standardPeer, R.id.givingPointLl));
        Intent standardContract = next(standardPeer);
        assertEquals(OrderStandardContractAct.class.getName(), standardContract.getComponent().getClassName());
        // The contract page gets a URL whose query ends with this order's id.
        assertTrue(standardContract.getStringExtra("url").endsWith("orderId=917"));

        // A custom order in the same step goes to a different contract screen, which takes the id
        // as an int extra.
        Intent customContract = next(open(918));
        assertEquals(OrderContractAct.class.getName(), customContract.getComponent().getClassName());
        assertEquals(918, customContract.getIntExtra("id", -1));

        OrderDetailsAct standardExpired = open(923);
        assertEquals("重新下单", text(standardExpired, R.id.itemDetailBtn));
        Intent reorder = next(standardExpired);
        assertEquals(OrderStandardCustomerAct.class.getName(), reorder.getComponent().getClassName());
        // Reordering passes the product combo as JSON in "standard"; only its productComboId is
        // checked.
        assertTrue(reorder.getStringExtra("standard").contains("\"productComboId\":2003"));

        OrderDetailsAct ownQuotation = open(921);
        assertEquals("再来一单", text(ownQuotation, R.id.itemDetailBtn));
        Intent customer = next(ownQuotation);
        assertEquals(BusinessCustomerInfoAct.class.getName(), customer.getComponent().getClassName());
        // The price sheet id travels as the string "802".
        assertEquals("802", customer.getStringExtra("priceSheetId"));

        Intent newQuotation = next(open(920));
        assertEquals(NewOfferOrderActivity.class.getName(), newQuotation.getComponent().getClassName());

        OrderDetailsAct othersQuotation = open(919);
        // Clicked directly instead of through next, because next would wait for a start that never
        // comes; the refusal is a toast.
        othersQuotation.findViewById(R.id.itemDetailBtn).performClick();
        assertNull(shadowOf(othersQuotation).getNextStartedActivity());
        assertEquals("客户已被他人报价，暂时无法下单~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStandardOrderAwaitingItsContractGoesToTheStandardPreview() throws Exception {
        signIn("13800000001");
        // 903 belongs to the first account, not the one used for the other process steps.
        Intent preview = next(open(903));

        assertEquals(OrderStandardPreviewAct.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("plan").contains("\"orderId\":903"));
    }
}
