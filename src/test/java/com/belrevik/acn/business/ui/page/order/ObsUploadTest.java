/*
 * Follows a photo from the add-customer form's picker sheet to the file host and back. The gallery
 * started from the sheet is answered with a picked file; the form uploads it and records its name
 * and the returned URL. The test then fetches that URL and compares the bytes.
 */
package com.belrevik.acn.business.ui.page.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.R;
import com.belrevik.im.TestIMApplication;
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
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A photo picked on the new-customer form is uploaded through the OBS upload to the file host
 * (the stand-in server); the form lists it under its name and keeps the URL the host gives, which
 * serves the same bytes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ObsUploadTest {

    @Test
    public void aPickedLicencePhotoIsUploadedAndListedWithItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Mounted storage and the granted storage and camera permissions are in place before any
        // click, so the picker path is not held up at a storage or permission check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ARouter.getInstance().build("/business/AddCustomerAct").navigation();
        AddCustomerAct form = Robolectric.buildActivity(AddCustomerAct.class, shadowOf(app).getNextStartedActivity()).setup().get();

        form.findViewById(R.id.imageSelectRl).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.openGalleryTv).performClick();
        // The gallery intent is kept so that the result below can be delivered as the answer to
        // that very request.
        Intent gallery = shadowOf(form).getNextStartedActivity();

        // The file holds plain text rather than an image; the check at the end needs the
        // downloaded bytes to match these exactly.
        byte[] scan = "营业执照扫描件".getBytes(StandardCharsets.UTF_8);
        File photo = new File(app.getCacheDir(), "licence.png");
        Files.write(photo.toPath(), scan);
        LocalMedia picked = new LocalMedia();
        // Only the compress path is set, and the listed name must come from that path's last
        // segment, licence.png.
        picked.setCompressPath(photo.getPath());
        List<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        // PictureSelector.putIntentResult packs the selection into result data, which the form
        // receives as the gallery's answer.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(selection));

        // The entry appears in mData only after the upload answers; the list row is waited on
        // separately below.
        TestIMApplication.idleUntil(() -> form.getMData().size() == 1);
        assertEquals("licence.png", form.getMData().get(0).getFileName());
        RecyclerView files = form.findViewById(R.id.addImageRv);
        TestIMApplication.idleUntil(() -> files.getChildCount() == 1);
        assertEquals("licence.png", ((TextView) files.getChildAt(0).findViewById(R.id.fileNameTv)).getText().toString());
        // Opening the returned URL must give back the same bytes, which shows that the URL points
        // at the uploaded file.
        try (InputStream in = new URL(form.getMData().get(0).getUrl()).openStream()) {
            assertArrayEquals(scan, in.readAllBytes());
        }
    }
}
