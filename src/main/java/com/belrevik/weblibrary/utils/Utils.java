package com.belrevik.weblibrary.utils;

import android.content.Context;

import com.belrevik.weblibrary.widget.dialog.CustomDialog;
import com.belrevik.weblibrary.widget.dialog.CustomDialogListener;

/**
 * Dialog helper of the map search screen.
 */
public class Utils {

    public static Utils newInstance() {
        return new Utils();
    }

    /**
     * Shows a confirmation dialog; confirm runs listener.
     */
    public CustomDialog createCustomeDialog(Context context, String title, String content, CustomDialogListener listener) {
        return DialogUtils.getInstance().createCustomerDialog(context, title, content, listener);
    }
}
