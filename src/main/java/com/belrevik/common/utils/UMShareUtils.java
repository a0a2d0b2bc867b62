/*
 * Sends content from an activity to one of four Umeng share platforms: WeChat chat, WeChat
 * Moments, QQ or Qzone. share() picks a per-platform method from the target string, and that
 * method picks a share form from the type number. Type 0 sends a UMWeb link, type 1 sends plain
 * text with the shared listener attached, and type 2 hands off to an image helper that wraps
 * FileUtils and ShareUtils calls between showLoading and dismissLoading. Callers reach the methods
 * through the single instance returned by getShareUtils, which owns the listener. An unknown
 * target or type shares nothing.
 */
package com.belrevik.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.belrevik.common.base.BaseActivity;

public class UMShareUtils {

    private UMShareUtils() {

    }

    /**
     * Holds the one instance that getShareUtils creates on its first call.
     */
    private static UMShareUtils utils;

    /**
     * In this file the listener is attached only to text shares (type 1). Only onResult reacts,
     * showing a long toast through the application context from Utils.getApp(), so it needs no
     * activity reference; the other callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        private BaseActivity activity;
        public void setActivity(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(Utils.getApp(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Creates the instance lazily on the first call and returns that same instance on every later
     * call.
     */
    public static UMShareUtils getShareUtils() {
        if (utils == null) {
            utils = new UMShareUtils();
        }
        return utils;
    }

    // shareType: 0 = web link, 1 = plain text, 2 = image
    public void share(BaseActivity activity, String shareTarget, int shareType, String thumbUrl, String img, String shareLink, String url, String content) {
        // Target keys match exactly and are case-sensitive. Any other string, such as "weibo",
        // falls to default and nothing is shared. A null shareTarget makes the String switch throw
        // NullPointerException.
        switch (shareTarget) {
            case "wxTimeline":
                shareToWXCircle(activity, shareType, thumbUrl, img, shareLink, url, content);
                break;
            case "wx":
                shareToWX(activity, shareType, thumbUrl, img, shareLink, url, content);
                break;
            case "qq":
                shareToQQ(activity, shareType, thumbUrl, img, shareLink, url, content);
                break;
            case "qqZone":
                shareToQQCircle(activity, shareType, thumbUrl, img, shareLink, url, content);
                break;
            default:
                break;
        }
    }

    /**
     * Shares to WeChat chat. The three sibling methods below have the same shape and differ only
     * in the platform constant and the image helper they call.
     */
    private void shareToWX(BaseActivity activity, int shareType, String thumbUrl, String img, String shareLink, String url, String content) {
        switch (shareType) {
            case 0:
                // For link shares, url is the link target, thumbUrl becomes the card title and
                // content becomes its description.
                UMWeb web = new UMWeb(url);
                web.setTitle(thumbUrl);
                web.setDescription(content);
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(null).share();
                break;
            // Text shares carry only content, and the other string arguments are ignored.
            case 1:
                new ShareAction(activity).withText(content)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share();
                break;
            case 2:
                // The image helper builds its picture from shareLink, not from img.
                shareImgToWeChat(activity,img,shareLink);
                break;
            default:
                break;
        }
    }

    /**
     * The "wxTimeline" target ends here and maps to WEIXIN_CIRCLE, WeChat Moments.
     */
    private void shareToWXCircle(BaseActivity activity, int shareType, String thumbUrl, String img, String shareLink, String url, String content) {
        switch (shareType) {
            case 0:
                UMWeb web = new UMWeb(url);
                web.setTitle(thumbUrl);
                web.setDescription(content);
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(null).share();
                break;
            case 1:
                new ShareAction(activity).withText(content)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).share();
                break;
            case 2:
                shareImgToWeCycle(activity,img,shareLink);
                break;
            default:
                break;
        }
    }


    /**
     * Same dispatch as shareToWX, aimed at SHARE_MEDIA.QQ.
     */
    private void shareToQQ(BaseActivity activity, int shareType, String thumbUrl, String img, String shareLink, String url, String content) {
        switch (shareType) {
            case 0:
                UMWeb web = new UMWeb(url);
                web.setTitle(thumbUrl);
                web.setDescription(content);
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(null).share();
                break;
            case 1:
                new ShareAction(activity).withText(content)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener).share();
                break;
            case 2:
                shareImgToQQ(activity,img,shareLink);
                break;
            default:
                break;
        }
    }

    /**
     * The "qqZone" target ends here and maps to SHARE_MEDIA.QZONE.
     */
    private void shareToQQCircle(BaseActivity activity, int shareType, String thumbUrl, String img, String shareLink, String url, String content) {
        switch (shareType) {
            case 0:
                UMWeb web = new UMWeb(url);
                web.setTitle(thumbUrl);
                web.setDescription(content);
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(null).share();
                break;
            case 1:
                new ShareAction(activity).withText(content)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener).share();
                break;
            case 2:
                shareImgToQQMoment(activity,img,shareLink);
                break;
            default:
                break;
        }
    }

    /**
     * The loading indicator is shown and hidden through runOnUiThread, which runs at once when
     * already on the UI thread and otherwise posts the call. The conversion, save and share
     * between them run on the calling thread.
     */
    private void shareImgToQQMoment(BaseActivity act, String img, String shareLink) {

        act.runOnUiThread(() -> act.showLoading());
        // A null or empty shareLink skips the share, but the indicator is still shown and then
        // dismissed. The saved file is named from the current milliseconds, for example
        // 1234567890123 becomes "1234567890123.png".
        if (!StringUtils.isEmpty(shareLink)) {
            ShareUtils.shareIMgToQQMoment(act, FileUtils.saveImageToGallery(act, FileUtils.convertStr2Bitmaph5(shareLink), System.currentTimeMillis() + ".png"));
        }
        act.runOnUiThread(() -> act.dismissLoading());
    }

    /**
     * Same sequence as shareImgToQQMoment, ending in ShareUtils.shareIMgToQQ.
     */
    private void shareImgToQQ(BaseActivity act, String img, String shareLink) {
        act.runOnUiThread(() -> act.showLoading());
        if (!StringUtils.isEmpty(shareLink)) {
            ShareUtils.shareIMgToQQ(act, FileUtils.saveImageToGallery(act, FileUtils.convertStr2Bitmaph5(shareLink), System.currentTimeMillis() + ".png"));
        }
        act.runOnUiThread(() -> act.dismissLoading());
    }

    /**
     * Same sequence, ending in ShareUtils.shareWechatFriend for WeChat chat.
     */
    private void shareImgToWeChat(BaseActivity act, String img, String shareLink) {
        act.runOnUiThread(() -> act.showLoading());
        if (!StringUtils.isEmpty(shareLink)) {
            ShareUtils.shareWechatFriend(act, FileUtils.saveImageToGallery(act, FileUtils.convertStr2Bitmaph5(shareLink), System.currentTimeMillis() + ".png"));
        }
        act.runOnUiThread(() -> act.dismissLoading());
    }

    /**
     * Same sequence, ending in ShareUtils.shareWechatMoment for WeChat Moments.
     */
    private void shareImgToWeCycle(BaseActivity act, String img, String shareLink) {
        act.runOnUiThread(() -> act.showLoading());
        if (!StringUtils.isEmpty(shareLink)) {
            ShareUtils.shareWechatMoment(act, FileUtils.saveImageToGallery(act, FileUtils.convertStr2Bitmaph5(shareLink), System.currentTimeMillis() + ".png"));
        }
        act.runOnUiThread(() -> act.dismissLoading());
    }
}
