/*
 * Holds one page of company search results with its paging figures. pageNum, pageSize and total
 * let a caller work out how far the pages go; for example, a total of 45 with a pageSize of 20
 * gives 3 pages. The rows sit in list. Only the row class is Serializable, and this wrapper is
 * not, so only single rows can be put in an Intent.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the company search.
 */
public class QccSearchEntity {

    /**
     * These are primitives, so missing paging figures read as 0. Guard a pageSize of 0 before
     * dividing by it.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * This is null until set; an empty result may come as null or as an empty list, so handle
     * both.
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

    public List<ListBean> getList() {
        return list;
    }
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A company found; passed to the quotation screen as an Intent extra. keyWork is the
     * searched text, kept to highlight it.
     */
    public static class ListBean implements Serializable {

        /**
         * Every field is a String or a boolean, both of which are serializable, so the row can go
         * into an Intent as it is. Adding a field of a type that is not serializable would make
         * that step fail at runtime.
         */
        private String name;
        private String creditCode;
        private String brandName;
        private String industry;
        private String industryName;
        /**
         * priceSheet and aduitFlag are kept as text under these names; nothing here interprets
         * them.
         */
        private String priceSheet;
        private String aduitFlag;
        private String img;
        /**
         * This is a primitive boolean, false until set. It is serialized with the row, so a
         * selection made before passing the row along travels with it.
         */
        private boolean select;
        private String keyWork;

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public String getCreditCode() {
            return creditCode;
        }
        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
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

        public String getPriceSheet() {
            return priceSheet;
        }
        public void setPriceSheet(String priceSheet) {
            this.priceSheet = priceSheet;
        }

        public String getAduitFlag() {
            return aduitFlag;
        }
        public void setAduitFlag(String aduitFlag) {
            this.aduitFlag = aduitFlag;
        }

        public String getImg() {
            return img;
        }
        public void setImg(String img) {
            this.img = img;
        }

        public boolean isSelect() {
            return select;
        }
        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getKeyWork() {
            return keyWork;
        }
        public void setKeyWork(String keyWork) {
            this.keyWork = keyWork;
        }
    }
}
