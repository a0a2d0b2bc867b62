package com.belrevik.common.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Covers its area with a faint, tilted text repeated in a grid: the app's name and today's date.
 * It draws only and takes no touches.
 */
public class WaterMarkView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public WaterMarkView(Context context) {
        super(context);
        ApplicationInfo info = context.getApplicationInfo();
        text = info.loadLabel(context.getPackageManager()) + " "
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        paint.setColor(Color.argb(40, 0, 0, 0));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        setClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stepX = paint.measureText(text) + paint.getTextSize() * 3;
        float stepY = paint.getTextSize() * 6;
        canvas.save();
        canvas.rotate(-30, getWidth() / 2f, getHeight() / 2f);
        // The rotated grid reaches past every edge so the corners are covered too.
        for (float y = -getHeight(); y < getHeight() * 2; y += stepY) {
            for (float x = -getWidth(); x < getWidth() * 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }
}
