package com.belrevik.acn.business.ui.page.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** The gallery the order screens open for a licence or an attachment: a photo taken on the device, handed back as PictureSelector does. */
final class Gallery {

    private Gallery() {
    }

    /** Answers the gallery the activity just opened with a new photo of that name. */
    static void pick(Activity activity, String name) throws IOException {
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }
}
