package com.evsalor.propertycrm.rebulidcommonutils.download;

import java.io.File;

/**
 * Called through DownloadManager's handler or the Android main thread, never from the IO thread
 * that writes the file.
 */
public  interface FileCallback {
    /**
     *  在开始下载时回调
     */

    void onStart();


    /**
     * 下载成功回调
     * @param file 下载成功的文件
     */

    void onSuccess( File file);


    /**
     * 下载进度回调
     * @param total 文件总大小
     * @param progress 已下载大小
     * @param done 是否下载完成
     * @param speed 当前下载速度
     */
    void onProgress(float total, float progress, boolean done, String speed);

    /**
     * 下载失败时回调
     * @param error 错误信息
     */

    void onError(Throwable error);
}
