/*
 * Uploads a small CSV to the server's /upload endpoint, whose address comes from the ServerSetting
 * system property. It then opens FileDisplayActivity by its route with a ReaderBean JSON naming
 * that URL. The screen downloads the file into acn-file under external storage, and the test waits
 * until the progress bar is gone before comparing the stored bytes with the uploaded ones. With a
 * WeChat share activity registered and a format the reader cannot show, the screen is expected to
 * start ACTION_SEND to that activity with a content Uri from the app's provider.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.im.TestIMApplication;
import com.belrevik.weblibrary.R;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A document a report page links, opened by the file route: downloaded from the file host (the
 * stand-in server) into the app's folder, then shown, or handed to WeChat when the reader can't
 * show its format.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDisplayActivityTest {

    @Test
    public void theDocumentIsDownloadedAndHandedToWeChatWhenTheReaderCannotShowIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is mounted and both storage permissions are granted before the screen opens; the
        // file is read back from the external storage directory below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering this component lets the package manager resolve WeChat's share activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        byte[] report = "楼盘,签约数\n西溪花园,60\n".getBytes(StandardCharsets.UTF_8);
        // The URL is the one the server returns for the upload, so the download fetches exactly
        // these bytes.
        String url = hostedFile("daily-2024-05.csv", report);

        // The bean is built by hand as JSON with fileUrl, fileName and canShare, the keys the
        // reader_bean extra carries.
        JSONObject bean = new JSONObject().put("fileUrl", url).put("fileName", "5月日报").put("canShare", false);
        ARouter.getInstance().build("/activity/fileDisplay").withString("reader_bean", bean.toString()).navigation();
        FileDisplayActivity activity = Robolectric
                .buildActivity(FileDisplayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View progress = activity.findViewById(R.id.progressBar_download);
        // The download finishes asynchronously; idleUntil keeps idling until the screen hides its
        // progress bar.
        TestIMApplication.idleUntil(() -> progress.getVisibility() == View.GONE);

        // The file is stored under the uploaded name, not under the bean's fileName.
        File local = new File(Environment.getExternalStorageDirectory(), "acn-file/daily-2024-05.csv");
        assertArrayEquals(report, Files.readAllBytes(local.toPath()));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_download).getVisibility());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri uses the app provider's authority and ends with the stored file's name.
        assertEquals("com.belrevik.acn.business.provider", stream.getAuthority());
        assertEquals("daily-2024-05.csv", stream.getLastPathSegment());
    }

    /** The file host of the report pages (the stand-in server) keeps the document and gives its URL. */
    private static String hostedFile(String name, byte[] bytes) throws Exception {
        // The document is sent as multipart form data in a part named file, with the given name
        // and a text/csv body.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(bytes, MediaType.parse("text/csv"))).build();
        Request request = new Request.Builder().url(System.getProperty(ServerSetting.PROPERTY) + "/upload").post(body).build();
        // try-with-resources closes the response; the body's JSON must hold a url field, or
        // getString throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getString("url");
        }
    }
}
