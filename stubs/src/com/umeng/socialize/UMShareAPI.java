// Stand-in for UMeng share (not served).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for UMeng share's UMShareAPI (UMeng share is not served). It keeps the share that was
 * handed to a platform's app and reports its outcome when the app returns:
 * {@code RESULT_OK} → onResult, {@code RESULT_CANCELED} → onCancel, any other code → onError.
 */
public class UMShareAPI {

    /** The request code a share is started with. */
    public static final int REQUEST_CODE_SHARE = 10103;

    private static UMShareAPI instance;

    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void startShare(Activity activity, SHARE_MEDIA platform, UMShareListener listener, Intent intent) {
        pendingPlatform = platform;
        pendingListener = listener;
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SHARE);
        } catch (ActivityNotFoundException e) {
            onActivityResult(REQUEST_CODE_SHARE, Activity.RESULT_FIRST_USER, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SHARE || pendingPlatform == null) {
            return;
        }
        SHARE_MEDIA platform = pendingPlatform;
        UMShareListener listener = pendingListener;
        pendingPlatform = null;
        pendingListener = null;
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(platform);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel(platform);
        } else {
            listener.onError(platform, new IllegalStateException("分享失败(" + resultCode + ")"));
        }
    }
}
