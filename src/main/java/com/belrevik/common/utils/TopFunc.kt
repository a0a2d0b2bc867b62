/*
 * Small extension helpers for logging, null and Boolean branching, timing blocks, bounds-checked
 * list callbacks, Gson conversion and a reflective check for any set field.
 */
package com.belrevik.common.utils

import android.os.SystemClock
import android.util.Log
import com.blankj.utilcode.util.GsonUtils

private const val COMMON_LOG_TAG = "common";

fun logCommon(msg: String) {
    Log.d(COMMON_LOG_TAG, msg);
}

/**
 * The tag defaults to the receiver's simple class name, and a null message is logged as an empty
 * string.
 */
fun Any.log(msg: String?, tag: String = this.javaClass.simpleName) {
    Log.d(tag, msg ?: "")
}

/**
 * 如果对象为空则创建默认的对象
 */
fun <T> T?.instance(x: () -> T): T = this ?: x()

//判断一个boolean是true或者false
fun Boolean.isTrue(operation: () -> Unit): Boolean {
    // takeIf yields null when the value is false, so the operation runs only for true; returning
    // the receiver allows chaining such as isTrue{}.isFalse{}.
    this.takeIf { it }?.apply {
        operation()
    }
    return this
}

fun Boolean.isFalse(operation: () -> Unit): Boolean {
    this.takeIf { !it }?.apply {
        operation()
    }
    return this
}

fun <T> T?.isNull(operation: () -> Unit): T? {
    this.takeIf { it == null }?.apply {
        operation()
    }
    return this
}

/**
 * 打印方法持续时长ms
 */
fun printDurationMs(operation: () -> Unit) = SystemClock.elapsedRealtime().let {
    operation()
    (SystemClock.elapsedRealtime() - it).apply {
        logCommon("Operation Duration: $this ms")
    }
}

/**
 * 打印方法持续时长ns
 */
fun printDurationNs(operation: () -> Unit) = SystemClock.elapsedRealtimeNanos().let {
    operation()
    (SystemClock.elapsedRealtimeNanos() - it).apply {
        logCommon("Operation Duration: $this ns")
    }
}

fun <T> List<T>.getSafety(index: Int, operation: (T) -> Unit) {
    // When the index is negative or at or past the end, nothing happens.
    if (index >= 0 && index < this.size) {
        operation(this[index]);
    }
}

fun <T> List<T>.get(index: Int, operation: (T) -> Unit) {
    if (index < this.size) {
        operation(this[index]);
    }
}


fun Any.toJsonString(): String {
    return GsonUtils.toJson(this);
}
fun <T> String.toObject(type: Class<T>): T {
    return GsonUtils.fromJson(this, type);
}

/**
 * 判断对象是否有不为空的字段
 */
fun Any.checkObjFieldIsNotNull(): Boolean {
    try {
        // declaredFields covers only the receiver's own class, not its superclasses; setting
        // isAccessible lets private fields be read, and any value other than null or "" counts as
        // set, including 0 or false.
        val fields = this::class.java.declaredFields
        var flag = false
        fields.forEach {
            it.isAccessible = true
            if (it[this] != null && it[this] != "") {
                flag = true
            }

        }
        return flag
    } catch (e: Exception) {
        return false
    }
}
