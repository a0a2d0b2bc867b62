/*
 * Opens BlankActivity through its ARouter route with a provider, type 0 and the share fields, then
 * checks which app the ACTION_SEND intent targets. install() fakes an installed package before
 * share() runs, and each test expects the outcome to follow whether the target package is present.
 * With WeChat installed, the intent carries the title as subject and summary, newline, link as
 * text; a dialog shows and the screen stays open. With QQ missing it toasts and finishes, and QQ's
 * result hides the dialog and finishes the screen.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The one-shot share screen opened by its route: the link goes to the platform's app, whose answer closes it, or it closes with the error. */
@RunWith(RobolectricTestRunner.class)
public class BlankActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private BlankActivity share(String provider) {
        ARouter.getInstance().build("/activity/BlankActivity")
                .withString("provider", provider).withInt("type", 0)
                .withString("title", "电梯广告案例").withString("href", "https://h5.example/case/302")
                .withString("summary", "写字楼投放三个月").navigation();
        // Each call records a new route intent on the application and builds a new set-up activity
        // from it.
        return Robolectric.buildActivity(BlankActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private void install(String packageName) {
        // Only the package name is filled in before the PackageInfo is registered with the shadow
        // package manager.
        PackageInfo platform = new PackageInfo();
        platform.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(platform);
    }

    @Test
    public void theLinkGoesToWeChatOrTheScreenClosesWhenQqIsMissing() {
        install("com.tencent.mm");

        BlankActivity toWeChat = share("wx");
        Intent send = shadowOf(toWeChat).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals("电梯广告案例", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the summary, a newline, then the href, so the two appear on separate lines.
        assertEquals("写字楼投放三个月\nhttps://h5.example/case/302", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(toWeChat.isFinishing());

        BlankActivity toQq = share("qq");
        // QQ is not installed in this test, so the failure toast is posted; idling lets it show
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("失败没有安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(toQq.isFinishing());
    }

    @Test
    public void qqsAnswerClosesTheScreen() {
        install("com.tencent.mobileqq");
        BlankActivity toQq = share("qq");
        Intent send = shadowOf(toQq).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", send.getPackage());

        // A RESULT_OK with no data is expected to close the dialog and finish the screen.
        shadowOf(toQq).receiveResult(send, Activity.RESULT_OK, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(toQq.isFinishing());
    }
}
