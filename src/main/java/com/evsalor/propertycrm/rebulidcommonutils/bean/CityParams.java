/*
 * Public paging fields that default to page 1 and 200 items per page.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

public class CityParams {
    public int pageNum = 1;
    public int pageSize = 200;
}
