/*
 * Holds the fields of one logged-in account as plain getters and setters, with no checks and no
 * defaults. Every field is a reference type, so any value that was not supplied reads as null.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * What a login returns: the account, its token and its limits. userCategory stays null until
 * the user has chosen personal or enterprise.
 */
public class LoginEntity {

    private String userId;
    private String token;
    /**
     * This is an Integer, not an int, so the unset state can be told apart from every category
     * number. Unboxing it into an int while it is null throws NullPointerException, so test for
     * null first.
     */
    private Integer userCategory;
    private String cityName;
    private String workBase;
    /**
     * The three discount limits are held as text, so comparing them with an amount means parsing
     * them first; for example, new BigDecimal("0.85") gives an exact value.
     */
    private String cashDiscountLimit;
    private String synthesisDiscountLimit;
    private String expectDiscountLimit;

    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserCategory() {
        return userCategory;
    }
    public void setUserCategory(Integer userCategory) {
        this.userCategory = userCategory;
    }

    public String getCityName() {
        return cityName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getWorkBase() {
        return workBase;
    }
    public void setWorkBase(String workBase) {
        this.workBase = workBase;
    }

    public String getCashDiscountLimit() {
        return cashDiscountLimit;
    }
    public void setCashDiscountLimit(String cashDiscountLimit) {
        this.cashDiscountLimit = cashDiscountLimit;
    }

    public String getSynthesisDiscountLimit() {
        return synthesisDiscountLimit;
    }
    public void setSynthesisDiscountLimit(String synthesisDiscountLimit) {
        this.synthesisDiscountLimit = synthesisDiscountLimit;
    }

    public String getExpectDiscountLimit() {
        return expectDiscountLimit;
    }
    public void setExpectDiscountLimit(String expectDiscountLimit) {
        this.expectDiscountLimit = expectDiscountLimit;
    }
}
