/*
 * Holds two mutable strings, keyWork and name, through plain getters and setters; both stay null
 * until set.
 */
package com.belrevik.acn.business.model;

public class CustomSearchEntity {

    private String keyWork;
    private String name;

    public String getKeyWork() {
        return keyWork;
    }

    public void setKeyWork(String keyWork) {
        this.keyWork = keyWork;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
