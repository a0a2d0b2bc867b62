/*
 * Holds one price sheet in flat form: the customer's identity and industry, a contact person, a
 * coin balance and a predicted contract amount. Reference fields read null until set, while
 * usableCoin is a primitive and reads 0.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.math.BigDecimal;

/**
 * An approved price sheet: its customer, contact and coins.
 */
public class PriceSheetEntity {

    private String customerName;
    private String socialCreditCode;
    private String brandName;
    /**
     * industry and industryName are separate strings, the same pair that OrderDetailEntity and
     * QccSearchEntity.ListBean carry, so values can be copied across field by field.
     */
    private String industry;
    private String industryName;
    private String contactName;
    private String contactMobile;
    /**
     * This is an int, so the balance tops out at 2147483647, and a missing value cannot be told
     * apart from a real zero.
     */
    private int usableCoin;
    /**
     * BigDecimal keeps the amount's exact decimal digits; compare it with compareTo rather than
     * equals, so that 5.0 matches 5.00.
     */
    private BigDecimal predictContractAmount;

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

    public String getContactName() {
        return contactName;
    }
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }
    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public int getUsableCoin() {
        return usableCoin;
    }
    public void setUsableCoin(int usableCoin) {
        this.usableCoin = usableCoin;
    }

    public BigDecimal getPredictContractAmount() {
        return predictContractAmount;
    }
    public void setPredictContractAmount(BigDecimal predictContractAmount) {
        this.predictContractAmount = predictContractAmount;
    }
}
