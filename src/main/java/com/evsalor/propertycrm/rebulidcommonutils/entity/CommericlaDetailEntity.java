/*
 * A flat mutable record for a single item, with string contact and brand fields, int ids and long
 * timestamps. It has no nested types and no logic; each field is reached only through its own
 * getter and setter, and no setter affects any other field. Its image field uses the same
 * CreateOrderPar type as the list entities, so an image can be carried over unchanged.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;

public class CommericlaDetailEntity {

    private String storeAddress;
    private String enterPhone;
    /**
     * An int, so it defaults to 0 when never set. This matches the int opportunityId on the list
     * rows, so ids copy across without conversion.
     */
    private int opportunityId;
    private String adsType;
    /**
     * A long, unlike the boxed Long createTime on the opportunity rows. An absent value reads here
     * as 0, while there it reads as null; copying a null Long into this setter would throw on
     * unboxing.
     */
    private long createTime;
    private CreateOrderPar.AccessoriesBean adsImage;
    private String contactPhone;
    private String discoveryAreaName;
    /**
     * adsType, adsType1 and adsType2 are three independent strings. Setting one leaves the others
     * untouched, so a caller that needs all three filled must set each one.
     */
    private String adsType1;
    /**
     * An int here, whereas the commercial list row stores discoveryArea as a String. A value read
     * from a row must be parsed before it is set here, for example "12" becomes 12.
     */
    private int discoveryArea;
    private String contactBy;
    private String adsType2;
    /**
     * A long, while the commercial list row keeps entryTime as a String. Both entryTime and
     * createTime default to 0 when never set.
     */
    private long entryTime;
    /**
     * brandIndustry, brandIndustry1 and brandIndustry2 are separate strings that nothing keeps in
     * step.
     */
    private String brandIndustry2;
    private String brandIndustry1;
    private String brandName;
    private String brandIndustry;

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAdsType1() {
        return adsType1;
    }

    public void setAdsType1(String adsType1) {
        this.adsType1 = adsType1;
    }

    public String getEnterPhone() {
        return enterPhone;
    }

    public void setEnterPhone(String enterPhone) {
        this.enterPhone = enterPhone;
    }

    public int getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(int opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getDiscoveryArea() {
        return discoveryArea;
    }

    public void setDiscoveryArea(int discoveryArea) {
        this.discoveryArea = discoveryArea;
    }

    public String getDiscoveryAreaName() {
        return discoveryAreaName;
    }

    public void setDiscoveryAreaName(String discoveryAreaName) {
        this.discoveryAreaName = discoveryAreaName;
    }

    public String getAdsType() {
        return adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public String getAdsType2() {
        return adsType2;
    }

    public void setAdsType2(String adsType2) {
        this.adsType2 = adsType2;
    }

    public String getBrandIndustry1() {
        return brandIndustry1;
    }

    public void setBrandIndustry1(String brandIndustry1) {
        this.brandIndustry1 = brandIndustry1;
    }

    public String getBrandIndustry2() {
        return brandIndustry2;
    }

    public void setBrandIndustry2(String brandIndustry2) {
        this.brandIndustry2 = brandIndustry2;
    }

    public String getBrandIndustry() {
        return brandIndustry;
    }

    public void setBrandIndustry(String brandIndustry) {
        this.brandIndustry = brandIndustry;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContactBy() {
        return contactBy;
    }

    public void setContactBy(String contactBy) {
        this.contactBy = contactBy;
    }


    public CreateOrderPar.AccessoriesBean getAdsImage() {
        return adsImage;
    }

    public void setAdsImage(CreateOrderPar.AccessoriesBean adsImage) {
        this.adsImage = adsImage;
    }


    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

}
