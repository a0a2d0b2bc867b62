package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * Envelope of every main-server answer: code 200 is success; otherwise msg says why.
 * RxHelper reads the fields directly.
 */
public class ApiResult<T> {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
