package com.belrevik.common

import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting

/**
 * Server addresses of the common network client (NetKt). The address is read through
 * ServerSetting each time it is used, so a redirect set after start-up still applies.
 */
object NetWorkConfig {

    private const val API_URL = "https://api.example/"

    @JvmStatic
    val BASE_URL_API: String
        get() = ServerSetting.redirect(API_URL)
}
