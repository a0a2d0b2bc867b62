// Stand-in for the maker's in-house library com.xc.* (not public).
package com.xc.component.obs;

import android.app.Activity;
import android.os.SystemClock;

import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xc.component.obs.callback.UploadCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for the maker's in-house OBS upload library (com.xc.component, not public). A file is
 * sent with OkHttp, off the main thread, as a multipart POST (form part "file") to
 * {@value #UPLOAD_URL} as redirected by the app's {@link ServerSetting} (the stand-in server);
 * the server answers {@code {"url": "..."}}. Progress, the URL (onSuccess) or the error (onFiled)
 * reach the callback set at that time, on the activity's UI thread.
 */
public class UploadManager {

    public static final String UPLOAD_URL = "https://obs.example/upload";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Activity activity;
    private UploadCallback uploadCallback;

    public UploadManager(Activity activity) {
        this.activity = activity;
    }

    public UploadCallback getUploadCallback() {
        return uploadCallback;
    }

    public void setUploadCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void uploadImg(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        String type;
        if (name.endsWith(".png")) {
            type = "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            type = "image/jpeg";
        } else {
            type = "image/*";
        }
        upload(file, MediaType.parse(type));
    }

    public void uploadFile(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        upload(file, MediaType.parse(type != null ? type : "application/octet-stream"));
    }

    private void upload(File file, MediaType type) {
        if (file == null || !file.isFile()) {
            fail("文件不存在: " + (file == null ? null : file.getPath()));
            return;
        }
        RequestBody body = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.getName(), RequestBody.create(file, type))
            .build();
        Request request = new Request.Builder()
            .url(ServerSetting.redirect(UPLOAD_URL))
            .post(new ProgressBody(body))
            .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("上传失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody == null ? "" : responseBody.string();
                    if (!response.isSuccessful()) {
                        fail("上传失败: HTTP " + response.code());
                        return;
                    }
                    String url = urlOf(text);
                    if (url == null || url.isEmpty()) {
                        fail("上传失败: 服务器没有返回文件地址");
                    } else {
                        activity.runOnUiThread(() -> {
                            UploadCallback callback = uploadCallback;
                            if (callback != null) {
                                callback.onSuccess(url);
                            }
                        });
                    }
                } catch (IOException e) {
                    fail("上传失败: " + e.getMessage());
                }
            }
        });
    }

    private static String urlOf(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                JsonElement url = element.getAsJsonObject().get("url");
                return url != null && url.isJsonPrimitive() ? url.getAsString() : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private void fail(String message) {
        activity.runOnUiThread(() -> {
            UploadCallback callback = uploadCallback;
            if (callback != null) {
                callback.onFiled(message);
            }
        });
    }

    /** The request body, telling the callback how much of it has been sent (at most every 100 ms). */
    private final class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    long now = SystemClock.uptimeMillis();
                    if (sent == total || now - lastReport >= 100) {
                        lastReport = now;
                        long current = sent;
                        activity.runOnUiThread(() -> {
                            UploadCallback callback = uploadCallback;
                            if (callback != null) {
                                callback.progress(total, current);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
