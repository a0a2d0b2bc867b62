/*
 * Carries one page of coin bill rows together with the number of the page they belong to. Each row
 * is a ListBean with a title, a time, a type flag and an amount, all plain fields with no checks.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.util.List;

/**
 * One page of the coin bill.
 */
public class CoinBillEntity {

    /**
     * This is a primitive int, so it reads 0 when it was never set.
     */
    private int pageNum;
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * billType 1 is income, any other an expense.
     */
    public static class ListBean {

        private String title;
        private String billTime;
        /**
         * This is a primitive int, so an unset value reads as 0. Because 0 is not 1, such a row
         * counts as an expense.
         */
        private int billType;
        /**
         * The amount is kept as text, not a number, so it stays exactly as received and must be
         * parsed before any sum.
         */
        private String amount;

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public String getBillTime() {
            return billTime;
        }
        public void setBillTime(String billTime) {
            this.billTime = billTime;
        }

        public int getBillType() {
            return billType;
        }
        public void setBillType(int billType) {
            this.billType = billType;
        }

        public String getAmount() {
            return amount;
        }
        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
