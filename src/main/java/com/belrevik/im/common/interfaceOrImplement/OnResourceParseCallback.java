package com.belrevik.im.common.interfaceOrImplement;

import androidx.annotation.Nullable;

/**
 * What the screen does with each state of a {@link com.belrevik.im.common.net.Resource}.
 * hideErrorMsg set means the screen shows no toast of its own for an error.
 */
public abstract class OnResourceParseCallback<T> {
    public boolean hideErrorMsg;

    public OnResourceParseCallback() {
    }

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(@Nullable T data);

    public void onError(int code, String message) {
    }

    public void onLoading(@Nullable T data) {
    }

    public void hideLoading() {
    }
}
