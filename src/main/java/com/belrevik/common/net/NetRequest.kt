/*
 * Request envelope that pairs a token and three string fields with a generic data payload.
 */
package com.belrevik.common.net

data class NetRequest<T> (
    var token: String,
    var lon: String,
    var lat: String,
    var vel: String,
    var data: T,
)
