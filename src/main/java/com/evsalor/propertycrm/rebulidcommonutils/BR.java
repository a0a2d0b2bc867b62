/*
 * Fixed integer ids 0 to 2, keyed by binding property name.
 */
package com.evsalor.propertycrm.rebulidcommonutils;

public class BR {
  public static final int _all = 0;

  public static final int bindEvent = 1;

  public static final int viewEvent = 2;
}
