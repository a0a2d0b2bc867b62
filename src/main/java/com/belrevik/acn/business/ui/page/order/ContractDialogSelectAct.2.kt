package com.belrevik.acn.business.ui.page.order

/**
 * Top-level, so any file in this package can read it without a class prefix.
 */
const val PDF_SELECT = 18
