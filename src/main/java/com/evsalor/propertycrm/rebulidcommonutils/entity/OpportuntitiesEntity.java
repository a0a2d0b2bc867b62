/*
 * A mutable holder for one page of rows: four int paging counters and a list of nested rows, each
 * with brand, contact, area, time and image fields. Every member is a plain getter and setter pair
 * with no checks, so the paging numbers and the list size can disagree. The row image uses the
 * same CreateOrderPar type as the other entities.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;

import java.util.List;

public class OpportuntitiesEntity {

    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * Null until setList is called; the same reference is stored and returned.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {


        private String adsType;
        private String contactBy;
        private int opportunityId;
        /**
         * A boxed Long, so it can be null. Reading it into a long when it is unset throws
         * NullPointerException.
         */
        private Long createTime;
        private String brandName;
        /**
         * A per-row total that is separate from the outer page's total. Setting one never updates
         * the other.
         */
        private int total;
        /**
         * A primitive int here, while the matching row in OpportunityPageEntity uses Integer. An
         * absent value reads as 0 here but as null there.
         */
        private int discoveryArea;
        private String discoveryAreaName;
        /**
         * Shares its type with the detail and commercial list entities, so the same image object
         * can be passed between them.
         */
        private CreateOrderPar.AccessoriesBean adsImage;


        public CreateOrderPar.AccessoriesBean getAdsImage() {
            return adsImage;
        }

        public void setAdsImage(CreateOrderPar.AccessoriesBean adsImage) {
            this.adsImage = adsImage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getAdsType() {
            return adsType;
        }

        public void setAdsType(String adsType) {
            this.adsType = adsType;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getContactBy() {
            return contactBy;
        }

        public void setContactBy(String contactBy) {
            this.contactBy = contactBy;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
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

        public int getOpportunityId() {
            return opportunityId;
        }

        public void setOpportunityId(int opportunityId) {
            this.opportunityId = opportunityId;
        }

    }
}
