/*
 * Gathers every field of a single order in one flat bean: identity and status, the customer and
 * its industry, the signing party and its contact, the payee bank account, the product combo and
 * price sheet, points and discounts, and a list of put plans. Amounts such as signAmount,
 * productComboPrice and the two discounts are BigDecimal, so they keep exact decimal digits.
 * Wrapper types (Integer, BigDecimal) let "not given" be null, apart from zero. The two boolean
 * flags are primitives and fall back to false.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * An order with its customer, signer, payee, product and plan.
 */
public class OrderDetailEntity {

    /**
     * The order code and status are text, and no format or allowed values are checked here.
     */
    private String orderCode;
    private String orderStatus;
    private String process;
    private String customerName;
    private String socialCreditCode;
    private String brandName;
    private String industry;
    private String industryName;
    /**
     * This is an Integer, so a missing signing party reads as null instead of 0. It matches
     * SignResultEntity.ListBean.signId, so a chosen row's id can be assigned directly.
     */
    private Integer signId;
    private String signName;
    private String signer;
    private String signMobile;
    private String email;
    private String address;
    /**
     * BigDecimal keeps exact decimal digits. Compare amounts with compareTo, because equals also
     * checks scale: 2.0 and 2.00 are not equal under equals, while compareTo returns 0.
     */
    private BigDecimal signAmount;
    private String customerServiceMobile;
    /**
     * The four account fields hold the payee's bank account as plain text, so a card number keeps
     * any leading zeros.
     */
    private String accountName;
    private String accountCard;
    private String accountBankName;
    private String accountBankAddress;
    /**
     * These are primitive booleans, so a flag that was never given reads as false and cannot be
     * told apart from an explicit false.
     */
    private boolean standardProduct;
    private boolean standardContract;
    /**
     * This is an Integer, so no chosen combo reads as null; unboxing it into an int while it is
     * null throws NullPointerException.
     */
    private Integer productComboId;
    private BigDecimal productComboPrice;
    /**
     * The put cycle is kept as text, so any code that needs it as a number must parse it.
     */
    private String productComboPutCycle;
    /**
     * This is an Integer id, null when no price sheet is set; the two string fields below travel
     * next to it unchanged.
     */
    private Integer priceSheetId;
    private String priceSheeted;
    private String priceSheetSelf;
    /**
     * The point counts are Integers, so null marks a value that was not given. Add them only after
     * a null check, or unboxing throws.
     */
    private Integer presentedPoint;
    private Integer purchasePoint;
    /**
     * This is an Integer total, null when absent; nothing here checks it against the sum of the
     * plans' purchasePoint values.
     */
    private Integer putUnitTotal;
    /**
     * The discounts are BigDecimal, so multiplying, for example, 100.00 by 0.85 gives exactly
     * 85.0000 with no binary rounding.
     */
    private BigDecimal cashDiscount;
    private BigDecimal synthesisDiscount;
    /**
     * The put time is text, so it must be parsed before any date comparison.
     */
    private String putTime;
    /**
     * This is null until set, so code that loops over the plans must check for null first.
     */
    private List<PutPlansBean> putPlans;

    public String getOrderCode() {
        return orderCode;
    }
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProcess() {
        return process;
    }
    public void setProcess(String process) {
        this.process = process;
    }

    public String getCustomerName() {
        return customerName;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }
    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIndustry() {
        return industry;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryName() {
        return industryName;
    }
    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public Integer getSignId() {
        return signId;
    }
    public void setSignId(Integer signId) {
        this.signId = signId;
    }

    public String getSignName() {
        return signName;
    }
    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSigner() {
        return signer;
    }
    public void setSigner(String signer) {
        this.signer = signer;
    }

    public String getSignMobile() {
        return signMobile;
    }
    public void setSignMobile(String signMobile) {
        this.signMobile = signMobile;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getSignAmount() {
        return signAmount;
    }
    public void setSignAmount(BigDecimal signAmount) {
        this.signAmount = signAmount;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }
    public void setCustomerServiceMobile(String customerServiceMobile) {
        this.customerServiceMobile = customerServiceMobile;
    }

    public String getAccountName() {
        return accountName;
    }
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountCard() {
        return accountCard;
    }
    public void setAccountCard(String accountCard) {
        this.accountCard = accountCard;
    }

    public String getAccountBankName() {
        return accountBankName;
    }
    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    public String getAccountBankAddress() {
        return accountBankAddress;
    }
    public void setAccountBankAddress(String accountBankAddress) {
        this.accountBankAddress = accountBankAddress;
    }

    /**
     * The getter is named with the "is" prefix, so bean tools map it to the property
     * standardProduct.
     */
    public boolean isStandardProduct() {
        return standardProduct;
    }
    public void setStandardProduct(boolean standardProduct) {
        this.standardProduct = standardProduct;
    }

    public boolean isStandardContract() {
        return standardContract;
    }
    public void setStandardContract(boolean standardContract) {
        this.standardContract = standardContract;
    }

    public Integer getProductComboId() {
        return productComboId;
    }
    public void setProductComboId(Integer productComboId) {
        this.productComboId = productComboId;
    }

    public BigDecimal getProductComboPrice() {
        return productComboPrice;
    }
    public void setProductComboPrice(BigDecimal productComboPrice) {
        this.productComboPrice = productComboPrice;
    }

    public String getProductComboPutCycle() {
        return productComboPutCycle;
    }
    public void setProductComboPutCycle(String productComboPutCycle) {
        this.productComboPutCycle = productComboPutCycle;
    }

    public Integer getPriceSheetId() {
        return priceSheetId;
    }
    public void setPriceSheetId(Integer priceSheetId) {
        this.priceSheetId = priceSheetId;
    }

    public String getPriceSheeted() {
        return priceSheeted;
    }
    public void setPriceSheeted(String priceSheeted) {
        this.priceSheeted = priceSheeted;
    }

    public String getPriceSheetSelf() {
        return priceSheetSelf;
    }
    public void setPriceSheetSelf(String priceSheetSelf) {
        this.priceSheetSelf = priceSheetSelf;
    }

    public Integer getPresentedPoint() {
        return presentedPoint;
    }
    public void setPresentedPoint(Integer presentedPoint) {
        this.presentedPoint = presentedPoint;
    }

    public Integer getPurchasePoint() {
        return purchasePoint;
    }
    public void setPurchasePoint(Integer purchasePoint) {
        this.purchasePoint = purchasePoint;
    }

    public Integer getPutUnitTotal() {
        return putUnitTotal;
    }
    public void setPutUnitTotal(Integer putUnitTotal) {
        this.putUnitTotal = putUnitTotal;
    }

    public BigDecimal getCashDiscount() {
        return cashDiscount;
    }
    public void setCashDiscount(BigDecimal cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public BigDecimal getSynthesisDiscount() {
        return synthesisDiscount;
    }
    public void setSynthesisDiscount(BigDecimal synthesisDiscount) {
        this.synthesisDiscount = synthesisDiscount;
    }

    public String getPutTime() {
        return putTime;
    }
    public void setPutTime(String putTime) {
        this.putTime = putTime;
    }

    public List<PutPlansBean> getPutPlans() {
        return putPlans;
    }
    public void setPutPlans(List<PutPlansBean> putPlans) {
        this.putPlans = putPlans;
    }

    /**
     * One plan row: a start and an end as text, a primitive point count, and an ad spec with its
     * name.
     */
    public static class PutPlansBean {

        private String startTime;
        private String endTime;
        /**
         * This is a primitive int, unlike the order-level Integer purchasePoint, so a plan with no
         * value reads as 0 here instead of null.
         */
        private int purchasePoint;
        /** Carried through the JSON copy OrderPlanPreviewAct makes into CreateOrderPar.PutPlansBean. */
        private String adsSpec;
        /**
         * Like adsSpec, this field has no getter or setter, so only field-based mapping can read
         * or write it.
         */
        private String adsSpecName;

        public String getStartTime() {
            return startTime;
        }
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * The end is compared to the start as text only if a caller does so; nothing here checks
         * that it comes after startTime.
         */
        public String getEndTime() {
            return endTime;
        }
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * This returns 0, not null, when the plan carried no points.
         */
        public int getPurchasePoint() {
            return purchasePoint;
        }
        public void setPurchasePoint(int purchasePoint) {
            this.purchasePoint = purchasePoint;
        }
    }
}
