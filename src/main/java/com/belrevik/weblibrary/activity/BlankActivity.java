/*
 * Activity that shares a web link through the share SDK and closes when the share ends. onCreate
 * reads the share data from intent extras, creates the loading dialog and starts the share at
 * once. The listener shows the dialog when the share starts, and on success, error or cancel it
 * hides the dialog and finishes. onActivityResult forwards results to the SDK so the listener can
 * be called.
 */
package com.belrevik.weblibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.belrevik.common.widget.LoadingDialog;
import com.belrevik.weblibrary.R;

/***
 *分享
 */
public class BlankActivity extends ComponentActivity {
    private boolean isOnStop = false;
    /**
     * Success, error and cancel all dismiss the loading dialog and finish, so the activity does
     * not stay on screen after the share ends.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoading();
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoading();
            finish();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoading();
            // The toast text ends with the throwable's message, which may be null.
            ToastUtils.show("失败" + t.getMessage());
            finish();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            dismissLoading();
            ToastUtils.show("取消了");
            finish();
        }
    };
    String provider;
    int type;
    String title;
    String imgUrl;
    String imgAddress;
    String href;
    String summary;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_layout_blank);
        provider = getIntent().getStringExtra("provider");
        // Missing extras default to 0, the only type that share handles.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");
        imgAddress = getIntent().getStringExtra("imgAddress");
        href = getIntent().getStringExtra("href");
        summary = getIntent().getStringExtra("summary");
        // The dialog is created before share runs, so the listener's onStart already has a dialog
        // to show.
        mLoadingDialog = new LoadingDialog(this);
        share(provider, type, title, imgUrl, imgAddress, href, summary);


    }

    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    private void share(String provider, int type, String title, String imgUrl, String icon, String href, String description) {
        switch (type) {
            case 0:
                // Only type 0 shares: a web link with a title and a description. The provider
                // string is mapped to a platform by SHARE_MEDIA.convertToEmun. Any other type
                // shares nothing.
                UMWeb web = new UMWeb(href);
                web.setTitle(title);//标题
                web.setDescription(description);//描述
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.convertToEmun(provider))
                        .setCallback(mShareListener)
                        .share();
                break;
        }

    }

    protected LoadingDialog mLoadingDialog;

    public void showLoading() {
        // Both guards skip a null dialog, so calls after onDestroy do nothing.
        if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish a share made through another app and
        // call mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Set to null so that listener callbacks arriving after destruction find no dialog to show
        // or hide.
        mLoadingDialog = null;

    }


}
