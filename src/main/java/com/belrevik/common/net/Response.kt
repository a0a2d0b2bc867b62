package com.belrevik.common.net

/**
 * A business reply that carries its own result code; NetKt's error handler treats every code other
 * than "1" as a failed call.
 */
interface Response {
    val code: String?
}
