package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * Keyword search for sale points.
 */
public class MapPointSearchParams {
}
