/*
 * Declares a Retrofit service with two calls: a multipart POST that returns the raw response body
 * as a String, and a JSON GET that fetches the latest version info for a given type query value,
 * wrapped in ResponseData.
 */
package com.belrevik.common.net

import com.telnetro.network.model.ResponseData
import com.belrevik.common.entity.VersionBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface NetworkInterface {
    @Multipart
    @POST("/upload")
    fun upload(@Part file: List<MultipartBody.Part>): Call<String>

    @Headers("Content-Type: application/json","Accept: application/json")
    @GET("web/acn/version/latest")
    fun getVersionInfo(@Query("type") type: String): Call<ResponseData<VersionBean>>
}
