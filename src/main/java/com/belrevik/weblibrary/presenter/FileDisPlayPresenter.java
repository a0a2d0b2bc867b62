package com.belrevik.weblibrary.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.belrevik.common.utils.CommonUnitUtils;
import com.evsalor.propertycrm.rebulidcommonutils.download.DownloadManager;
import com.evsalor.propertycrm.rebulidcommonutils.download.FileCallback;

import java.io.File;
import java.util.Locale;

/**
 * Download and local cache of the files FileDisplayActivity shows; files are kept by name in one
 * folder of external storage.
 */
public class FileDisPlayPresenter {

    private static final String FILE_DIR = "acn-file";

    public interface DownloadListner {
        /**
         * Progress on the main thread: bytes so far out of total, a status text and the percentage.
         */
        void onProcess(float total, float current, String status, int process);

        void onSuccess(String fileName);

        void onError(String fileName);
    }

    private DownloadManager downloadManager;

    /**
     * The file name at the end of the URL's path ("" when it has none).
     */
    public String parseName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    /**
     * The extension of a file name, lower case ("" when it has none).
     */
    public String parseFormat(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public File getLocalFile(String fileName) {
        return new File(CommonUnitUtils.getFilePath(FILE_DIR), fileName);
    }

    /**
     * A non-empty file of this name is already kept.
     */
    public boolean isLocalExist(String fileName) {
        File file = getLocalFile(fileName);
        return file.exists() && file.length() > 0;
    }

    public void startDownload(Activity activity, String url, final String fileName, final DownloadListner listener) {
        downloadManager = new DownloadManager();
        downloadManager.download(url, CommonUnitUtils.getFilePath(FILE_DIR), fileName, new FileCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                listener.onSuccess(fileName);
            }

            @Override
            public void onProgress(float total, float progress, boolean done, String speed) {
                int process = total > 0 ? (int) (progress * 100f / total) : 0;
                listener.onProcess(total, progress, "正在下载 " + process + "%", process);
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(fileName);
            }
        });
    }

    /**
     * Stops a download still running for the closing screen.
     */
    public void unRegister(Activity activity) {
        if (downloadManager != null) {
            downloadManager.cancel();
            downloadManager = null;
        }
    }
}
