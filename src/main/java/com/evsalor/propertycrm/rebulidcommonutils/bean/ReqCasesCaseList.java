/*
 * Holds the paging, the search key and the launch city for one request of the case list.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * One page of the customer cases, for one launch city, whose titles hold the search key.
 */
public class ReqCasesCaseList {

    /**
     * These are primitives that read 0 until set; searchKey and launchCityCode read null.
     */
    private int pageNum;
    private int pageSize;
    private String searchKey;
    private String launchCityCode;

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

    public String getLaunchCityCode() {
        return launchCityCode;
    }
    public void setLaunchCityCode(String launchCityCode) {
        this.launchCityCode = launchCityCode;
    }

    public String getSearchKey() {
        return searchKey;
    }
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
