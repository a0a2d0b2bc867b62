/*
 * Builder gathers the settings, and create() applies them in one pass to a new dialog: it inflates
 * the layout, fills texts and click listeners by view id, then sets cancel behaviour, gravity,
 * animation and size on the window. Texts and listeners sit in SparseArrays keyed by view id, so a
 * second call for the same id replaces the first.
 */
package com.belrevik.common.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrevik.common.R;

/**
 * A dialog whose content is a layout of the caller's. Builder sets its size, where it shows
 * (centre, or bottom edge sliding in), texts and click listeners of views in that layout.
 */
public class AlertDialog extends android.app.Dialog {

    /**
     * Private, so create() is the only way to get an instance, always with the cw_AlertDialog
     * style.
     */
    private AlertDialog(Context context) {
        super(context, R.style.cw_AlertDialog);
    }

    public static class Builder {

        private final Context context;
        /**
         * Starts at 0, and create() inflates whatever it holds, so setView must be called first.
         */
        private int layoutId;
        /**
         * WRAP_CONTENT until setWith or setWithAndHeight gives a size; setWith leaves the height
         * unchanged.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Centre by default; of fromCenter and fromBottom, the one called last sets the gravity.
         */
        private int gravity = Gravity.CENTER;
        private boolean animation;
        private boolean cancelable = true;
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setWith(int width) {
            this.width = width;
            return this;
        }

        public Builder setWithAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder fromCenter() {
            gravity = Gravity.CENTER;
            return this;
        }

        /**
         * Shows at the bottom edge; with animation the window uses the AnimUp animation.
         */
        public Builder fromBottom(boolean animation) {
            gravity = Gravity.BOTTOM;
            this.animation = animation;
            return this;
        }

        /**
         * Whether back and a touch outside close the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            // Inflated with no parent, so the root's own layout params are not applied; the size
            // comes from the window attributes set below.
            View content = LayoutInflater.from(context).inflate(layoutId, null);
            // Each id must be a TextView present in the layout; an id it lacks makes findViewById
            // return null and setText throws.
            for (int i = 0; i < texts.size(); i++) {
                ((TextView) content.findViewById(texts.keyAt(i))).setText(texts.valueAt(i));
            }
            // Each listener id must likewise exist in the layout.
            for (int i = 0; i < listeners.size(); i++) {
                content.findViewById(listeners.keyAt(i)).setOnClickListener(listeners.valueAt(i));
            }
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            // One flag drives both back and outside touch, so the two always match.
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            // Without the flag no window animation is set here.
            if (animation) {
                window.setWindowAnimations(R.style.AnimUp);
            }
            // The window carries the size, so params.width takes the pixel value or the
            // WRAP_CONTENT/MATCH_PARENT constant exactly as given.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            return dialog;
        }
    }
}
