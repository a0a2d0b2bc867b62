package com.evsalor.propertycrm.rebulidcommonutils.helper.download;

/**
 * Progress of a DownloadHelper download. Called on the download's own thread, not the main one.
 */
public interface OnDownloadListener {

    void onDownloadSuccess(String downloadPath);

    /**
     * progress bytes written so far of totalSize (-1 when the server sends no length).
     */
    void onDownloading(long progress, long totalSize);

    void onDownloadFail(String message);
}
