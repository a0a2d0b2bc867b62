package com.belrevik.common.widget;

import android.app.Activity;
import android.app.Dialog;

import com.belrevik.common.R;

/**
 * Modal "loading" dialog: a spinner and a short text, not closed by a touch outside.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity, R.style.LoadDialog);
        setContentView(R.layout.cw_loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}
