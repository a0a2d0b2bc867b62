/*
 * Shows a bottom sheet with two choices, need and not need, and reports the chosen one as a
 * boolean to a listener before closing. The caller sets the initial choice and the listener before
 * the first show, since onCreate reads them when building the views. show stretches the window to
 * the screen width and anchors it at the bottom.
 */
package com.belrevik.acn.business.ui.dlgs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.acn.business.R;

/**
 * 是否直播服务半屏弹窗
 *
 */
public class PlayServiceDialog extends Dialog {

    private OnServiceSelectListener onServiceSelectListener;
    /**
     * Initial state: true checks the need box and false checks the not-need box, so exactly one
     * box starts checked.
     */
    private boolean checkedNeed;

    public PlayServiceDialog(Context context) {
        this(context, R.style.hintDialog);
    }

    public PlayServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setOnServiceSelectListener(OnServiceSelectListener onServiceSelectListener) {
        this.onServiceSelectListener = onServiceSelectListener;
    }

    public void setCheckedNeed(boolean checkedNeed) {
        this.checkedNeed = checkedNeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kanbo_service);
        CheckBox cb_need = findViewById(R.id.cb_need);
        TextView tv_need = findViewById(R.id.tv_need);
        // A label tap checks its box and so goes through that box's change listener; on the option
        // already checked it does nothing.
        tv_need.setOnClickListener(view -> cb_need.setChecked(true));
        CheckBox cb_notneed = findViewById(R.id.cb_notneed);
        TextView tv_notneed = findViewById(R.id.tv_notneed);
        tv_notneed.setOnClickListener(view -> cb_notneed.setChecked(true));
        ((ImageView) findViewById(R.id.img_sheet_close)).setOnClickListener(view -> PlayServiceDialog.this.dismiss());
        // Set before the listeners are attached, so the initial state is not reported back and
        // does not close the sheet.
        cb_need.setChecked(checkedNeed);
        cb_notneed.setChecked(!checkedNeed);
        // Each box reports a fixed value, true for need and false for not need, and the sheet
        // closes whether or not a listener is set.
        cb_need.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onServiceSelectListener != null) {
                onServiceSelectListener.serviceChange(true);
            }
            dismiss();
        });
        cb_notneed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onServiceSelectListener != null) {
                onServiceSelectListener.serviceChange(false);
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        lp.width = metrics.widthPixels;
        Window w = getWindow();
        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);
    }

    public interface OnServiceSelectListener {
        void serviceChange(boolean checkService);
    }
}
