/*
 * Opens the payment screen for order 902 and checks the amount and payee it fills in. It then
 * checks each action on the screen: copying the account to the clipboard, forwarding a pay request
 * through WeChat, calling customer service and going home. The SIM state and the call permission
 * are set before the activity is built, so the call button results in a call intent.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.WeChatApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payee account of an order awaiting payment: copy it, forward the pay request, call service, go home. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationActTest {

    /**
     * Reads a TextView's current text by id; it serves both the wait and the assertions.
     */
    private static String text(OrderConfirmationAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void thePayeeIsShownCopiedForwardedAndCalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeChatApp.install();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        signIn("13800000001");
        // The order id goes in as the int extra "id".
        Intent intent = new Intent(app, OrderConfirmationAct.class).putExtra("id", 902);
        OrderConfirmationAct act = Robolectric.buildActivity(OrderConfirmationAct.class, intent).setup().get();
        // The layout's own text stands there until the order's amount replaces it.
        idleUntil(() -> text(act, R.id.amountTV).startsWith("¥"));

        assertEquals(View.VISIBLE, act.findViewById(R.id.customConfirmLayout).getVisibility());
        // The amount is shown with a ¥ prefix and two decimals.
        assertEquals("¥56000.00", text(act, R.id.amountTV));
        assertEquals("杭州拼媒广告有限公司", text(act, R.id.payeeTv));
        assertEquals("中国工商银行", text(act, R.id.bankNameTv));

        act.findViewById(R.id.copyNameTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip joins the copy button's own text, a space and the account number grouped in
        // fours, so a change to the button's label also changes the expected clip.
        assertEquals(text(act, R.id.copyNameTv) + " 3301 0400 0012 3456 789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.forwardingPayBtn).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        // The WeChat request is rebuilt from the started intent's extras, so its title and
        // description can be read.
        SendMessageToWX.Req req = new SendMessageToWX.Req(share.getExtras());
        assertEquals("Hi，您有一笔待支付的订单", req.message.title);
        assertEquals("投放单详情", req.message.description);

        act.findViewById(R.id.customerServiceTv).performClick();
        // The call intent appears only after a wait; peekNextStartedActivity leaves it in place
        // for getNextStartedActivity to take.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent call = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is dialled directly with ACTION_CALL rather than opened in a dialer.
        assertEquals("tel:400-820-1234", call.getDataString());

        act.findViewById(R.id.backToHomeBtn).performClick();
        assertTrue(act.isFinishing());
    }
}
