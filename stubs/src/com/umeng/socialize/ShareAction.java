// Stand-in for UMeng share (not served).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for UMeng share's ShareAction (UMeng share is not served). share() tells the listener
 * it started, then hands the text or link to the platform's app (WeChat com.tencent.mm, QQ
 * com.tencent.mobileqq) with a send intent; the outcome reaches the listener through
 * {@link UMShareAPI#onActivityResult} (or WeChat's callback activity). When the app is not
 * installed, or the platform has no app id in {@link PlatformConfig}, the listener gets onError.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private String text;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (platform == null) {
            fail(new IllegalArgumentException("未指定分享平台"));
            return;
        }
        if (!isInstalled(platform.getPackageName())) {
            fail(new IllegalStateException("没有安装" + platform.getAppName() + "客户端"));
            return;
        }
        if (TextUtils.isEmpty(PlatformConfig.getAppId(platform))) {
            fail(new IllegalStateException("没有设置" + platform.getAppName() + "的appId"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
            .setPackage(platform.getPackageName())
            .setType("text/plain");
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            String description = web.getDescription();
            intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(description) ? web.toUrl() : description + "\n" + web.toUrl());
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        UMShareAPI.get(activity).startShare(activity, platform, listener, intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void fail(Throwable error) {
        if (listener == null) {
            return;
        }
        UMShareListener l = listener;
        SHARE_MEDIA p = platform;
        new Handler(Looper.getMainLooper()).post(() -> l.onError(p, error));
    }
}
