package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * Where the contract can be viewed.
 */
public class ContractEntity {

    private String viewUrl;

    public String getViewUrl() {
        return viewUrl;
    }
    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
