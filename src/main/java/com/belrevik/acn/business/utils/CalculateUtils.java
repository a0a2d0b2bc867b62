/*
 * Computes an ad order's list price from a JSON price table and checks the signed amount against
 * two minimum discounts, writing the results and submit flags back onto the order. For each put
 * plan, the seconds and play count are parsed from the spec name to build a table key such as
 * 30-100. That entry's price is multiplied by weeks and purchase points and added to the total.
 * Presented points are priced at the 15-300 entry and added to give the initial amount. Any
 * exception marks the order unsubmittable with a generic reason.
 */
package com.belrevik.acn.business.utils;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil;

import java.math.BigDecimal;

import org.json.JSONObject;

import timber.log.Timber;

public class CalculateUtils {
    /**
     * Mutates and returns the same orderPar. Both summary arguments are in 折 units, where 8.5
     * means 85% of list price.
     */
    public static CreateOrderPar getReq(CreateOrderPar orderPar, String priceTable, double totalDiscountSummary, double caseDiscountSummary) {
        Timber.d("getReq totalDiscountSummary:" + totalDiscountSummary + " caseDiscountSummary:" + caseDiscountSummary);
        try {
            JSONObject subPriceObj = new JSONObject(priceTable);
            long submitAmountNum = 0;
            int purchasePointNum = 0;
            orderPar.setCanSubmit(true);
            orderPar.setFailedReason("");
            // 动态获取投放计划的JSON并循环拼接条件，然后根据条件获取对应的价格，并累加
            for (CreateOrderPar.PutPlansBean putPlansBean : orderPar.getPutPlans()) {
                String adsSpecName = putPlansBean.getAdsSpecName(); // 联动30秒100次
                // Splits on 秒 and strips the 联动- prefix and the 次 suffix, so 联动-30秒100次 yields
                // length 30 and number 100. A name of any other shape throws here and ends in the
                // catch.
                int length = Integer.parseInt(adsSpecName.split("秒")[0].replace("联动-", "")); // 30
                int number = Integer.parseInt(adsSpecName.split("秒")[1].replace("次", "")); // 100
                // Adds one to the getDays span and truncates by integer division, so a span of 13
                // gives 14 / 7 = 2 weeks and a span of 9 gives 10 / 7 = 1.
                long numberOfWeeks = ((DateUtil.getDays(putPlansBean.getStartTime(), putPlansBean.getEndTime()) + 1) / 7); // 周数
                // getInt throws when the table lacks the key, which also ends in the catch.
                String price = subPriceObj.getInt(length + "-" + number) + ""; // 获取对应条件下的价格
                // For example, 2 weeks × price 500 × 3 points adds 3000 to the total.
                long amountNum = (numberOfWeeks * Long.parseLong(price)) * putPlansBean.getPurchasePoint(); // 初始金额乘以采购点位数的值
                purchasePointNum += putPlansBean.getPurchasePoint();
                submitAmountNum = submitAmountNum + amountNum;
            }
            int priceMarket = subPriceObj.getInt("15-300"); // 获取表中的价格并转化成int类型
            Timber.d("getReq standardPrice = " + priceMarket);
            // 线下赠播的终端点位数量*赠播终端单价
            long standardPrice = priceMarket;
            long standardPriceNum = standardPrice * orderPar.getPresentedPoint(); // 线下赠播的终端点位数量 × 赠播终端单价
            long initialAmount = submitAmountNum + standardPriceNum; // 初始价 + 赠播终端点位价
            double cashDiscount = MathUtils.div(orderPar.getSignAmount().doubleValue(), submitAmountNum, 3); // 实付金额 / 初始金额
            double synthesisDiscount = MathUtils.div(orderPar.getSignAmount().doubleValue(), initialAmount, 3); // 实付金额 / 初始价
            // 折数换算为小数（如 8 折 -> 0.8）
            Double discountNum = totalDiscountSummary / 10;
            // Rounds half up to three places, so 8.5 becomes 0.850 before the comparison.
            BigDecimal discount = new BigDecimal(discountNum).setScale(3, BigDecimal.ROUND_HALF_UP);
            // The cash check drives canSubmit2 and the synthesis check below drives canSubmit;
            // when both fail, the second reason overwrites the first.
            if (cashDiscount < discount.doubleValue()) {
                orderPar.setFailedReason("折扣不得低于" + totalDiscountSummary + "折");
                orderPar.setCanSubmit2(false);
            } else {
                orderPar.setCanSubmit2(true);
            }
            Double discountNum1 = caseDiscountSummary / 10;
            BigDecimal discount1 = new BigDecimal(discountNum1).setScale(3, BigDecimal.ROUND_HALF_UP);
            if (synthesisDiscount < discount1.doubleValue()) {
                orderPar.setFailedReason("折扣不得低于" + caseDiscountSummary + "折");
                orderPar.setCanSubmit(false);
            } else {
                orderPar.setCanSubmit(true);
            }
            Timber.d("createOrderPar cashDiscount:" + cashDiscount);
            Timber.d("createOrderPar synthesisDiscount:" + synthesisDiscount);
            orderPar.setPutUnitTotal(0);
            orderPar.setPurchasePoint(purchasePointNum);
            orderPar.setSynthesisDiscount(new BigDecimal(synthesisDiscount));
            orderPar.setCashDiscount(new BigDecimal(cashDiscount));
        } catch (Exception e) {
            Timber.d("createOrderPar fail:" + e.getMessage());
            orderPar.setCanSubmit(false);
            orderPar.setFailedReason("价格计算发生错误，请重新填写");
        }
        return orderPar;
    }
}
