// Stand-in for the maker's in-house network library (com.telnetro.network, not public): a
// Retrofit 2 + OkHttp 4 + Gson client for one base URL, with the app's error handler, and file
// downloads. The base URL and download URLs go through the app's ServerSetting, which points them
// at the stand-in server when the `acn.server` property is set.
package com.telnetro.network

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting
import com.telnetro.network.interfaces.FileDownload
import com.telnetro.network.model.Cover
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class NetWorkApi private constructor(
    baseUrl: String,
    private val errorHandler: ((Any) -> Unit)?,
    debug: Boolean,
    timeoutSeconds: Int,
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .apply {
            if (debug) {
                addInterceptor { chain ->
                    val request = chain.request()
                    Log.d(TAG, "--> ${request.method} ${request.url}")
                    val response = chain.proceed(request)
                    Log.d(TAG, "<-- ${response.code} ${request.url}")
                    response
                }
            }
        }
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ServerSetting.redirect(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** The handler each call's body goes through (see com.telnetro.network.utils). */
    fun getAppErrorHandler(): ((Any) -> Unit)? = errorHandler

    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    /**
     * Downloads [url] to [path] on OkHttp's background thread, reporting to [download] on the main
     * thread: downloadStart, downloadInProgress (at most every 100 ms, and at the end), then
     * downloadSuccess with the path written, downloadFail, or downloadCancel when the returned
     * task is cancelled. An existing file is replaced or kept under a free name, as
     * [FileDownload.cover] says. The file appears only once it is complete.
     */
    fun downloadFile(url: String, path: String, download: FileDownload): DownloadTask {
        val request = Request.Builder().url(ServerSetting.redirect(url)).build()
        val call = client.newCall(request)
        val task = DownloadTask(call)
        mainHandler.post { download.downloadStart() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled()) {
                    mainHandler.post { download.downloadCancel() }
                } else {
                    mainHandler.post { download.downloadFail(e.message ?: e.javaClass.simpleName) }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        mainHandler.post { download.downloadFail("HTTP ${response.code}") }
                        return
                    }
                    val target = target(File(path), download.cover())
                    val partial = File(target.path + ".download")
                    try {
                        target.parentFile?.mkdirs()
                        save(response, partial, download)
                        if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                            throw IOException("cannot write $target")
                        }
                        mainHandler.post { download.downloadSuccess(target.path) }
                    } catch (e: IOException) {
                        partial.delete()
                        if (call.isCanceled()) {
                            mainHandler.post { download.downloadCancel() }
                        } else {
                            mainHandler.post { download.downloadFail(e.message ?: e.javaClass.simpleName) }
                        }
                    }
                }
            }
        })
        return task
    }

    private fun save(response: Response, file: File, download: FileDownload) {
        val body = response.body ?: throw IOException("empty response")
        val total = body.contentLength()
        var written = 0L
        var lastReport = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                    written += read
                    val now = SystemClock.uptimeMillis()
                    if (written == total || now - lastReport >= 100) {
                        lastReport = now
                        val current = written
                        mainHandler.post { download.downloadInProgress(current, total) }
                    }
                }
            }
        }
    }

    private fun target(file: File, cover: Cover): File {
        if (cover == Cover.COVER || !file.exists()) {
            return file
        }
        val name = file.name
        val dot = name.lastIndexOf('.')
        val stem = if (dot > 0) name.substring(0, dot) else name
        val ext = if (dot > 0) name.substring(dot) else ""
        var n = 1
        var candidate: File
        do {
            candidate = File(file.parentFile, "$stem($n)$ext")
            n++
        } while (candidate.exists())
        return candidate
    }

    /** A download in progress. */
    class DownloadTask internal constructor(private val call: Call) {
        var tag: String? = null
            private set

        /** Names the download. */
        fun tag(tag: String): DownloadTask {
            this.tag = tag
            return this
        }

        fun cancel() {
            call.cancel()
        }
    }

    /** `NetWorkApi.Builder.setBaseUrl(...)` starts a builder. */
    class Builder {
        private var baseUrl = ""
        private var errorHandler: ((Any) -> Unit)? = null
        private var debug = false
        private var timeoutSeconds = 30

        companion object {
            fun setBaseUrl(baseUrl: String): Builder = Builder().setBaseUrl(baseUrl)
        }

        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setErrorHandler(handler: (Any) -> Unit): Builder {
            errorHandler = handler
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun setTimeout(seconds: Int): Builder {
            timeoutSeconds = seconds
            return this
        }

        fun build(): NetWorkApi = NetWorkApi(baseUrl, errorHandler, debug, timeoutSeconds)
    }

    private companion object {
        const val TAG = "NetWorkApi"
    }
}
