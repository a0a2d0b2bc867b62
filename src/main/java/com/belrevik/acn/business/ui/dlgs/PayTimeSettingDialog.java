/*
 * Shows a bottom sheet with three repayment-period options, each a checkbox plus a tappable label,
 * and reports the chosen option's text to a listener before closing. The caller sets the previous
 * choice and the listener before the first show, and onCreate pre-checks the matching box. Any
 * later change to a box sends that box's fixed text to the listener and dismisses the sheet.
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
 * 回款时间设置
 *
 */
public class PayTimeSettingDialog extends Dialog {

    /**
     * Must equal one of the three option strings exactly to pre-check a box; any other text leaves
     * every box unchecked.
     */
    private String lastPayTime;
    private OnPayTimeSelectListener payTimeSelectListener;

    public PayTimeSettingDialog(Context context) {
        this(context, R.style.hintDialog);
    }

    public PayTimeSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public void setPayTimeSelectListener(OnPayTimeSelectListener payTimeSelectListener) {
        this.payTimeSelectListener = payTimeSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paytime);
        CheckBox cb_30 = findViewById(R.id.cb_30);
        TextView tv_30 = findViewById(R.id.tv_30);
        // Tapping a label checks its box, which fires that box's change listener below; tapping
        // the label of a box already checked changes nothing and sends no callback.
        tv_30.setOnClickListener(view -> cb_30.setChecked(true));
        CheckBox cb_60 = findViewById(R.id.cb_60);
        TextView tv_60 = findViewById(R.id.tv_60);
        tv_60.setOnClickListener(view -> cb_60.setChecked(true));
        CheckBox cb_90 = findViewById(R.id.cb_90);
        TextView tv_90 = findViewById(R.id.tv_90);
        tv_90.setOnClickListener(view -> cb_90.setChecked(true));
        ((ImageView) findViewById(R.id.img_sheet_close)).setOnClickListener(view -> PayTimeSettingDialog.this.dismiss());
        // Runs before the change listeners are attached, so restoring the previous choice neither
        // notifies the listener nor closes the sheet.
        switch (lastPayTime) {
            case "30天内":
                cb_30.setChecked(true);
                break;
            case "60天内":
                cb_60.setChecked(true);
                break;
            case "90天内":
                cb_90.setChecked(true);
                break;
        }
        // The listener is optional; the text sent is fixed per box, and the sheet closes either
        // way.
        cb_30.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (payTimeSelectListener != null) {
                payTimeSelectListener.timeChange("30天内");
            }
            dismiss();
        });
        cb_60.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (payTimeSelectListener != null) {
                payTimeSelectListener.timeChange("60天内");
            }
            dismiss();
        });
        cb_90.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (payTimeSelectListener != null) {
                payTimeSelectListener.timeChange("90天内");
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        // After the window is shown it is stretched to the full screen width and pinned to the
        // bottom.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        lp.width = metrics.widthPixels;
        Window w = getWindow();
        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);
    }

    public interface OnPayTimeSelectListener {
        void timeChange(String timeDesc);
    }
}
