/*
 * Pairs a dictionary code with its display name. Both are plain strings that stay null until set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * One entry of a system dictionary.
 */
public class DictDetailBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
