/*
 * A plain data holder for one order record: customer, brand and industry, the signing party, money
 * and points, the put schedule, bank account and product combo details. Each value is stored by
 * its setter and handed back unchanged by its getter. The accessors do no checking, converting or
 * copying, and nothing here requires the setters to be called in any order. Until a setter runs,
 * primitive fields read as 0 or false and reference fields read as null.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;

import java.math.BigDecimal;
import java.util.List;

public class OrderLatestEntity {

    /**
     * Typed as Object, so any value type is accepted and callers must cast or check with
     * instanceof before use. The same applies to every other Object-typed field below.
     */
    private Object orderId;
    private String orderCode;
    private String process;
    private String orderStatus;
    private Object productComboId;
    /**
     * Int ids default to 0, so a record whose setter never ran reads the same as one set to 0.
     */
    private int customerDocId;
    private int customerId;
    private String customerName;
    private String socialCreditCode;
    private int brandId;
    private String brandName;
    private String industry;
    /**
     * Unlike industry, this is typed as Object, although both display names are Strings.
     */
    private Object subIndustry;
    private String industryName;
    private String subIndustryName;
    private int signId;
    private String signName;
    private String signer;
    private String signMobile;
    private String address;
    private String email;
    /**
     * Defaults to null rather than zero, unlike the int point fields. Check for null before
     * calling arithmetic such as add or compareTo on it.
     */
    private BigDecimal signAmount;
    private int purchasePoint;
    private int presentedPoint;
    /**
     * Stored as binary floating point, so decimals are not exact: 0.1 + 0.2 gives
     * 0.30000000000000004. Convert with BigDecimal.valueOf before combining a discount with
     * signAmount.
     */
    private double synthesisDiscount;
    private double cashDiscount;
    /**
     * Typed as Object, while putTime below is a String; the two are stored separately and nothing
     * here keeps them consistent.
     */
    private Object putBeginTime;
    private int putUnitTotal;
    private Object customerServiceName;
    private String customerServiceMobile;
    private Object customerServiceEmail;
    private String accountName;
    private String accountCard;
    private String accountBankName;
    private String accountBankAddress;
    private String putTime;
    private Object productPictures;
    private Object productComboName;
    private Object productComboPrice;
    private Object productComboPutCycle;
    /**
     * Both flags default to false until their setters run.
     */
    private boolean standardProduct;
    private boolean standardContract;
    /**
     * Because of the wildcard, elements come back as Object, and nothing except null can be added
     * through this reference.
     */
    private List<?> accessories;
    /**
     * The element type is the nested PutPlansBean from CreateOrderPar, so changes to that type
     * change what this list holds.
     */
    private List<CreateOrderPar.PutPlansBean> putPlans;
    private int usableCoin;

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Object getProductComboId() {
        return productComboId;
    }

    public void setProductComboId(Object productComboId) {
        this.productComboId = productComboId;
    }

    public int getCustomerDocId() {
        return customerDocId;
    }

    public void setCustomerDocId(int customerDocId) {
        this.customerDocId = customerDocId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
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

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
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

    public Object getSubIndustry() {
        return subIndustry;
    }

    public void setSubIndustry(Object subIndustry) {
        this.subIndustry = subIndustry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getSubIndustryName() {
        return subIndustryName;
    }

    public void setSubIndustryName(String subIndustryName) {
        this.subIndustryName = subIndustryName;
    }

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<?> getAccessories() {
        return accessories;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list show up through
     * getAccessories, and null is accepted.
     */
    public void setAccessories(List<?> accessories) {
        this.accessories = accessories;
    }

    public BigDecimal getSignAmount() {
        return signAmount;
    }

    /**
     * BigDecimal is immutable, so the stored amount cannot change through the caller's reference.
     */
    public void setSignAmount(BigDecimal signAmount) {
        this.signAmount = signAmount;
    }

    public int getPurchasePoint() {
        return purchasePoint;
    }

    public void setPurchasePoint(int purchasePoint) {
        this.purchasePoint = purchasePoint;
    }

    public int getPresentedPoint() {
        return presentedPoint;
    }

    public void setPresentedPoint(int presentedPoint) {
        this.presentedPoint = presentedPoint;
    }

    public double getSynthesisDiscount() {
        return synthesisDiscount;
    }

    /**
     * Any double is accepted, including negatives and NaN; there is no range check.
     */
    public void setSynthesisDiscount(double synthesisDiscount) {
        this.synthesisDiscount = synthesisDiscount;
    }

    public double getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(double cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public Object getPutBeginTime() {
        return putBeginTime;
    }

    public void setPutBeginTime(Object putBeginTime) {
        this.putBeginTime = putBeginTime;
    }

    public int getPutUnitTotal() {
        return putUnitTotal;
    }

    public void setPutUnitTotal(int putUnitTotal) {
        this.putUnitTotal = putUnitTotal;
    }

    public List<CreateOrderPar.PutPlansBean> getPutPlans() {
        return putPlans;
    }

    /**
     * Keeps the same list object the caller passed, so plans added or removed elsewhere appear
     * here too. Null is stored as given.
     */
    public void setPutPlans(List<CreateOrderPar.PutPlansBean> putPlans) {
        this.putPlans = putPlans;
    }

    public Object getCustomerServiceName() {
        return customerServiceName;
    }

    public void setCustomerServiceName(Object customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }

    public void setCustomerServiceMobile(String customerServiceMobile) {
        this.customerServiceMobile = customerServiceMobile;
    }

    public Object getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public void setCustomerServiceEmail(Object customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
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

    public String getPutTime() {
        return putTime;
    }

    public void setPutTime(String putTime) {
        this.putTime = putTime;
    }

    public Object getProductPictures() {
        return productPictures;
    }

    public void setProductPictures(Object productPictures) {
        this.productPictures = productPictures;
    }

    public Object getProductComboName() {
        return productComboName;
    }

    public void setProductComboName(Object productComboName) {
        this.productComboName = productComboName;
    }

    public Object getProductComboPrice() {
        return productComboPrice;
    }

    public void setProductComboPrice(Object productComboPrice) {
        this.productComboPrice = productComboPrice;
    }

    public Object getProductComboPutCycle() {
        return productComboPutCycle;
    }

    public void setProductComboPutCycle(Object productComboPutCycle) {
        this.productComboPutCycle = productComboPutCycle;
    }

    /**
     * The "is" prefix on a boolean getter gives the JavaBeans property name standardProduct. The
     * same holds for isStandardContract.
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

    public int getUsableCoin() {
        return usableCoin;
    }

    public void setUsableCoin(int usableCoin) {
        this.usableCoin = usableCoin;
    }

    /**
     * 是否又最新的订单
     */
    private String latestOrder;

    /**
     * The flag is held as text rather than a boolean, so callers compare strings, and it is null
     * until setLatestOrder runs.
     */
    public String getLatestOrder() {
        return latestOrder;
    }

    public void setLatestOrder(String latestOrder) {
        this.latestOrder = latestOrder;
    }
}
