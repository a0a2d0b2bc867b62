/*
 * A Serializable record mapped to JSON through Gson's SerializedName annotations. Most fields have
 * getters only, so outside code can't set them directly; they are filled by a reflective reader
 * such as Gson. Only validDate and viewUrlHttps can also be set through ordinary setters.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable works for every field here, since each one is a String or a long.
 */
public class OfferOrderData implements Serializable {

    /**
     * Each annotation repeats its field's own name except on validDate. That lets a field be
     * renamed in Java without changing the JSON key, as long as the annotation stays.
     */
    @SerializedName("brandId")
    private String brandId;
    @SerializedName("brandName")
    private String brandName;
    @SerializedName("code")
    private String code;
    @SerializedName("contactMobile")
    private String contactMobile;
    @SerializedName("contactName")
    private String contactName;
    @SerializedName("predictCity")
    private String predictCity;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("industry")
    private String industry;
    @SerializedName("predictContractAmount")
    private String predictContractAmount;
    @SerializedName("predictContractDiscount")
    private String predictContractDiscount;
    @SerializedName("priceSheetId")
    private String priceSheetId;
    @SerializedName("socialCreditCode")
    private String socialCreditCode;
    /**
     * A primitive long, so a JSON object without submitTime leaves it at 0 rather than null.
     */
    @SerializedName("submitTime")
    private long submitTime;
    @SerializedName("submitUser")
    private String submitUser;
    /**
     * Read from and written to the JSON key "validDayNum", not "validDate", so renaming the field
     * or its accessors doesn't change the wire key.
     */
    @SerializedName("validDayNum")
    private String validDate;//有效期时间
    /**
     * viewUrlHttps and submitUserName have no annotation, so Gson uses the field names themselves
     * as keys. Renaming either field changes the JSON it reads.
     */
    private String viewUrlHttps;
    private String submitUserName;//提交人

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getViewUrlHttps() {
        return viewUrlHttps;
    }

    public void setViewUrlHttps(String viewUrlHttps) {
        this.viewUrlHttps = viewUrlHttps;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCode() {
        return code;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getPredictCity() {
        return predictCity;
    }

    public String getPredictContractAmount() {
        return predictContractAmount;
    }

    public String getPredictContractDiscount() {
        return predictContractDiscount;
    }

    public String getPriceSheetId() {
        return priceSheetId;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public String getSubmitUser() {
        return submitUser;
    }
}
