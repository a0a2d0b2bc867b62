/*
 * Holds one codes string, which is null until set; nothing splits or checks it.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

public class FiltrateParams {

    private String codes;

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }



}
