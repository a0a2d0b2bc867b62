/*
 * Builds two centered dialogs with the project's AlertDialog builder and returns each one. The
 * first is a hint dialog with a title, content and one done button, and it is cancelable by
 * default. The second is a non-cancelable dialog whose left and right buttons run the actions the
 * caller supplies.
 */
package com.belrevik.common.utils

import android.app.Activity
import android.view.View
import com.belrevik.common.R
import com.belrevik.common.dialog.AlertDialog

fun Activity.showStrongHint(title: String, content: String, positiveViewClickListener: View.OnClickListener, cancelable: Boolean = true): AlertDialog {
    // The width is getWinWidth minus a plain 80, while showIosStyleDialog subtracts dip2px(100f)
    // instead.
    var mDialog = AlertDialog.Builder(this)
        .setView(R.layout.dialog_strong_hint)
        .setWith(DensityUtil.getWinWidth(this) - 80)
        .fromCenter()
        .setCancelable(cancelable)
        .setListener(R.id.tv_strong_done, positiveViewClickListener)
        .setText(R.id.tv_strong_title, title)
        .setText(R.id.tv_strong_content, content)
        .create()
    return mDialog
}

fun Activity.showIosStyleDialog(content: String, leftAction: View.OnClickListener, rightAction: View.OnClickListener): AlertDialog {
    var mDialog = AlertDialog.Builder(this)
            .setView(R.layout.dialog_ios_style)
            .setWith(DensityUtil.getWinWidth(this) - DensityUtil.dip2px(this, 100f))
            .fromCenter()
            .setCancelable(false)
            .setListener(R.id.tv_left_action, leftAction)
            .setListener(R.id.tv_right_action, rightAction)
            .setText(R.id.tv_strong_content, content)
            .create();
    return mDialog;
}
