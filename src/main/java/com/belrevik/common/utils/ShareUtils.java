package com.belrevik.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a local image or file to the share screen of WeChat or QQ through the system share intent.
 */
public class ShareUtils {

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";

    public static void shareWechatFriend(Activity activity, String imagePath) {
        share(activity, imagePath, "image/*", WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", "微信");
    }

    /**
     * Sends any file (a document the reader cannot open) to a WeChat chat.
     */
    public static void shareWechatFriend(Activity activity, File file, String path) {
        share(activity, path, "*/*", WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", "微信");
    }

    public static void shareWechatMoment(Activity activity, String imagePath) {
        share(activity, imagePath, "image/*", WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信");
    }

    public static void shareIMgToQQ(Activity activity, String imagePath) {
        share(activity, imagePath, "image/*", QQ, "com.tencent.mobileqq.activity.JumpActivity", "QQ");
    }

    public static void shareIMgToQQMoment(Activity activity, String imagePath) {
        share(activity, imagePath, "image/*", QZONE, "com.qzonex.module.operation.ui.QZonePublishMoodActivity", "QQ空间");
    }

    private static void share(Activity activity, String path, String type, String pkg, String cls, String appName) {
        // The app's FileProvider (authority: package name + ".provider") grants the target app read
        // access to the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(pkg, cls));
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "未安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
