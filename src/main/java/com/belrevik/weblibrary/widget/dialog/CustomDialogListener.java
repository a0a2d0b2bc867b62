package com.belrevik.weblibrary.widget.dialog;

/**
 * The confirm action of a dialog or picker.
 */
public interface CustomDialogListener {
    void onPositiveClick();
}
