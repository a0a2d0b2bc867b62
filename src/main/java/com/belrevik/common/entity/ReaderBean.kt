package com.belrevik.common.entity

/**
 * A file to show in FileDisplayActivity; it travels between screens as JSON.
 */
class ReaderBean {
    var fileUrl: String = ""
    var fileName: String = ""
    var canShare: Boolean = false
}
