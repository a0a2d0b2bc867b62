package com.evsalor.propertycrm.rebulidcommonutils.api.exception;

/**
 * A response the server answered with an unsuccessful code; RxHelper throws it with the code and
 * msg of the ApiResult, and ExceptionEngine turns it into a SERVER_ERROR.
 */
public class ServerException extends RuntimeException {

    private final int code;
    private final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
