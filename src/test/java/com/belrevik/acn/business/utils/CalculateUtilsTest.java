/*
 * Prices put plans with CalculateUtils.getReq, using the price table read from assets, and checks
 * the point total, both discounts, both submit flags and the failure reason. The tests build
 * orders from compact plan strings, pass cash and overall floors of 5.0 and 3.0 in 折, and trace
 * exact boundary amounts. Each plan spans whole weeks counted over both end days, e.g. a 14-day
 * span is two weeks and a 21-day span three.
 */
package com.belrevik.acn.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The put plan pricing OrderPutpackageAct runs on every change: each plan priced by its spec's
 * weekly point price in the asset kanli/control.json, gift points at the "15-300" price, the two
 * discounts rounded half up to three places and held to the user's floors (in 折).
 */
@RunWith(RobolectricTestRunner.class)
public class CalculateUtilsTest {

    /**
     * Read once per test instance from the app's assets through the Robolectric application.
     */
    private final String TABLE = FileUtils.readAssetsFile(RuntimeEnvironment.getApplication(), "kanli/control.json");

    /**
     * Each plan string is "spec start end points" split on single spaces, so spec names must not
     * contain a space and the points must parse as an int.
     */
    private static CreateOrderPar order(String signAmount, int presented, String... plans) {
        List<CreateOrderPar.PutPlansBean> list = new ArrayList<>();
        for (String plan : plans) {
            String[] p = plan.split(" ");
            CreateOrderPar.PutPlansBean bean = new CreateOrderPar.PutPlansBean();
            bean.setAdsSpecName(p[0]);
            bean.setStartTime(p[1]);
            bean.setEndTime(p[2]);
            bean.setPurchasePoint(Integer.parseInt(p[3]));
            list.add(bean);
        }
        CreateOrderPar order = new CreateOrderPar();
        order.setPutPlans(list);
        order.setPresentedPoint(presented);
        order.setSignAmount(new BigDecimal(signAmount));
        return order;
    }

    @Test
    public void everyPlanIsPricedByItsSpecWeeksAndPoints() {
        // 67 x 2 weeks x 5 points + 33 x 3 weeks x 2 points = 868; 3 gift points x 100 = 300
        CreateOrderPar r = CalculateUtils.getReq(order("434", 3,
                "联动-30秒100次 2025-03-01 2025-03-14 5", "10秒150次 2025-03-15 2025-04-04 2"), TABLE, 5.0, 3.0);

        // The purchase total is the plans' points summed: 5 + 2 = 7; gift points are not added.
        assertEquals(7, r.getPurchasePoint().intValue());
        // 434 / 868 = 0.5 exactly equals the 5.0折 floor, and equal passes.
        assertEquals(0.5, r.getCashDiscount().doubleValue(), 1e-9);          // 434 / 868, on the floor
        assertEquals(0.372, r.getSynthesisDiscount().doubleValue(), 1e-9);   // 434 / 1168 = 0.37157
        // Both flags are true and the reason is empty when neither floor is crossed.
        assertTrue(r.getCanSubmit() && r.getCanSubmit2());
        assertEquals("", r.getFailedReason());
    }

    @Test
    public void eachFloorHoldsItsOwnDiscountAfterRounding() {
        String week = "15秒300次 2025-03-01 2025-03-07 10"; // 1000

        // 499.5 / 1000 = 0.4995, which rounds half up at three places to 0.500 and meets the 0.5
        // floor.
        CreateOrderPar halfUp = CalculateUtils.getReq(order("499.5", 0, week), TABLE, 5.0, 3.0);
        assertTrue(halfUp.getCanSubmit2());

        // 499.4 / 1000 = 0.4994 rounds to 0.499, under 0.5: only canSubmit2 fails, and the reason
        // names the cash floor.
        CreateOrderPar cashLow = CalculateUtils.getReq(order("499.4", 0, week), TABLE, 5.0, 3.0);
        assertFalse(cashLow.getCanSubmit2());
        assertTrue(cashLow.getCanSubmit());
        assertEquals("折扣不得低于5.0折", cashLow.getFailedReason());

        // 7 gift points × 100 = 700, so 500 / 1700 = 0.294, under 0.3. The cash discount 500 /
        // 1000 = 0.5 still passes, so only canSubmit fails.
        CreateOrderPar giftLow = CalculateUtils.getReq(order("500", 7, week), TABLE, 5.0, 3.0); // 500 / 1700
        assertTrue(giftLow.getCanSubmit2());
        assertFalse(giftLow.getCanSubmit());
        assertEquals("折扣不得低于3.0折", giftLow.getFailedReason());

        // A spec missing from the table leaves the order unpriced, which blocks submitting with a
        // general error reason.
        CreateOrderPar unpriced = CalculateUtils.getReq(order("500", 0, "20秒100次 2025-03-01 2025-03-07 10"), TABLE, 5.0, 3.0);
        assertFalse(unpriced.getCanSubmit());
        assertEquals("价格计算发生错误，请重新填写", unpriced.getFailedReason());
    }
}
