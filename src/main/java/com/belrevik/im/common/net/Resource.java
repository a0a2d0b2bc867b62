package com.belrevik.im.common.net;

import androidx.annotation.Nullable;

import com.belrevik.im.common.enums.Status;

/**
 * The state of one chat request as LiveData hands it on: loading, done with its data, or failed
 * with the SDK's error code and message.
 */
public class Resource<T> {
    private final Status status;
    private final T data;
    private final String message;
    private final int errorCode;

    public Resource(Status status, @Nullable T data, int errorCode, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, @Nullable String message) {
        return new Resource<>(Status.ERROR, null, code, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public Status getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
