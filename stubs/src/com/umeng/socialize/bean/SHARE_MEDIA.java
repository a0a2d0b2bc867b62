// Stand-in for UMeng share (not served).
package com.umeng.socialize.bean;

import java.util.Locale;

/**
 * Stand-in for UMeng share's SHARE_MEDIA (UMeng share is not served): the platforms the app
 * shares to, each with the package of the app that does the share.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "微信"),
    QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.tencent.mobileqq", "QQ");

    private final String packageName;
    private final String appName;

    SHARE_MEDIA(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The platform named by {@code name}: its own name in any case, or the name the app's H5
     * pages use ("wx", "wxTimeline", "qq", "qqZone"); null for any other name.
     */
    public static SHARE_MEDIA convertToEmun(String name) {
        if (name == null) {
            return null;
        }
        String wanted = name.trim().toUpperCase(Locale.ROOT);
        switch (wanted) {
            case "WX":
                return WEIXIN;
            case "WXTIMELINE":
                return WEIXIN_CIRCLE;
            case "QQZONE":
                return QZONE;
            default:
                for (SHARE_MEDIA media : values()) {
                    if (media.name().equals(wanted)) {
                        return media;
                    }
                }
                return null;
        }
    }
}
