/*
 * One page of CasesCase items with paging counts; counters start at zero and are read-only outside
 * the class.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity

class ResCasesCase {
    var pageNum: Int = 0
        private set
    var pageSize: Int = 0
        private set
    var pages: Int = 0
        private set
    var total: Int = 0
        private set

    val list: List<CasesCase> = emptyList()
}
