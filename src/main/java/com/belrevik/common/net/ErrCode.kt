package com.belrevik.common.net

/**
 * Both fields are non-null, so each must be supplied when constructing.
 */
data class ErrCode(
    var code: String,//返回码
    var desc: String//描述
)
