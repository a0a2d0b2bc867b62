/*
 * Opens the contract screen with a contract URL and an order id. It checks that the web view loads
 * that URL and that the send button shares the same link through WeChat. It then checks that the
 * detail button opens payment for the same order.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.WeChatApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The custom e-contract shown, its link sent by WeChat, then the order's payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderContractActTest {

    @Test
    public void theContractIsShownSentAndLeadsToPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeChatApp.install();
        signIn("13800000001");
        String url = "https://res-cloud.example/acn/#/ACN/contract?orderId=903";
        Intent intent = new Intent(app, OrderContractAct.class).putExtra("url", url).putExtra("id", 903);
        OrderContractAct act = Robolectric.buildActivity(OrderContractAct.class, intent).setup().get();

        // Checked without any wait: the page has already loaded the passed URL by the end of
        // setup.
        assertEquals(url, shadowOf((WebView) act.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, act.findViewById(R.id.customLayoutPre).getVisibility());

        act.findViewById(R.id.submitContractBtn).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        // The share leaves for the WeChat package, and its request is rebuilt from the intent's
        // extras to read the link.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(share.getExtras());
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        act.findViewById(R.id.viewDetailBtn).performClick();
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderConfirmationAct.class.getName(), pay.getComponent().getClassName());
        // The order id is passed on as the int extra "id"; the -1 default means a missing extra
        // fails, so 903 proves it came through.
        assertEquals(903, pay.getIntExtra("id", -1));
    }
}
