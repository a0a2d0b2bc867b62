/*
 * Holds three separate pages of orders (in progress, completed and all), each a PageBean with a
 * total count and that page's rows. All three pages use the same ListBean row type, so changing a
 * row field affects every page. The total is stored apart from the list, so it need not equal
 * list.size().
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.util.List;

/**
 * The user's orders: in progress, completed and all, each one page.
 */
public class OrderListEntity {

    /**
     * Each page may be null on its own until it is set; check each one before reading total or
     * list.
     */
    private PageBean ingList;
    private PageBean endList;
    private PageBean allList;

    public PageBean getIngList() {
        return ingList;
    }
    public void setIngList(PageBean ingList) {
        this.ingList = ingList;
    }

    public PageBean getEndList() {
        return endList;
    }
    public void setEndList(PageBean endList) {
        this.endList = endList;
    }

    public PageBean getAllList() {
        return allList;
    }
    public void setAllList(PageBean allList) {
        this.allList = allList;
    }

    public static class PageBean {

        /**
         * This is a primitive int, so it reads 0 when not given, even if the list holds rows.
         */
        private int total;
        private List<ListBean> list;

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
    }

    public static class ListBean {

        /**
         * This is a primitive int, so a row without an id reads as 0.
         */
        private int orderId;
        private String orderCode;
        private String orderTitle;
        private String orderStatus;
        private String signName;
        /**
         * signAmount is text here but a BigDecimal in OrderDetailEntity, so moving a value between
         * them needs a conversion such as new BigDecimal(text).
         */
        private String signAmount;
        /**
         * The cycle is text, in the same form OrderDetailEntity stores its productComboPutCycle.
         */
        private String putCycle;

        public int getOrderId() {
            return orderId;
        }
        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }
        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderTitle() {
            return orderTitle;
        }
        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getSignName() {
            return signName;
        }
        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getSignAmount() {
            return signAmount;
        }
        public void setSignAmount(String signAmount) {
            this.signAmount = signAmount;
        }

        public String getPutCycle() {
            return putCycle;
        }
        public void setPutCycle(String putCycle) {
            this.putCycle = putCycle;
        }
    }
}
