/*
 * Draws a vertical strip of letters split into equal-height cells, one per letter, from top to
 * bottom. Touch down and move map the finger's y to a cell index and highlight that cell. The
 * listener is called only when the index changes. Lifting or cancelling clears the highlight.
 * setLetters replaces the default set of A to Z plus "#".
 */
package com.belrevik.weblibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside the city list: its letters stand one below the other, and touching or
 * sliding over one reports that letter and its index.
 */
public class SideBar extends View {

    public interface OnLetterChangedListener {
        void onChanged(String letter, int position);
    }

    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnLetterChangedListener onLetterChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no cell is touched; it is reset on lift, on cancel and when the letters change.
     */
    private int touchedIndex = -1;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    /**
     * Each character of the text becomes one letter of the bar, in order.
     */
    public void setLetters(String text) {
        // An empty string leaves zero letters; onDraw then draws nothing and touches report
        // nothing.
        letters = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            letters[i] = String.valueOf(text.charAt(i));
        }
        touchedIndex = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // E.g. a height of 540 with 27 letters gives 20px cells.
        float cellHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#E60044") : Color.parseColor("#666666"));
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down from the cell's middle and centres the glyph.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (letters.length == 0) {
                    return true;
                }
                // E.g. y=95 on a 540px bar with 27 letters gives 95/540*27=4.75, which truncates
                // to 4, so "E".
                int index = (int) (event.getY() / getHeight() * letters.length);
                // A slide can leave the view; e.g. y=600 on that bar gives 30, which is clamped to
                // 26.
                index = Math.max(0, Math.min(letters.length - 1, index));
                // Moves within one cell do not fire the listener again.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onChanged(letters[index], index);
                    }
                }
                // Consuming the down event is what makes the following moves arrive here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
