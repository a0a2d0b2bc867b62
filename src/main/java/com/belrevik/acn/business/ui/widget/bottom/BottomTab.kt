/*
 * A TabItem whose name and key are fixed at construction.
 */
package com.belrevik.acn.business.ui.widget.bottom

class BottomTab(override val name: String, override val type: String) : TabItem
