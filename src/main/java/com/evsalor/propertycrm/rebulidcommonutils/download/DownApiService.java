/*
 * Declares a streamed GET download whose address is given per call, so the body is not buffered in
 * memory.
 */
package com.evsalor.propertycrm.rebulidcommonutils.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownApiService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
