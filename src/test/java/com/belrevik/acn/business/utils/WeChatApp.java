package com.belrevik.acn.business.utils;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** WeChat as the WeChat SDK sees it on a phone: installed with its signature; a share is the request the SDK sends it. */
public final class WeChatApp {

    private WeChatApp() {
    }

    public static void install() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The next message the app hands to WeChat. */
    public static SendMessageToWX.Req nextShare() {
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sent = shadowOf(app).getNextStartedActivity();
        if (sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName())) {
            throw new AssertionError("nothing was handed to WeChat: " + sent);
        }
        return new SendMessageToWX.Req(sent.getExtras());
    }
}
