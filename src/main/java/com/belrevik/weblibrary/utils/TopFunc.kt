/*
 * Stateless top-level helpers for logging, toasts, timing, null and boolean branching, bounded
 * list access, Gson-based JSON conversion, request bodies, view visibility and a reflective field
 * check.
 */
package com.belrevik.weblibrary.utils

import android.os.SystemClock
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.hjq.toast.ToastUtils

import java.lang.reflect.Field

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

private const val COMMON_LOG_TAG = "common"

/**
 * 输出日志
 */
fun logCommon(msg: String) {
    Log.d(COMMON_LOG_TAG, msg)
}

/**
 * The tag defaults to the receiver's simple class name, and a null message logs as an empty
 * string.
 */
fun Any.log(msg: String?, tag: String = this::class.java.simpleName) {
    Log.d(tag, msg ?: "")
}

fun toast(text: CharSequence) {
    ToastUtils.show(text)
}

fun <T : Any> T?.instance(x: () -> T) = this ?: x()

/**
 * Returns the receiver so calls can chain: flag.isTrue { a() }.isFalse { b() } runs exactly one
 * block.
 */
fun Boolean.isTrue(operation: () -> Unit) = this.apply { if (this) operation() }

fun Boolean.isFalse(operation: () -> Unit) = this.apply { if (!this) operation() }

/**
 * Runs operation only for a null receiver, and still returns the receiver.
 */
fun <T : Any?> T.isNull(operation: () -> Unit): T? = this.apply { if (this == null) operation() }

fun printDurationMs(operation: () -> Unit): Long {
    // elapsedRealtime is monotonic, so wall-clock changes do not skew the duration.
    val startTime = SystemClock.elapsedRealtime()
    operation()
    val duration = SystemClock.elapsedRealtime() - startTime
    logCommon("Operation Duration: $duration ms")
    return duration
}

fun printDurationNs(operation: () -> Unit): Long {
    val startTime = SystemClock.elapsedRealtimeNanos()
    operation()
    val duration = SystemClock.elapsedRealtimeNanos() - startTime
    logCommon("Operation Duration: $duration ns")
    return duration
}

inline fun <T : Any?> List<T>.getSafety(index: Int, operation: T.() -> Unit) {
    // Indices at or past size are skipped instead of throwing.
    if (index < this.size) this[index].apply {
        operation()
    }
}

inline fun <T : Any?> List<T>.get(index: Int, operation: T.() -> Unit) {
    if (index < this.size) this[index].apply(operation)
}

fun Any.toJsonString(): String = GsonUtils.toJson(this)

fun <T> String.toObject(type: Class<T>) = GsonUtils.fromJson<T>(this, type)

/**
 * Sends the map's Gson JSON with the application/json media type.
 */
fun Map<String, Any>.createCommonRequestBody() = RequestBody.create("application/json".toMediaTypeOrNull(), GsonUtils.toJson(this).toString())

fun View.visible() { this.visibility = View.VISIBLE }

fun View.invisible() { this.visibility = View.INVISIBLE }

fun View.gone() { this.visibility = View.GONE }

fun Any.checkObjFieldIsNotNull(): Boolean {
    return try {
        //Get all variables
        val declaredFields: Array<Field> = this::class.java.declaredFields
        // Stays false when there are no declared fields or every field is null or an empty string.
        var value = false
        for (field : Field in declaredFields) {
            //Allow access to private fields
            field.isAccessible = true
            //If any variable is neither null nor empty, set true.
            if (field[this] != null && field[this] != "") value = true
        }
        value
    } catch (e: Exception) {
        // Reflection failures report false, the same as finding no value.
        false
    }
}
