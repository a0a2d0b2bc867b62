package com.evsalor.propertycrm.rebulidcommonutils.api.exception;

/**
 * The one error type subscribers receive. code is the Error category (HTTP_ERROR, SERVER_ERROR...),
 * errorCode the HTTP status or the server's own code, msg the text shown to the user.
 */
public class ApiException extends Exception {

    private int code;
    private int errorCode;
    private String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
