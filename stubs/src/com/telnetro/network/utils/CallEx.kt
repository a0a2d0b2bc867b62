// Stand-in for the maker's in-house network library (com.telnetro.network, not public): Retrofit
// calls that answer with a ResponseData. A successful body is first given to the app's error
// handler, which throws (a ServerException) to turn it into a failure.
@file:JvmName("CallEx")

package com.telnetro.network.utils

import android.os.Handler
import android.os.Looper
import com.telnetro.network.exceptions.ServerException
import com.telnetro.network.model.ResponseData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs the call on this thread. */
fun <T> Call<T>.executeEx(handler: ((Any) -> Unit)?): ResponseData<T> {
    return try {
        toResponseData(execute(), handler)
    } catch (e: Exception) {
        failure(e)
    }
}

/** Runs the call in the background; the callback gets (code, message, data) on the main thread. */
fun <T> Call<T>.enqueueEx(callback: (Int, String, T?) -> Unit, handler: ((Any) -> Unit)?): Call<T> {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val result = try {
                toResponseData(response, handler)
            } catch (e: Exception) {
                failure(e)
            }
            mainHandler.post { callback(result.code, result.msg ?: "", result.data) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            val result = failure<T>(t)
            mainHandler.post { callback(result.code, result.msg ?: "", null) }
        }
    })
    return this
}

fun String.toJsonRequestBody(): RequestBody = toRequestBody("application/json; charset=utf-8".toMediaType())

private fun <T> toResponseData(response: Response<T>, handler: ((Any) -> Unit)?): ResponseData<T> {
    if (!response.isSuccessful) {
        val message = response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: response.message()
        return ResponseData(response.code(), message, null)
    }
    val body = response.body()
    if (body != null) {
        handler?.invoke(body)
    }
    return ResponseData(ResponseData.SUCCESS, "", body)
}

private fun <T> failure(t: Throwable): ResponseData<T> = when (t) {
    is ServerException -> ResponseData(t.code, t.message, null)
    else -> ResponseData(ResponseData.NETWORK_ERROR, t.message ?: t.javaClass.simpleName, null)
}
