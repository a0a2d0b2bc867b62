/*
 * A mutable holder for one page of rows: four int paging counters plus a list of nested row
 * objects. Each row carries contact, brand, audit, area and ad fields. Every member is a plain
 * getter and setter pair with no checks, so nothing keeps pageNum, pages, total and the list size
 * consistent with one another. Rows take their image field type from CreateOrderPar, so an image
 * value can pass between this class and the other entities without conversion.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;

import java.util.List;

public class CommercialListEntity {

    /**
     * The four paging ints default to 0 until set, so a page that was never filled reads as zero
     * rather than as absent.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * Stays null until setList is called. The getter and setter store and return the same
     * reference, so a caller that changes the returned list changes what this object holds.
     */
    private List<ListBean> list;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a row can be created and filled without an enclosing page object.
     */
    public static class ListBean {

        private String enterPhone;
        private String contactPhone;
        /**
         * Declared as Object, so whatever value is assigned is held as it is. Callers must check
         * the type or cast before use; the same holds for mediaName, brandIndustry and
         * discoveryAreaName.
         */
        private Object auditOperatorid;
        private Object mediaName;
        /**
         * A primitive int, so an unset status reads as 0 and can't be told apart from a status
         * that was really set to 0.
         */
        private int auditStatus;
        private int opportunityId;
        private String adsType;
        /**
         * Shares its type with the adsImage fields of the detail and opportunity entities, so the
         * same object can be copied across directly.
         */
        private CreateOrderPar.AccessoriesBean adsImage;
        private Object brandIndustry;
        private String brandName;
        private String contactBy;
        private Object discoveryAreaName;
        /**
         * A String here while discoveryAreaName is Object. The detail entity holds discoveryArea
         * as an int, so moving a value between the two needs an explicit parse.
         */
        private String discoveryArea;
        private String adsTypeName;
        /**
         * A String here, while the detail entity keeps entryTime as a long. Copying between the
         * two types needs a conversion step.
         */
        private String entryTime;
        private String auditRemarks;
        private String storeAddress;

        public String getAdsTypeName() {
            return adsTypeName;
        }

        public void setAdsTypeName(String adsTypeName) {
            this.adsTypeName = adsTypeName;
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

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getEnterPhone() {
            return enterPhone;
        }

        public void setEnterPhone(String enterPhone) {
            this.enterPhone = enterPhone;
        }

        public String getContactBy() {
            return contactBy;
        }

        public void setContactBy(String contactBy) {
            this.contactBy = contactBy;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getDiscoveryArea() {
            return discoveryArea;
        }

        public void setDiscoveryArea(String discoveryArea) {
            this.discoveryArea = discoveryArea;
        }

        public Object getDiscoveryAreaName() {
            return discoveryAreaName;
        }

        public void setDiscoveryAreaName(Object discoveryAreaName) {
            this.discoveryAreaName = discoveryAreaName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditRemarks() {
            return auditRemarks;
        }

        public void setAuditRemarks(String auditRemarks) {
            this.auditRemarks = auditRemarks;
        }

        public Object getAuditOperatorid() {
            return auditOperatorid;
        }

        public void setAuditOperatorid(Object auditOperatorid) {
            this.auditOperatorid = auditOperatorid;
        }

        public String getAdsType() {
            return adsType;
        }

        public void setAdsType(String adsType) {
            this.adsType = adsType;
        }

        public Object getBrandIndustry() {
            return brandIndustry;
        }

        public void setBrandIndustry(Object brandIndustry) {
            this.brandIndustry = brandIndustry;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public Object getMediaName() {
            return mediaName;
        }

        public void setMediaName(Object mediaName) {
            this.mediaName = mediaName;
        }

        public CreateOrderPar.AccessoriesBean getAdsImage() {
            return adsImage;
        }

        public void setAdsImage(CreateOrderPar.AccessoriesBean adsImage) {
            this.adsImage = adsImage;
        }
    }
}
