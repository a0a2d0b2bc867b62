/*
 * Integer category codes that ExceptionEngine puts into an ApiException to tell HTTP, network,
 * server, login, token and unknown failures apart.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api.exception;

public class Error {
    public static final int EMPTY = 0x1110;
    public static final int HTTP_ERROR = 0x1111;
    public static final int NETWORK_ERROR = 0x1112;
    public static final int SERVER_ERROR = 0x1113;
    public static final int UNKNOWN = 0x1114;
    public static final int LOGIN_ERROR = 0x1115;
    public static final int INVALID_TOKEN = 0x1116;
}
