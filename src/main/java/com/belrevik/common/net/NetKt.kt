/*
 * Builds one shared network client from a base URL, an error handler, a debug flag and a timeout
 * of 30. It also adds Call extensions that run requests through that client's error handler,
 * either blocking or with a callback. Request bodies wrap the caller's params in a NetRequest
 * envelope, serialized to JSON.
 */
@file:JvmName("NetKt")

package com.belrevik.common.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.telnetro.network.NetWorkApi
import com.telnetro.network.exceptions.ServerException
import com.telnetro.network.model.ResponseData
import com.telnetro.network.utils.enqueueEx
import com.telnetro.network.utils.executeEx
import com.telnetro.network.utils.toJsonRequestBody
import com.belrevik.common.NetWorkConfig
import okhttp3.RequestBody
import retrofit2.Call

val net = NetWorkApi.Builder
    .setBaseUrl(NetWorkConfig.BASE_URL_API)//默认的 baseUrl
    .setErrorHandler { e ->
        when (e) {
            // 业务返回码不为 "1" 时视为接口调用失败
            is Response -> {
                Log.e("TAG", "类型匹配成功")
                // A Response with any code other than exactly "1" becomes a ServerException with
                // code -1.
                if (!TextUtils.equals(e.code, "1")) {
                    throw ServerException(-1, "网络接口调用失败")
                }
            }
        }
    }
    .setDebug(true)
    .setTimeout(30)
    .build()

fun <T> Call<T>.exe(): ResponseData<T> {
    return executeEx(net.getAppErrorHandler())
}

fun <T> Call<T>.enQ(callback: (errCode: Int, errMsg: String, responseData: T?) -> Unit): Call<T> {
    return enqueueEx(callback, net.getAppErrorHandler())
}

fun <T> requestBody(params: T): RequestBody {
    // The location fields and vel are sent empty, and params becomes the data field.
    val netObj = NetRequest("YOUR_API_TOKEN", "", "", "", params)
    val data = Gson().toJson(netObj)
    return data.toJsonRequestBody()
}
