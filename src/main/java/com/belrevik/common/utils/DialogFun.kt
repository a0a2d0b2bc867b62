package com.belrevik.common.utils

import android.app.Activity
import android.view.View
import com.belrevik.common.dialog.AlertDialog

// Forms of the StrongDialogUtil dialogs that take the activity as the first argument.

fun showStrongHint(activity: Activity, title: String, content: String, positiveViewClickListener: View.OnClickListener, cancelable: Boolean): AlertDialog {
    return activity.showStrongHint(title, content, positiveViewClickListener, cancelable)
}

/**
 * The title is the dialog's only text, shown as its message.
 */
fun showIosStyleDialog(context: Activity, title: String, leftAction: View.OnClickListener, rightAction: View.OnClickListener): AlertDialog {
    return context.showIosStyleDialog(title, leftAction, rightAction)
}
