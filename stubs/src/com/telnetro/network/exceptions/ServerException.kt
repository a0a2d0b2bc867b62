// Stand-in for the maker's in-house network library (com.telnetro.network, not public): the
// error an error handler throws to fail a call, with its code and message.
package com.telnetro.network.exceptions

class ServerException(val code: Int, override val message: String) : RuntimeException(message)
