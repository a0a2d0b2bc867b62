package com.belrevik.common.net

/** 登录 */
data class LoginRequest(
    var userName: String,//登录名
    var password: String,//密码
    var deviceType: String //设备标识  推送标识
)
