/*
 * Drives DailyReportDetailActivity through its WebView's chrome client, web view client and
 * download listener, and each test opens the screen with open() first. The file chooser test
 * mounts external storage and grants storage and camera permissions before opening the screen. The
 * picked LocalMedia is then fed back through receiveResult, and the callback must get its
 * compressed path as a file Uri. The link test confirms the call dialog and expects ACTION_CALL,
 * then expects a web link to load in the same WebView and a download to start as ACTION_VIEW.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.weblibrary.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What every page screen gets from BaseWebViewActivity (here the report page): a page form's
 * photo picked with PictureSelector, tel: links that call after a confirmation, other links loaded
 * in place, and downloads handed to another app.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Navigates by the ARouter path with the report URL extra, takes the resulting intent from the
     * application's shadow, and hands it to buildActivity(...).setup(), which runs the activity
     * through create, start and resume.
     */
    private DailyReportDetailActivity open() {
        ARouter.getInstance().build("/activity/DailyReportDetailActivity")
                .withString("report_detail", "https://report.example/form/12").navigation();
        return Robolectric.buildActivity(DailyReportDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPageFormGetsThePhotoPickedInTheGallery() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DailyReportDetailActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);
        AtomicReference<Uri[]> chosen = new AtomicReference<>();

        // onShowFileChooser must return true for the screen to keep the callback; chosen::set is
        // the ValueCallback, so the Uri array handed back can be read at the end, and params are
        // null.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::set, null));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // The chooser is expected to start PictureSelector's activity, checked by its class name.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());

        LocalMedia photo = new LocalMedia();
        photo.setPath("content://media/external/images/media/31");
        // Both a content path and a compress path are set; the assertion below expects the
        // compress path, turned into a file: Uri.
        photo.setCompressPath("/sdcard/Pictures/licence-compressed.jpg");
        // receiveResult delivers the result to the activity as if the picker returned RESULT_OK
        // with this one-item list.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/Pictures/licence-compressed.jpg"))}, chosen.get());
    }

    @Test
    public void telLinksCallAfterConfirmingOtherLinksLoadInPlaceAndDownloadsGoToAnotherApp() {
        // CALL_PHONE is granted before the screen opens, and the call step below expects the
        // ACTION_CALL intent right after confirming.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        DailyReportDetailActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008201234"));
        // Idling the main looper lets the posted dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The page's update check (on its first resume) may put its prompt above the confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).reduce((first, last) -> last).get();
        // The positive button confirms; the looper is idled again so work posted by the click runs
        // before the started intent is read.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4008201234"), call.getData());

        // An https link also returns true, and the URL is loaded into the same WebView, as
        // getLastLoadedUrl shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://report.example/form/13"));
        assertEquals("https://report.example/form/13", shadowOf(web).getLastLoadedUrl());

        // The listener gets URL, user agent, content disposition, MIME type and length; only the
        // URL is expected as the ACTION_VIEW intent's data.
        shadowOf(web).getDownloadListener().onDownloadStart("https://files.example/report-13.xlsx",
                "Mozilla/5.0", "attachment", "application/vnd.ms-excel", 2048);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://files.example/report-13.xlsx"), download.getData());
    }
}
