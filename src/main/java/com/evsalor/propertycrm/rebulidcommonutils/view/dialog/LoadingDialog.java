package com.evsalor.propertycrm.rebulidcommonutils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evsalor.propertycrm.rebulidcommonutils.R;

/**
 * A small spinner with a message, shown while a request runs. An empty message keeps the default
 * "加载中…".
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.utils_LoadingDialog);
        setContentView(R.layout.utils_loading_dialog);
        messageView = findViewById(R.id.utils_loading_message);
    }

    public void setLoadingMassage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }
}
