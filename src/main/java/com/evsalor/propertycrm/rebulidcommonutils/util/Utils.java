package com.evsalor.propertycrm.rebulidcommonutils.util;

import android.content.Context;
import android.graphics.Rect;
import android.telephony.TelephonyManager;
import android.view.TouchDelegate;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * App-wide helpers; init must run once at start so that getContext has the application.
 */
public class Utils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The default delivery dates of the map filter, a week from tomorrow: the start is tomorrow at
     * 00:00, the end six days later at 23:59:59.
     */
    public static Date getDate(Boolean isBegin) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (!isBegin) {
            calendar.add(Calendar.DATE, 6);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
        }
        return calendar.getTime();
    }

    /**
     * Widens the touch area of a small view by the given pixels on each side, through a
     * TouchDelegate on its parent, once the parent is laid out.
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }

    /**
     * Whether a usable SIM card is in the phone, so that a call can be placed.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = manager.getSimState();
        return state == TelephonyManager.SIM_STATE_READY;
    }
}
