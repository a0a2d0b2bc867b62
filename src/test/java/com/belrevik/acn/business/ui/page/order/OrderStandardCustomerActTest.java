/*
 * Robolectric tests of the customer step of a standard-product order. openFromHub walks the order
 * hub: it waits for three products, picks the second, waits for its single spec, and follows the
 * next-step intent into a real OrderStandardCustomerAct. pickCustomer opens the customer search
 * for a result, searches by key, clicks the single hit, replays the result, then waits until no
 * dialog is showing. The tests cover refusing to go on without a customer, a directory customer
 * carried to the price screen with its last order's details, and a customer under review submitted
 * with its licence after checks on industry and mobile number.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.common.utils.PickerDialogs;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.LatestOrderBean;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderLatestEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.AddSpecialCustomer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;

/** The customer of a standard-product order, picked in the customer search. */
@RunWith(RobolectricTestRunner.class)
public class OrderStandardCustomerActTest {

    /** The customer step as the order hub opens it for the frame-poster package (combo 2003). */
    private static OrderStandardCustomerAct openFromHub() {
        NewOrderActivity hub = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        RecyclerView products = hub.findViewById(R.id.productRecyclerView);
        RecyclerView specs = hub.findViewById(R.id.specificationsRecyclerView);
        // Products and specs load asynchronously, so each list is awaited before its row is
        // clicked; index 1 is the second of the three products.
        idleUntil(() -> products.getChildCount() == 3);
        products.getChildAt(1).performClick();
        idleUntil(() -> specs.getChildCount() == 1);
        specs.getChildAt(0).performClick();
        hub.findViewById(R.id.nextStepBtn).performClick();
        // The hub's next-step intent is used as it is, so the customer screen receives exactly
        // what the hub sends.
        return Robolectric.buildActivity(OrderStandardCustomerAct.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    /** Picks the customer through the customer search the screen opens. */
    private static void pickCustomer(OrderStandardCustomerAct activity, String key) {
        activity.findViewById(R.id.selectCustomLl).performClick();
        // The search is started for a result, so its intent comes from the for-result queue.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        SearchCustomerAct customers = Robolectric.buildActivity(SearchCustomerAct.class, search).setup().get();
        EditText box = customers.findViewById(R.id.customSearchEt);
        box.setText(key);
        // The search runs on the keyboard's search action, not on a text change.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = customers.findViewById(R.id.customSearchRv);
        // The key must match exactly one customer for the row count to reach one.
        idleUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // Robolectric does not deliver results between activities by itself, so the search's
        // result is handed back by hand.
        shadowOf(activity).receiveResult(search, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // the customer's last order is in
    }

    /**
     * Reads the text of the view by id; EditText fields work too, since they are TextViews.
     */
    private static String text(OrderStandardCustomerAct activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void noCustomerChosenIsRefused() throws Exception {
        signIn("13800000001");
        OrderStandardCustomerAct activity = openFromHub();
        activity.findViewById(R.id.nextStepBtn).performClick();
        // Without a customer the screen shows a toast and starts nothing, so
        // getNextStartedActivity returns null.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDirectoryCustomerGoesOnToThePriceWithTheLastOrdersDetails() throws Exception {
        signIn("13800000001");
        OrderStandardCustomerAct activity = openFromHub();
        pickCustomer(activity, "云帆");
        // The contact field fills in once the last order's details arrive, so the test waits for
        // it.
        idleUntil(() -> text(activity, R.id.contractorTv).length() > 0);
        // The button reads 下一步 for a directory customer, while the customer under review below
        // gets 提交.
        assertEquals("下一步", text(activity, R.id.nextStepBtn));
        assertEquals("xulei@yunfan.example", text(activity, R.id.emilEt));

        activity.findViewById(R.id.nextStepBtn).performClick();
        Intent price = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPriceInfoAct.class.getName(), price.getComponent().getClassName());
        // The price screen receives putCycle as a string extra, "11" for this combo.
        assertEquals("11", price.getStringExtra("putCycle"));
        CreateOrderPar order = new Gson().fromJson(price.getStringExtra("data"), CreateOrderPar.class);
        assertEquals("杭州云帆科技有限公司", order.getCustomerName());
        assertEquals(2003, (int) order.getProductComboId());
        // compareTo is used because BigDecimal.equals also compares scale, so 6800 and 6800.00
        // would not be equal.
        assertEquals(0, new BigDecimal("6800").compareTo(order.getSignAmount()));
        assertEquals(60, (int) order.getPurchasePoint());
        assertEquals("dic-industry-003", order.getIndustry());
    }

    @Test
    public void aCustomerUnderReviewIsOrderedAtOnceWithItsLicence() throws Exception {
        signIn("13800000001");
        AddSpecialCustomer special = new AddSpecialCustomer();
        special.setName("宁波海曙明远贸易有限公司");
        special.setSocialCreditCode("91330203MA2CJ9QX7T");
        special.setBrandName("明远");
        AddSpecialCustomer.LicenseImagesBean licence = new AddSpecialCustomer.LicenseImagesBean();
        licence.setAccessoryName("licence.png");
        licence.setAccessoryUrl("upload/1/licence.png");
        special.setLicenseImages(Collections.singletonList(licence));
        // The customer is added through the API before the hub opens, so the search can find it.
        await(CommApi.instance().addSpecialCustomer(special));
        OrderStandardCustomerAct activity = openFromHub();
        pickCustomer(activity, "明远");
        // A customer under review turns the button into a direct submit instead of a step to the
        // price screen.
        assertEquals("提交", text(activity, R.id.nextStepBtn));
        ((EditText) activity.findViewById(R.id.brandNameTv)).setText("明远");
        ((EditText) activity.findViewById(R.id.contractorTv)).setText("周明远");
        ((EditText) activity.findViewById(R.id.mobileTv)).setText("1371234567");
        ((EditText) activity.findViewById(R.id.emilEt)).setText("zhou@mingyuan.example");
        ((EditText) activity.findViewById(R.id.addressEt)).setText("宁波市海曙区中山西路1号");

        activity.findViewById(R.id.nextStepBtn).performClick();
        // Checks run in a fixed order, industry first and then mobile: the 10-digit number is
        // refused, and the 11-digit one typed next is accepted.
        assertEquals("请输入客户行业", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.customIndustryTv).performClick();
        // The industry picker appears asynchronously; choosing item 0 stores dic-industry-001 on
        // the order, as the last check confirms.
        idleUntil(PickerDialogs::showing);
        PickerDialogs.choose(0);
        activity.findViewById(R.id.nextStepBtn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.mobileTv)).setText("13712345678");
        activity.findViewById(R.id.nextStepBtn).performClick();

        View review = activity.findViewById(R.id.auditEmptyView);
        // Submission is asynchronous, and the review view replaces the customer form once it is
        // done.
        idleUntil(() -> review.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.customIncludeLayout).getVisibility());
        assertEquals("客户信息审核中", ((TextView) review.findViewById(R.id.emptyIntrTv)).getText().toString());
        LatestOrderBean byName = new LatestOrderBean();
        byName.setCustomerName("宁波海曙明远贸易有限公司");
        // The saved order is looked up by customer name and must be in the customer-audit process
        // with the one licence image as its only accessory.
        OrderLatestEntity stored = await(CommApi.instance().orderLatest(byName));
        assertEquals("orderCustomerAudit", stored.getProcess());
        assertEquals("dic-industry-001", stored.getIndustry());
        assertEquals(1, stored.getAccessories().size());
    }
}
