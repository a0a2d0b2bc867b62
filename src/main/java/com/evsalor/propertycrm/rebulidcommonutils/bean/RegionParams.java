/*
 * Carries one public parent code, read and written directly without accessors.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

public class RegionParams {
    public String parentCode;
}
