/*
 * Holds the account and the password for one login request as two plain strings; the class only
 * stores them and sends nothing itself.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.req;

/**
 * Account login of the government platform.
 */
public class GovLoginEntity {

    private String account;
    /**
     * The password is an ordinary String field and is held as set.
     */
    private String password;

    public String getAccount() {
        return account;
    }
    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
}
