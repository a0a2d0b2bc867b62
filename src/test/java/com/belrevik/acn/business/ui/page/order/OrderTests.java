/*
 * Submits order requests through the client API with the same fields the ordering screens fill in,
 * so other tests can start from an order that already exists. Each public builder sets its
 * product-specific fields and put plans. It then calls place, which adds the shared customer and
 * signing fields, waits for createOrder, and stores the returned order id on the same request.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** What the ordering tests start from: orders placed as the order screens place them. */
final class OrderTests {

    private OrderTests() {
    }

    /**
     * Fills one put plan from its arguments. The standard order passes null for both spec fields
     * and 0 points, so only its dates carry values.
     */
    private static CreateOrderPar.PutPlansBean plan(String spec, String specName, String start, String end, int points) {
        CreateOrderPar.PutPlansBean plan = new CreateOrderPar.PutPlansBean();
        plan.setAdsSpec(spec);
        plan.setAdsSpecName(specName);
        plan.setStartTime(start);
        plan.setEndTime(end);
        plan.setPurchasePoint(points);
        return plan;
    }

    /**
     * Changes and returns the caller's own request object. The order id comes from the awaited
     * createOrder result, so place sets it only after that call has returned.
     */
    private static CreateOrderPar place(CreateOrderPar par) throws Exception {
        par.setCustomerName("杭州某某科技有限公司");
        par.setSignName("杭州拼媒广告有限公司");
        par.setExistQccFlag(true);
        par.setOrderId(await(CommApi.instance().createOrder(par)));
        return par;
    }

    /** A custom plan as OrderPutpackageAct orders it: 4 weeks of 10 points at 3600 with 5 gift points. */
    static CreateOrderPar customOrder() throws Exception {
        CreateOrderPar par = new CreateOrderPar();
        // Product type 1 goes with an explicit spec on the plan and an order-level purchase point
        // equal to the plan's 10. The standard order below uses type 0 with a combo id instead.
        par.setProductType(1);
        List<CreateOrderPar.PutPlansBean> plans = new ArrayList<>();
        plans.add(plan("dic-advertisement-spec-002", "15秒300次", "2026-12-19", "2027-01-15", 10));
        par.setPutPlans(plans);
        par.setSignAmount(new BigDecimal("3600"));
        par.setPresentedPoint(5);
        par.setPurchasePoint(10);
        par.setCashDiscount(new BigDecimal("0.9"));
        par.setSynthesisDiscount(new BigDecimal("0.8"));
        return place(par);
    }

    /** Combo 2001 as OrderOnTheDateAct orders it: two booked weeks. */
    static CreateOrderPar standardOrder() throws Exception {
        CreateOrderPar par = new CreateOrderPar();
        par.setProductType(0);
        par.setProductComboId(2001);
        List<CreateOrderPar.PutPlansBean> plans = new ArrayList<>();
        plans.add(plan(null, null, "2026-12-19", "2026-12-25", 0));
        plans.add(plan(null, null, "2027-01-02", "2027-01-08", 0));
        par.setPutPlans(plans);
        par.setSignAmount(new BigDecimal("12800"));
        par.setPurchasePoint(50);
        return place(par);
    }
}
