package com.belrevik.acn.business.ui.widget.bottom

/**
 * One tab of the bottom navigation: the name it shows and the key it hands back when selected.
 */
interface TabItem {
    val name: String
    val type: String
}
