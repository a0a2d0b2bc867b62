/*
 * Covers the quotation form. It is opened the way the hub opens it, with a customer-search row
 * passed through the ARouter route, so the company name and city arrive prefilled. One case fills
 * the remaining fields, submits, and reads the stored quotation back from the server by the id the
 * detail page is started with. The other signs in a second user and checks that a discount under
 * that user's minimum is refused with a toast and nothing stored, while the minimum itself is
 * accepted.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.R;
import com.belrevik.common.utils.PickerDialogs;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalEditTextLabelLineView;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalTextLabelLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Applying for a quotation for a customer picked in the search, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class NewOfferOrderActivityTest {

    /** Opens the form as the order hub does after a customer search: the route with the picked row. */
    private static NewOfferOrderActivity openFor(String company) throws Exception {
        // Runs the customer search for page 1, 15 per page, and takes its first row. await blocks
        // until the call answers, so a search with no hits fails here with an index error.
        QccSearchEntity.ListBean row = await(CommApi.instance().qccSearchV2(company, 1, 15)).getList().get(0);
        Application app = RuntimeEnvironment.getApplication();
        // The row travels as the serializable "data" extra; the started intent is taken back from
        // the application shadow, since Robolectric records it rather than launching it.
        ARouter.getInstance().build("/business/NewOfferOrder").withSerializable("data", row).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(NewOfferOrderActivity.class, intent).setup().get();
    }

    /**
     * Writes into the edit field inside the labelled line view; as the enabled checks below show,
     * the submit button follows these edits.
     */
    private static void type(NewOfferOrderActivity activity, int id, String text) {
        ((NormalEditTextLabelLineView) activity.findViewById(id)).getLabelContent().setText(text);
    }

    @Test
    public void aQuotationIsSubmittedAndItsDetailOpens() throws Exception {
        signIn("13800000001");
        NewOfferOrderActivity activity = openFor("云帆");
        NormalTextLabelLineView industry = activity.findViewById(R.id.customer_industry);
        assertEquals("杭州云帆科技有限公司", ((NormalTextLabelLineView) activity.findViewById(R.id.customer_name)).getDescription());
        assertEquals("杭州市", ((NormalTextLabelLineView) activity.findViewById(R.id.contract_city)).getDescription());

        industry.performClick();
        // The picker dialog appears only after a wait. choose(1) takes the second entry, 汽车, which
        // is stored as dic-industry-002.
        idleUntil(() -> PickerDialogs.showing());
        PickerDialogs.choose(1);
        assertEquals("汽车", industry.getDescription());
        type(activity, R.id.contact_name, "吴经理");
        type(activity, R.id.contact_phone, "13712345678");
        type(activity, R.id.contract_price, "1.15");
        // Submit stays disabled until every field is filled; the discount is the last one still
        // empty at this point.
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        type(activity, R.id.contract_ratio, "8");
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
        activity.findViewById(R.id.submit).performClick();
        // The form finishes only after the submit answers, so the test polls isFinishing before
        // looking for the next screen.
        idleUntil(activity::isFinishing);

        Intent detail = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page's "priceSheetId" extra is the new quotation's id; fetching it shows what
        // the server actually stored.
        OfferOrderData stored = await(CommApi.instance().getOfferOrderDetail(detail.getStringExtra("priceSheetId")));
        assertEquals("杭州云帆科技有限公司", stored.getCustomerName());
        assertEquals("91330106MA2H3K8L1X", stored.getSocialCreditCode());
        assertEquals("dic-industry-002", stored.getIndustry());
        // The price is entered in ten-thousands: 1.15 × 10000 is stored as 11500.00 with two
        // decimals, while the discount 8 is stored as typed.
        assertEquals("11500.00", stored.getPredictContractAmount());
        assertEquals("8", stored.getPredictContractDiscount());
        // The city is stored as the code 330100, while the form showed the name 杭州市.
        assertEquals("330100", stored.getPredictCity());
    }

    @Test
    public void theDiscountMayNotGoBelowTheSignDiscountSavedAtLogin() throws Exception {
        // The second user's minimum discount is 0.6, and the discount field's title states it.
        signIn("13800000002");
        NewOfferOrderActivity activity = openFor("绿茶");
        assertTrue(((TextView) activity.findViewById(R.id.contract_ratio).findViewById(R.id.utils_label_title)).getText().toString().contains("折扣不得低于0.6折"));
        type(activity, R.id.contact_name, "陈经理");
        type(activity, R.id.contact_phone, "13700001111");
        type(activity, R.id.contract_price, "5");
        type(activity, R.id.contract_ratio, "0.59");

        // 0.59 is under 0.6, so submit only shows the toast, and the server's quotation list is
        // still empty afterwards.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("折扣不得低于0.6", ShadowToast.getTextOfLatestToast());
        assertTrue(await(CommApi.instance().getOfferOrder()).getItems().isEmpty());

        // Exactly 0.6 is accepted, so the bound is inclusive; the stored discount keeps the typed
        // text "0.6".
        type(activity, R.id.contract_ratio, "0.6");
        activity.findViewById(R.id.submit).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("0.6", await(CommApi.instance().getOfferOrder()).getItems().get(0).getPredictContractDiscount());
    }
}
