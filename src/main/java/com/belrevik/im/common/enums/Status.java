package com.belrevik.im.common.enums;

/**
 * State of a {@link com.belrevik.im.common.net.Resource}.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
