/*
 * Robolectric test of the standard e-contract screen. It opens the screen with a contract page
 * address and order id 901. It checks that the web view loaded exactly that address and that the
 * standard steps layout is shown instead of the custom one. It then checks that submitting starts
 * a WeChat activity, and that viewing details starts the confirmation screen with the id and the
 * standard flag.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The standard e-contract shown with the standard steps, then the order's payment as a standard order. */
@RunWith(RobolectricTestRunner.class)
public class OrderStandardContractActTest {

    @Test
    public void theContractLeadsToAStandardPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed before the submit click, whose started intent is read from the application's
        // shadow and must target the WeChat package.
        WeChatApp.install();
        signIn("13800000001");
        String url = "https://res-cloud.example/acn/#/ACN/contract?orderId=901";
        Intent intent = new Intent(app, OrderStandardContractAct.class).putExtra("url", url).putExtra("id", 901);
        OrderStandardContractAct act = Robolectric.buildActivity(OrderStandardContractAct.class, intent).setup().get();

        // getLastLoadedUrl reports the address passed to loadUrl; Robolectric fetches no page.
        assertEquals(url, shadowOf((WebView) act.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, act.findViewById(R.id.standardLayoutPre).getVisibility());
        // The custom steps layout must be gone, so only the standard steps are visible.
        assertEquals(View.GONE, act.findViewById(R.id.customLayoutPre).getVisibility());

        act.findViewById(R.id.submitContractBtn).performClick();
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        act.findViewById(R.id.viewDetailBtn).performClick();
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderConfirmationAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(901, pay.getIntExtra("id", -1));
        // The standard flag reads false when absent, so true shows that the screen set it.
        assertTrue(pay.getBooleanExtra("standard", false));
    }
}
