/*
 * Bundles a mobile number, unionid and code set once in the constructor; with no accessors, they
 * leave the object only through serialization or reflection.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.io.Serializable;

public class BindPhoneBean implements Serializable {
    private String mobile;
    private String unionid;
    private String code;

    public BindPhoneBean(String mobile, String unionid, String code) {
        this.mobile = mobile;
        this.unionid = unionid;
        this.code = code;
    }
}
