// Stand-in for the maker's in-house network library (com.telnetro.network, not public): what a
// download reports, on the main thread.
package com.telnetro.network.interfaces

import com.telnetro.network.model.Cover

interface FileDownload {
    /** What to do when the file already exists. */
    fun cover(): Cover

    fun downloadStart()

    /** Bytes written so far, of totalLength (-1 when the server does not say). */
    fun downloadInProgress(writeBytes: Long, totalLength: Long)

    fun downloadSuccess(filePath: String)

    fun downloadFail(errorMessage: String)

    fun downloadCancel()
}
