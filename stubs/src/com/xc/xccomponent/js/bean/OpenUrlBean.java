// Stand-in for the maker's in-house library com.xc.* (not public).
package com.xc.xccomponent.js.bean;

import java.util.Map;

/**
 * Stand-in for the maker's in-house JS bridge library (com.xc.xccomponent, not public): the
 * parameters of the page's openUrl call, a URL and its string parameters.
 */
public class OpenUrlBean {

    private String url;
    private Map<String, String> params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
