/*
 * Runs a block once after a delay on a new Timer's thread, not the main thread, and cancels that
 * timer afterwards even if the block throws; also provides shorthand View visibility setters.
 */
package com.belrevik.common.utils

import android.view.View
import java.util.Timer
import java.util.TimerTask

fun timer(delay: Long, operation: () -> Unit ) {
    val t = Timer()
    t.schedule(object : TimerTask() {
        override fun run() {
            try {
                operation()
            } finally {
                t.cancel()
            }
        }
    }, delay)
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}
