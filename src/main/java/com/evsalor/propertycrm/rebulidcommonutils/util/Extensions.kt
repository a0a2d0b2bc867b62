package com.evsalor.propertycrm.rebulidcommonutils.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The receiver as Gson JSON ("null" for null): for Intent extras, logs and copying one bean into
 * another by field names.
 */
fun Any?.toStringByJson(): String = GsonUtils.toJson(this)

/**
 * A colour resource as a colour value, for setTextColor and the like.
 */
fun Context.colorFromXml(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
