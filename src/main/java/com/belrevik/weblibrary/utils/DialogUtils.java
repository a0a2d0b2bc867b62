package com.belrevik.weblibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.belrevik.common.dialog.AlertDialog;
import com.belrevik.common.utils.DensityUtil;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.widget.dialog.CustomDialog;
import com.belrevik.weblibrary.widget.dialog.CustomDialogListener;

/**
 * The map screens' dialogs.
 */
public class DialogUtils {

    private static DialogUtils instance;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * A notice with one button, which runs listener; it cannot be closed otherwise. The caller
     * shows it.
     */
    public AlertDialog createSingleStrongHintDialog(Context context, String title, String content, String buttonText,
                                                    View.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setView(R.layout.dialog_strong_hint)
                .setWith(DensityUtil.getWinWidth((Activity) context) - DensityUtil.dip2px(context, 40f))
                .fromCenter()
                .setCancelable(false)
                .setText(R.id.tv_strong_title, title)
                .setText(R.id.tv_strong_content, content)
                .setText(R.id.tv_strong_done, buttonText)
                .setListener(R.id.tv_strong_done, listener)
                .create();
    }

    /**
     * Shows a confirmation dialog at once and returns it, so the caller can show it again later.
     */
    public CustomDialog createCustomerDialog(Context context, String title, String content, CustomDialogListener listener) {
        CustomDialog dialog = new CustomDialog(context, title, content, listener);
        dialog.show();
        return dialog;
    }
}
