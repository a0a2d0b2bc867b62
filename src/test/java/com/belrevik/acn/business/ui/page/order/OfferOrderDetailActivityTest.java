/*
 * Opens a quotation from the order hub and checks the detail page's web view, its WeChat share and
 * its create-order button. The route intent the hub starts is replayed into the detail activity.
 * The id flows from the hub row into the page URL, the shared link and the next screen's extra,
 * and all three carry 801.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.WeChatApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A quotation opened from the order hub, shared to WeChat, and an order started from it. */
@RunWith(RobolectricTestRunner.class)
public class OfferOrderDetailActivityTest {

    @Test
    public void aQuotationShowsItsPageIsSharedAndStartsAnOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed before the share click, so the share request can be captured and read back
        // with nextShare.
        WeChatApp.install();
        signIn("13800000001");
        NewOrderActivity hub = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        RecyclerView quotations = hub.findViewById(R.id.hasOfferOrderRecyclerView);
        // The first user has one quotation, and its row exists only after the hub's load answers.
        idleUntil(() -> quotations.getChildCount() == 1);
        quotations.getChildAt(0).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();

        OfferOrderDetailActivity activity = Robolectric.buildActivity(OfferOrderDetailActivity.class, route).setup().get();
        WebView page = activity.findViewById(R.id.web_view);
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page URL is built from the quotation's id, 801, and the wait above holds until some
        // URL has been loaded.
        assertEquals("https://res-cloud.example/acn/#/ACN/quotation?quotationId=801", shadowOf(page).getLastLoadedUrl());

        activity.findViewById(R.id.share).performClick();
        SendMessageToWX.Req share = WeChatApp.nextShare();
        assertEquals("https://res-cloud.example/acn/#/ACN/quotation?quotationId=801", ((WXWebpageObject) share.message.mediaObject).webpageUrl);
        // The title is fixed, while the description is the quotation's name as shown in the hub
        // row.
        assertEquals("拼媒报价单", share.message.title);
        assertEquals("杭州宜居家居有限公司报价单", share.message.description);

        activity.findViewById(R.id.createOrder).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessCustomerInfoAct.class.getName(), order.getComponent().getClassName());
        // The order starts at the business customer step, with the quotation id passed as a string
        // extra rather than an int.
        assertEquals("801", order.getStringExtra("priceSheetId"));
    }
}
