package com.belrevik.acn.business.ui.page.order

const val CUSTOM_CODE = 1;
/**
 * SIGN_CODE is 2, one past CUSTOM_CODE, so the two codes never collide.
 */
const val SIGN_CODE = CUSTOM_CODE+1
