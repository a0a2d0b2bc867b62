package com.belrevik.weblibrary.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one.
 */
public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when this tap comes less than a second after the previous one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
