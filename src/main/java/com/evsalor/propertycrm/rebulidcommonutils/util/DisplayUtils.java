package com.evsalor.propertycrm.rebulidcommonutils.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.DimenRes;

public class DisplayUtils {

    /**
     * A dimension resource in whole pixels, as margins and paddings take it.
     */
    public static int getDimen(Context context, @DimenRes int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * The full height of the screen in pixels, status and navigation bars included.
     */
    public static int getTotalHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
