/*
 * Downloads a file by URL into a given directory and skips the network when a non-empty file with
 * that name already exists. The Retrofit call is enqueued, and its response body is copied on an
 * RxJava io thread in 2048-byte chunks, while start, progress, success and error events are posted
 * to the callback through a shared Handler. The read loop, the progress runnables and cancel()
 * share the isCancel flag and the speed-sampling fields, so cancel() stops the copy and aborts the
 * call. A false result deletes the partial file.
 */
package com.evsalor.propertycrm.rebulidcommonutils.download;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.CommonUnitUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 类描述：文件下载管理类
 */
public class DownloadManager {
    /**
     * Written by cancel() on any thread and read by the copy loop on the io thread, which is why
     * the field is volatile.
     */
    private volatile boolean isCancel=false;

    /**
     * A no-argument Handler binds to the Looper of the thread that first initializes this class,
     * and every instance shares it.
     */
    private static Handler mdeliver = new Handler();
    /**
     * mOldProgress and mOldProgressTime hold the byte count and time of the last speed sample, and
     * the progress runnables read and update them on the Handler's thread.
     */
    private long mOldProgress;
    private long mOldProgressTime;
    /**
     * Holds the last formatted speed; it is reported again unchanged until more than a second has
     * passed since the previous sample.
     */
    private String dataSpeed = "0";

    private  Retrofit retrofit;
    /**
     * Holds the most recently enqueued call so that cancel() can abort it.
     */
    private Call<ResponseBody> mCall;
    private String  downloadError = "下载失败，删除临时文件成功!";

    /**
     * 通用回调主线程
     *
     */
    public static Handler getMdeliver() {
        return mdeliver;
    }

    /**
     * All three timeouts are 5 seconds, and the read timeout applies to each read from the body
     * stream, not to the whole download.
     */
    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .build();

    /**下载文件
     *
     * @param url 下载地址
     * @param destFileDirPath 文件存放目录
     * @param destFileName 文件名称
     * */
    public void download(final String url, final String destFileDirPath, final String destFileName, final FileCallback callback) {
        final File descFileDesc=new File(destFileDirPath,destFileName);
        // A non-empty file counts as already downloaded, so onSuccess is posted with no request,
        // whereas an empty file is deleted and fetched again.
        if(descFileDesc.exists()){
            if(FileUtils.getLength(descFileDesc)>0){
                mdeliver.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(descFileDesc);
                    }
                });

                return;
            }else {
                FileUtils.delete(descFileDesc);
            }
        }
        // Cleared because an earlier cancel(), including the one called after a success, leaves
        // the flag true.
        isCancel = false;
        // Retrofit needs a base URL; an absolute url given to downloadFile replaces it, and a
        // relative one resolves against it.
        retrofit =  new Retrofit.Builder()
                .client(client)
                .baseUrl("https://download.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        DownApiService downApiService=retrofit.create(DownApiService.class);
         mCall= downApiService.downloadFile(url);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers onResponse on the Android main thread, so the body is copied
                // on Schedulers.io() to keep file writes off it.
                Observable.just(response)
                        .observeOn(Schedulers.io())
                        .map(new Function<Response<ResponseBody>, Boolean>() {
                            @Override
                            public Boolean apply(Response<ResponseBody> response) {
                                try {
                                    byte[] buffer = new byte[2048];
                                    // OkHttp reports -1 when the length is unknown, and in that
                                    // case the done flag passed to onProgress never becomes true.
                                    final long total=response.body().contentLength();
                                    File dir = new File(destFileDirPath);
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    File file = new File(dir, destFileName);
                                    // try-with-resources closes both streams whether the loop ends
                                    // normally, by cancellation or through an exception.
                                    try (InputStream in = response.body().byteStream();
                                         FileOutputStream out = new FileOutputStream(file);) {
                                        mdeliver.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onStart();
                                            }
                                        });
                                        mOldProgressTime = System.currentTimeMillis();
                                        long current = 0;
                                        int len;
                                        // The flag is checked before each read, so a cancel takes
                                        // effect after at most one more chunk of up to 2048 bytes
                                        // has been written.
                                        while (!isCancel && (len = in.read(buffer)) != -1) {
                                            current += len;
                                            out.write(buffer, 0, len);
                                            final long finalCurrent = current;
                                            // One runnable is posted per chunk, and each one
                                            // carries its own byte count.
                                            getMdeliver().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The speed is sampled at most about once a second;
                                                    // between samples the previous dataSpeed is passed
                                                    // on.
                                                    if ((System.currentTimeMillis() - mOldProgressTime) > 1000) {
                                                        // Bytes since the last sample times 1000, divided by
                                                        // elapsed milliseconds. E.g. 300000 bytes in
                                                        // 1500 ms: 300000 * 1000 / 1500 = 200000
                                                        // bytes per second.
                                                        long speed = ((finalCurrent - mOldProgress) * 1000) / (System.currentTimeMillis() - mOldProgressTime);
                                                        dataSpeed = CommonUnitUtils.getDataSize(speed);
                                                        // A getDataSize result of "error" is shown as "-/-",
                                                        // and any other result gets "/s" appended.
                                                        if ("error".equals(dataSpeed)) {
                                                            dataSpeed = "-/-";
                                                        } else {
                                                            dataSpeed = dataSpeed + "/s";
                                                        }
                                                        mOldProgressTime = System.currentTimeMillis();
                                                        mOldProgress = finalCurrent;
                                                    }
                                                    callback.onProgress(total, finalCurrent, total == finalCurrent,dataSpeed);

                                                }
                                            });

                                        }
                                        out.flush();
                                        // Returns true only when the stream reached its end, and
                                        // false when the loop stopped because of cancellation.
                                        return !isCancel;
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        getMdeliver().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onError(e);
                                            }
                                        });
                                    }
                                } catch (IOException e) {
                                    mdeliver.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onError(e);
                                        }
                                    });
                                    e.printStackTrace();
                                }
                                // A false result makes the subscriber below delete the file, and
                                // it then reports a second onError if the delete succeeds.
                                return false;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                File  file=new File(destFileDirPath,destFileName);
                                // On success, onSuccess is called only if the file is present, and
                                // cancel() then marks this manager as cancelled.
                                if(aBoolean){
                                        if (file.exists()) {
                                            callback.onSuccess(file);
                                        }
                                        cancel();
                                }else {
                                    // Covers cancellation and every caught error; onError with
                                    // downloadError is sent only when the partial file was
                                    // actually deleted.
                                    boolean delete = file.delete();

                                    if (delete) {
                                        cancel();
                                        callback.onError(new Throwable(DownloadManager.this.downloadError));
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Receives any exception thrown in the map step other than the
                                // caught IOException, such as an unchecked one.
                                callback.onError(throwable);
                            }
                        });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable t) {
                mdeliver.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(t);
                    }
                });

            }
        });


    }
    /**
     * Setting the flag stops a copy already in progress, and cancelling the call aborts a request
     * still waiting for its response.
     */
    public void cancel() {
        this.isCancel = true;

        // isExecuted is true once enqueue has run, so a manager that has never started a call
        // skips this step.
        if (mCall != null && mCall.isExecuted()) {
            mCall.cancel();
        }
    }
    



}
