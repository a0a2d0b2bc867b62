/*
 * Carries login input: an account, a code, a login type and a menu type given to the only
 * constructor, plus a password, workBase and invitationCode that stay null until their setters
 * run. The class declares no no-argument constructor, so callers using new must supply those four
 * values.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

public class LoginPar {
    private String account;
    private String code;
    private int loginType;
    private int menuType;
    private String password;
    private String workBase;
    private String invitationCode;

    public String getAccount() {
        return account;
    }

    /**
     * The parameter order is account, code, loginType, menuType; the body assigns them in a
     * different order, which has no effect because each goes to its own field.
     */
    public LoginPar(String account, String code, int loginType, int menuType) {
        this.code = code;
        this.loginType = loginType;
        this.menuType = menuType;
        this.account = account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWorkBase() {
        return workBase;
    }

    public void setWorkBase(String workBase) {
        this.workBase = workBase;
    }
}
