/*
 * Holds fixed integer ids, 0 to 2, one per named binding entry.
 */
package com.belrevik.weblibrary;

public class BR {
  public static final int _all = 0;

  public static final int bindEvent = 1;

  public static final int viewEvent = 2;
}
