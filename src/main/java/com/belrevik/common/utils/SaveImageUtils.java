package com.belrevik.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Saves a picture of an H5 page to the gallery.
 */
public class SaveImageUtils {

    /**
     * Saves the bitmap as a PNG named by the current time; with showResult a toast tells whether it
     * worked.
     */
    public static void savePicture(Activity activity, Bitmap bitmap, boolean showResult) {
        String path = FileUtils.saveImageToGallery(activity, bitmap, System.currentTimeMillis() + ".png");
        if (showResult) {
            Toast.makeText(activity, TextUtils.isEmpty(path) ? "保存图片失败" : "保存图片成功", Toast.LENGTH_SHORT).show();
        }
    }
}
