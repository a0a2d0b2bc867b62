package com.evsalor.propertycrm.rebulidcommonutils.api.subscriber;

import android.content.Context;

import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ExceptionEngine;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for the API facades: a disposable that callers hand to addDispose, and that gives
 * every failure to onError(ApiException). Streams built by HttpApi already carry an ApiException;
 * any other error (one a caller raised in its own operators) goes through ExceptionEngine first.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    protected Context mContext;

    public BaseSubscriber() {
    }

    @Override
    public void onError(Throwable e) {
        ApiException ex = e instanceof ApiException ? (ApiException) e : ExceptionEngine.handleException(e);
        onError(ex);
        // A stream ends with either onComplete or onError, so the end-of-request work subclasses
        // do in onComplete (SimpleSubscriber's loading dialog) runs after an error too.
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onError(ApiException ex);
}
