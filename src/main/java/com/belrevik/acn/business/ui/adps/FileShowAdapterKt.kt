/*
 * Defines the action codes passed as the first argument of FileShowAdapter's item callback.
 */
package com.belrevik.acn.business.ui.adps

const val DELETE = 1

const val PREVIEW = 2
