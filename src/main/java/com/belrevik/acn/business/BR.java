package com.belrevik.acn.business;

/**
 * Integer ids for bindable names, numbered as in the other modules' BR classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int bindEvent = 1;

  public static final int viewEvent = 2;
}
