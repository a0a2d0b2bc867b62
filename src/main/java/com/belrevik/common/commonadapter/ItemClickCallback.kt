/*
 * Callback for an item click, reporting a click type and the item's data but no position.
 */
package com.belrevik.common.commonadapter

interface ItemClickCallback<DATA> {
    fun itemClick(type: Int, data: DATA);
}
