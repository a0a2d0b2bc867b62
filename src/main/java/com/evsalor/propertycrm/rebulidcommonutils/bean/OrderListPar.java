/*
 * Holds the page number and page size for the order lists. Both are ints, so each reads 0 until
 * set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * One page of the order lists.
 */
public class OrderListPar {

    private int pageNum;
    private int pageSize;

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
}
