package com.belrevik.weblibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.belrevik.weblibrary.R;

/**
 * Confirmation dialog: a title, a message, cancel and confirm. Confirm closes it and runs the
 * listener; cancel only closes it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, String content, CustomDialogListener listener) {
        super(context, R.style.cw_CustomDialog);
        setContentView(R.layout.cw_custom_dialog);
        ((TextView) findViewById(R.id.cw_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.cw_dialog_content)).setText(content);
        findViewById(R.id.cw_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.cw_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
    }
}
