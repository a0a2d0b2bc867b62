/*
 * Holds one app version record; every field has a default, so it builds without arguments.
 */
package com.belrevik.common.entity

data class VersionBean(
    var versionId: Int = 0,
    var versionNo: String? = null,
    var versionCode: Int = 0,
    var publishTime: Long = 0,
    var effectTime: Long = 0,
    var forceUpdate: Int = 0,
    var downloadUrl: String = "",
    var content: String = "",
)
