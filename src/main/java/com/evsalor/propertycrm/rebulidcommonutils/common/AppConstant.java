/*
 * Declares no members, so it supplies no constants or behaviour.
 */
package com.evsalor.propertycrm.rebulidcommonutils.common;

public class AppConstant {
}
