/*
 * Holds the paging, city, audit status and brand name for one request of the opportunity list. The
 * int fields read 0 until set; the String fields read null.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * One page of the opportunity list.
 */
public class OportunityPar {

    /**
     * Both page fields are primitives, so a request built without setters carries 0 for each.
     */
    private int pageNum;
    private int pageSize;
    private String cityCode;
    /**
     * Like the page fields, this reads 0 rather than null until it is set.
     */
    private int auditStatus;
    private String brandName;

    public int getPageNum() {
        return pageNum;
    }
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCityCode() {
        return cityCode;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
