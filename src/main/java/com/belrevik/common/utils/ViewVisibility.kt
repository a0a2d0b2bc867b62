package com.belrevik.common.utils

import android.view.View

// The same as View.visible()/invisible()/gone(), for callers that pass the view.

fun visible(view: View) {
    view.visible()
}

fun invisible(view: View) {
    view.invisible()
}

fun gone(view: View) {
    view.gone()
}
