/*
 * Declares the log tag that the update flow in this package shares.
 */
package com.belrevik.common.utils

const val TAG: String = "UploadManager"
