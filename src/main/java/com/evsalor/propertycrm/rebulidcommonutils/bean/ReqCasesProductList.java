/*
 * Holds the paging and search key for one request of the case products. pageNum and pageSize read
 * 0 until set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * One page of the case products whose names hold the search key.
 */
public class ReqCasesProductList {

    private int pageNum;
    private int pageSize;
    private String searchKey;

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

    public String getSearchKey() {
        return searchKey;
    }
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
