/*
 * Drives the product type screen reached through its ARouter route. The product and specification
 * lists must load, and next is refused until a type is chosen. A custom type opens the quotation
 * flow. A standard type needs a product and a specification before it opens the standard customer
 * step with the chosen combo. Intents are taken one by one from the activity's started list, so
 * each assertion reads the start made by the step just before it.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The product type, custom or standard with its package, chosen on the older order entry. */
@RunWith(RobolectricTestRunner.class)
public class BusinessOrderActTest {

    @Test
    public void aCustomProductLeadsToTheQuotationsAndAStandardOneToItsCustomerStep() throws Exception {
        signIn("13800000001");
        ARouter.getInstance().build("/business/BusinessOrderActivity").navigation();
        // Robolectric records the routed start instead of launching it, so the intent is taken
        // from the application and the activity is built from it.
        Intent route = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BusinessOrderAct activity = Robolectric.buildActivity(BusinessOrderAct.class, route).setup().get();
        RecyclerView products = activity.findViewById(R.id.productRv);
        RecyclerView specs = activity.findViewById(R.id.specificationsRv);
        // The first load shows three products and two specifications.
        idleUntil(() -> products.getChildCount() == 3 && specs.getChildCount() == 2);

        activity.findViewById(R.id.nextStepBtn).performClick();
        assertEquals("请选择产品类型", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.customRl).performClick();
        // The custom choice needs no product or specification, and next goes straight to
        // NewOrderActivity.
        activity.findViewById(R.id.nextStepBtn).performClick();
        assertEquals(NewOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.standardRl).performClick();
        products.getChildAt(2).performClick();
        // Choosing the third product reloads the specifications, which shrink to one.
        idleUntil(() -> specs.getChildCount() == 1);
        activity.findViewById(R.id.nextStepBtn).performClick();
        // A product without a specification is refused with its own prompt.
        assertEquals("请选择产品规格～", ShadowToast.getTextOfLatestToast());
        specs.getChildAt(0).performClick();
        activity.findViewById(R.id.nextStepBtn).performClick();
        Intent standard = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderStandardCustomerAct.class.getName(), standard.getComponent().getClassName());
        // The chosen combo travels as JSON in the standard extra; 2004 is expected as the id of
        // the one specification left.
        assertEquals(2004, new Gson().fromJson(standard.getStringExtra("standard"), ProductOrderEntity.ProductCombosBean.class).getProductComboId());
    }
}
