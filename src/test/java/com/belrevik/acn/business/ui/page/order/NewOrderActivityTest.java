/*
 * Exercises the order hub, which loads the standard products and the user's quotations when it
 * opens. The first case picks a product and its only specification, then checks that the customer
 * step starts with that combo as JSON. The second signs in a user with no quotations and sees a
 * new quotation allowed. It then creates three quotations through the API and posts the refresh
 * event so the hub reloads. Finally it checks that a further quotation is refused and that the
 * search is told the limit is reached.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity;
import com.google.gson.Gson;
import com.belrevik.acn.business.event.RefreshOfferOrderEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order hub, its standard products and specifications, its quotations and the quotation limit. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderActivityTest {

    /**
     * Builds the hub and waits on both loads; waiting on the products alone would let a case read
     * the quotation block before it is set.
     */
    private static NewOrderActivity open() {
        NewOrderActivity activity = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        RecyclerView products = activity.findViewById(R.id.productRecyclerView);
        RecyclerView quotations = activity.findViewById(R.id.hasOfferOrderRecyclerView);
        View quotationBlock = activity.findViewById(R.id.has_offer_order_container);
        // both requests answered: the products, and the quotations (listed, or their block hidden)
        idleUntil(() -> products.getChildCount() > 0
                && (quotations.getChildCount() > 0 || quotationBlock.getVisibility() == View.GONE));
        return activity;
    }

    @Test
    public void aPickedProductAndSpecificationGoOnToTheCustomerStep() throws Exception {
        signIn("13800000001");
        NewOrderActivity activity = open();

        RecyclerView quotations = activity.findViewById(R.id.hasOfferOrderRecyclerView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.has_offer_order_container).getVisibility());
        assertEquals("杭州宜居家居有限公司报价单", ((TextView) quotations.getChildAt(0).findViewById(R.id.tv_order_name)).getText().toString());
        RecyclerView products = activity.findViewById(R.id.productRecyclerView);
        RecyclerView specs = activity.findViewById(R.id.specificationsRecyclerView);
        // The adapter's count is checked rather than the child count, because it includes every
        // product whether or not its row is laid out.
        assertEquals(3, products.getAdapter().getItemCount());

        // Clicking the second product loads its specifications. The wait expects exactly one row,
        // and clicking that row selects it before next step is pressed.
        products.getChildAt(1).performClick();
        idleUntil(() -> specs.getChildCount() == 1);
        specs.getChildAt(0).performClick();
        activity.findViewById(R.id.nextStepBtn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderStandardCustomerAct.class.getName(), next.getComponent().getClassName());
        // The chosen combo travels as JSON in the "standard" extra; 2003 is the combo id expected
        // for the second product's specification.
        ProductOrderEntity.ProductCombosBean combo = new Gson().fromJson(next.getStringExtra("standard"), ProductOrderEntity.ProductCombosBean.class);
        assertEquals(2003, combo.getProductComboId());
    }

    @Test
    public void aNewQuotationIsAllowedOnlyWhileTheServerAnswersN() throws Exception {
        signIn("13800000002");
        NewOrderActivity activity = open();
        Application app = RuntimeEnvironment.getApplication();
        // The second user starts with no quotations, so the block is hidden and the new-quotation
        // button still opens the form.
        assertEquals(View.GONE, activity.findViewById(R.id.has_offer_order_container).getVisibility());

        activity.findViewById(R.id.new_offer_order).performClick();
        assertEquals(NewOfferOrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        for (String[] c : new String[][]{{"杭州云帆科技有限公司", "91330106MA2H3K8L1X"}, {"台州海滨置业有限公司", "91331002MA2DL8P41H"},
                {"杭州启明教育咨询有限公司", "91330102MA28M5C7XK"}}) {
            // Three quotations are created directly through the API, each with its own company and
            // credit code; the hub does not show them until it reloads.
            await(CommApi.instance().newOfferOrder(c[0], c[1], "品牌", "dic-industry-003", "王先生", "13900000000", "100000", "8", "330100"));
        }
        // Posting on the default EventBus makes the hub reload its list; waiting for three rows
        // confirms the reload happened.
        EventBus.getDefault().post(new RefreshOfferOrderEvent());
        RecyclerView quotations = activity.findViewById(R.id.hasOfferOrderRecyclerView);
        idleUntil(() -> quotations.getChildCount() == 3);

        // After the reload, the button shows the limit toast and starts no activity, which the
        // null next-intent check proves.
        activity.findViewById(R.id.new_offer_order).performClick();
        assertEquals("可提交报价单已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.findViewById(R.id.tv_search).performClick();
        // The search the hub starts carries isLimit true; the default of false is used if the
        // extra is absent, so true proves it was set.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isLimit", false));
    }
}
