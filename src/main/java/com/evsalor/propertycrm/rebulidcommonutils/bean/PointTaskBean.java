package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * 绩效考核模块
 */
public class PointTaskBean {

}
