/*
 * Adds a full-size WaterMarkView over an activity's content frame, through one lazily created
 * instance shared by the whole process.
 */
package com.belrevik.common.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrevik.common.widget.WaterMarkView;

/**
 * Lays a WaterMarkView over the whole content of a screen.
 */
public class Watermark {

    private static Watermark instance;

    private Watermark() {
    }

    public static Watermark getInstance() {
        if (instance == null) {
            instance = new Watermark();
        }
        return instance;
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Each call adds another overlay. The view is added last, so it draws above the existing
        // content, and MATCH_PARENT stretches it over the whole frame.
        content.addView(new WaterMarkView(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
