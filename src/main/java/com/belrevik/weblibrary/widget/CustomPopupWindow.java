package com.belrevik.weblibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built from a layout or a view. While it shows, the screen behind can be dimmed
 * (setBackGroundLevel); the dimming ends when it closes.
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Lets the caller wire up the content view once it is inflated.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private Activity dimmedActivity;
    private float backGroundLevel = 1f;

    private CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
    }

    /**
     * Shows the popup right below the anchor, as tall as it was built (not cut to the space left
     * under the anchor).
     */
    public void showAtLocationWithNoMaxAvailableHeight(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (dimmedActivity != null) {
            setWindowAlpha(dimmedActivity, backGroundLevel);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmedActivity != null) {
            setWindowAlpha(dimmedActivity, 1f);
        }
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {

        private final Context context;
        private int layoutResId;
        private View view;
        private int width;
        private int height;
        private int animationStyle = -1;
        private ViewInterface viewInterface;
        private boolean outsideTouchable;
        private float backGroundLevel = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            this.view = null;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            this.layoutResId = 0;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        /**
         * Whether a touch outside closes the popup.
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Alpha of the screen behind while the popup shows (1 leaves it as it is).
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public CustomPopupWindow create() {
            View content = view != null ? view : LayoutInflater.from(context).inflate(layoutResId, null);
            // A view reused from an earlier popup must leave that popup first.
            if (content.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) content.getParent()).removeView(content);
            }
            CustomPopupWindow popupWindow = new CustomPopupWindow(content, width, height);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            if (viewInterface != null) {
                viewInterface.getChildView(content, layoutResId);
            }
            if (backGroundLevel < 1f && context instanceof Activity) {
                popupWindow.dimmedActivity = (Activity) context;
                popupWindow.backGroundLevel = backGroundLevel;
            }
            return popupWindow;
        }
    }
}
