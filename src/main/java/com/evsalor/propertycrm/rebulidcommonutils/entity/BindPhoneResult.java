package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * Raw answer of the phone binding (not unwrapped): code "200" is success, data the login.
 */
public class BindPhoneResult {

    private String code;
    private String msg;
    private LoginEntity data;

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LoginEntity getData() {
        return data;
    }
    public void setData(LoginEntity data) {
        this.data = data;
    }
}
