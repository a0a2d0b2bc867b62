package com.belrevik.common.utils.download;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a picture from a URL off the main thread.
 */
public class DonwloadSaveImg {

    public interface ImageCallback {
        /**
         * Called on the download thread; bitmap is null when the download or decoding failed.
         */
        void onResult(Bitmap bitmap);
    }

    private final OkHttpClient client = new OkHttpClient();

    public void donwloadImg(Activity activity, String url, ImageCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    try (InputStream in = body.byteStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onResult(bitmap);
        }).start();
    }
}
