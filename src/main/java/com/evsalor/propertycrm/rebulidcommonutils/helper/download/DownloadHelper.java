/*
 * Downloads a URL to a file path with OkHttp's asynchronous call. The URL first goes through
 * ServerSetting.redirect, and the listener is called from OkHttp's thread. A network error or a
 * non-success status gives onDownloadFail. Otherwise the body is copied in 8 KB chunks, with
 * onDownloading after each chunk, and then onDownloadSuccess is called with the same path.
 */
package com.evsalor.propertycrm.rebulidcommonutils.helper.download;

import androidx.annotation.NonNull;

import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into one file, in the background. The file is written where the caller says
 * (its folder is made when missing); an unsuccessful answer or a broken transfer is reported as
 * a failure with its reason.
 */
public class DownloadHelper {

    /**
     * Each DownloadHelper builds its own client, separate from the one shared in RetrofitManager.
     */
    private final OkHttpClient client = new OkHttpClient();

    public void downloadFile(String url, String savePath, OnDownloadListener listener) {
        Request request = new Request.Builder().url(ServerSetting.redirect(url)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFail(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The try-with-resources closes the body on every path, including the early return
                // on a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFail("HTTP " + response.code());
                        return;
                    }
                    File file = new File(savePath);
                    File dir = file.getParentFile();
                    // If the folder still cannot be made, opening the FileOutputStream throws
                    // IOException, which reaches onDownloadFail.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // This is -1 when the length is unknown and is passed on as is. If every read
                    // fills the buffer, a 20000-byte body reports 8192, 16384 and 20000 against
                    // 20000.
                    long total = body.contentLength();
                    long written = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            written += len;
                            listener.onDownloading(written, total);
                        }
                    }
                    // Reached only after both streams close; when an IOException stops the copy,
                    // the partly written file is left in place.
                    listener.onDownloadSuccess(savePath);
                } catch (IOException e) {
                    listener.onDownloadFail(e.getMessage());
                }
            }
        });
    }
}
