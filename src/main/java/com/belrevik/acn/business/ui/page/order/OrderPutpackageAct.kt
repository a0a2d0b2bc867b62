package com.belrevik.acn.business.ui.page.order

/**
 * Top-level constant, so any file in this package can use it directly.
 */
const val SELECT_AD = 0x10
