// Stand-in for the maker's in-house network library (com.telnetro.network, not public): the
// outcome of a call. `code` is 0 (SUCCESS) with the body in `data`; otherwise the HTTP status,
// the code of a ServerException thrown by the error handler, or -1 (NETWORK_ERROR) when the call
// could not be made or read, with `msg` saying why. As a JSON body it reads
// {"code": 0, "msg": "", "data": ...}.
package com.telnetro.network.model

data class ResponseData<T>(
    var code: Int = SUCCESS,
    var msg: String? = "",
    var data: T? = null,
) {
    companion object {
        const val SUCCESS = 0
        const val NETWORK_ERROR = -1
    }
}
