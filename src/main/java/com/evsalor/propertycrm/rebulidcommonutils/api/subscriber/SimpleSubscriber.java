/*
 * Base subscriber that can show a LoadingDialog while a request runs. The dialog is built in the
 * constructor only when the flag is true, shown in onStart, and dismissed in onComplete. Any
 * dismissal, whether by the user when the dialog is cancelable or by onComplete, calls dispose()
 * through the listener attached in onStart.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api.subscriber;

import android.app.Activity;
import android.content.Context;

import com.evsalor.propertycrm.rebulidcommonutils.view.dialog.LoadingDialog;

public abstract class SimpleSubscriber<T> extends BaseSubscriber<T> {

    private LoadingDialog mLoadingDialog;
    private boolean isShowLoadingDialog = false;

    public SimpleSubscriber() {
        super();
    }

    public SimpleSubscriber(Context context) {
        mContext = context;
    }

    public SimpleSubscriber(Context context, boolean isShowLoadingDialog) {
        mContext = context;
        this.isShowLoadingDialog = isShowLoadingDialog;
        if (isShowLoadingDialog) {
            // When the flag is true the context must be an Activity, or this cast throws
            // ClassCastException.
            mLoadingDialog = new LoadingDialog((Activity) context);
        }
    }

    public SimpleSubscriber(Context context, boolean isShowLoadingDialog, String messgae) {
        mContext = context;
        this.isShowLoadingDialog = isShowLoadingDialog;
        if (isShowLoadingDialog) {
            mLoadingDialog = new LoadingDialog((Activity) context);
            mLoadingDialog.setLoadingMassage(messgae);
        }
    }

    public SimpleSubscriber(Context context, boolean isShowLoadingDialog, String messgae, boolean isCanClick) {
        mContext = context;
        this.isShowLoadingDialog = isShowLoadingDialog;
        if (isShowLoadingDialog) {
            mLoadingDialog = new LoadingDialog((Activity) context);
            mLoadingDialog.setLoadingMassage(messgae);
            // isCanClick controls both back-button cancel and outside-touch cancel.
            mLoadingDialog.setCancelable(isCanClick);
            mLoadingDialog.setCanceledOnTouchOutside(isCanClick);
        }
    }

    public SimpleSubscriber(Context context, boolean isShowLoadingDialog, boolean isCanClick) {
        mContext = context;
        this.isShowLoadingDialog = isShowLoadingDialog;
        if (isShowLoadingDialog) {
            mLoadingDialog = new LoadingDialog((Activity) context);
            mLoadingDialog.setCancelable(isCanClick);
            mLoadingDialog.setCanceledOnTouchOutside(isCanClick);
        }
    }

    @Override
    protected void onStart() {
        if (mLoadingDialog != null && isShowLoadingDialog) {
            mLoadingDialog.show();

            // The listener is attached after show, so the dismissal in onComplete also triggers
            // dispose().
            mLoadingDialog.setOnDismissListener(di -> SimpleSubscriber.this.dispose());
        }

    }

    @Override
    public void onComplete() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }
}
