/*
 * Tests UploadManager's update check against the test server. The first test starts the main
 * screen signed in and waits for the update prompt. It accepts the prompt and follows the download
 * until it reports that the package failed its check, with no package left in the app's files
 * folder. The second test runs the check directly under several installed version codes to see
 * which get a prompt. It then feeds a forced VersionBean straight to the prompt. Dialogs are found
 * by a view they hold, since loading dialogs may be showing at the same time.
 */
package com.belrevik.common.utils;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.common.R;
import com.belrevik.common.entity.VersionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/** The update check: the version the server offers against the one installed, the prompts, the download. */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** The dialog shown last that holds the view (the screen's loading dialogs hold none). */
    private static Dialog dialogWith(int id) {
        // Scans every shown dialog and keeps overwriting the match, so the result is the latest
        // one holding the view, or null if none does.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) found = d;
        }
        return found;
    }

    @Test
    public void aNewerVersionIsOfferedOnStartAndItsPackageIsDownloadedAndChecked() throws Exception {
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).commit();
        signIn("13800000001");
        // Storage access is granted before the screen starts, as the download writes the package
        // to storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The prompt appears only after the server's answer arrives, so the looper runs until a
        // dialog holding the content view exists.
        idleUntil(() -> dialogWith(R.id.tv_content) != null);
        Dialog prompt = dialogWith(R.id.tv_content);
        assertTrue(text(prompt, R.id.tv_content).getText().toString().startsWith("1. 新增案例视频下载"));
        // A visible negative button marks this prompt as optional; the forced prompt below hides
        // it.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btnNegative).getVisibility());

        prompt.findViewById(R.id.btnPositive).performClick();
        assertFalse("an optional prompt closes", prompt.isShowing());
        Dialog download = dialogWith(R.id.info);
        TextView info = text(download, R.id.info);
        // Waiting for the failure text, not a fixed time, lets the download and its check finish
        // at whatever pace the server answers.
        idleUntil(() -> info.getText().toString().startsWith("下载失败"));
        // The bar reaches 100, so the failure comes after the whole package arrived, from its
        // check and not from the transfer.
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.pb_progressbar)).getProgress());
        // The stand-in's package is not signed like this app: the app's check refuses it.
        assertEquals("下载失败：安装包校验失败", info.getText().toString());
        // The refused package is not left in the app's external files folder.
        assertFalse(new File(main.getExternalFilesDir(null), "ACN.apk").exists());
        // The download dialog stays open to show the failure.
        assertTrue(download.isShowing());
    }

    /** Runs the check on a screen with this versionCode installed; gives the prompt, or null. */
    private Dialog checkWithInstalled(int versionCode) {
        // Sets the installed version code that the check compares with the server's offer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(versionCode);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing logs and dialogs first means the log wait and the dialog search see only this
        // check's output.
        ShadowLog.clear();
        ShadowDialog.reset();
        new UploadManager(screen).checkoutUpdate();
        // The check logs the server's answer once it has it, then decides.
        idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("checkoutUpdate Data")));
        return dialogWith(R.id.tv_content);
    }

    @Test
    public void onlyANewerVersionPromptsFromVersion27OnAndOnlyForceUpdate1IsForced() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The server offers 32: with 32 installed there is no prompt, with 26 (below 27) none
        // either, and with 31 an optional one.
        assertNull("the same version", checkWithInstalled(32));
        assertNull("installed before 27", checkWithInstalled(26));
        Dialog optional = checkWithInstalled(31);
        assertTrue(optional.isShowing());
        // The negative button closes an optional prompt.
        optional.findViewById(R.id.btnNegative).performClick();
        assertFalse(optional.isShowing());

        // A forced offer is built directly, so the forced form of the prompt is tested without a
        // server answer.
        VersionBean forced = new VersionBean(32, "3.2.0", 32, 0, 0, 1, "", "必须更新");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new UploadManager(screen).showNewVersion$main(forced);
        Dialog prompt = dialogWith(R.id.tv_content);
        // The forced prompt hides its negative button, leaving no way to decline.
        assertEquals(View.GONE, prompt.findViewById(R.id.btnNegative).getVisibility());
        prompt.findViewById(R.id.btnPositive).performClick();
        assertTrue("a forced prompt stays", prompt.isShowing());
        // No package to fetch: a forced update closes the screen.
        assertTrue(screen.isFinishing());
    }
}
