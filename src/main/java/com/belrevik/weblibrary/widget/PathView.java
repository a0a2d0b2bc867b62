package com.belrevik.weblibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The map's draw-a-circle layer: it follows the finger, shows the line, and when the finger lifts
 * closes the shape and reports it as regions in this view's coordinates. A new touch starts a new
 * shape.
 */
public class PathView extends View {

    public interface OnFinishListener {
        /**
         * leftBottom is the area the closed line encloses; rightBottom is the rectangle around the
         * line. getStatus() tells whether the first one holds any area.
         */
        void onFinish(Region leftBottom, Region rightBottom);
    }

    private final Path path = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishListener onFinishListener;
    private boolean hasDrawCircle;
    private boolean status;
    private boolean closed;

    public PathView(Context context) {
        super(context);
        init();
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.parseColor("#E60044"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(40, 230, 0, 68));
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public boolean isHasDrawCircle() {
        return hasDrawCircle;
    }

    public void setHasDrawCircle(boolean hasDrawCircle) {
        this.hasDrawCircle = hasDrawCircle;
    }

    /**
     * True when the last finished shape encloses an area.
     */
    public boolean getStatus() {
        return status;
    }

    /**
     * Clears the drawn shape, ready for a new one.
     */
    public void reset() {
        path.reset();
        closed = false;
        status = false;
        hasDrawCircle = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                path.moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                path.close();
                closed = true;
                invalidate();
                finishShape();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void finishShape() {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect rect = new Rect();
        bounds.roundOut(rect);
        Region boundsRegion = new Region(rect);
        Region pathRegion = new Region();
        pathRegion.setPath(path, boundsRegion);
        status = !pathRegion.isEmpty();
        if (onFinishListener != null) {
            onFinishListener.onFinish(pathRegion, boundsRegion);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (closed) {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
