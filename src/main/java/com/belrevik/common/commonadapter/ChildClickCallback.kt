/*
 * Callback for a click on a child view, reporting click type, position and item data.
 */
package com.belrevik.common.commonadapter

interface ChildClickCallback<DATA> {

    fun itemClick(type: Int, position: Int, data: DATA);

}
