/*
 * Pairs an ErrCode status with nullable result data and optional extra text.
 */
package com.belrevik.common.net

data class NetResponse<Data>(var status: ErrCode, var resultSet: Data?, var extInfo: String = "")
