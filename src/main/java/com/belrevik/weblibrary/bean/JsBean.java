/*
 * Carries a target URL and string parameters for a JavaScript call.
 */
package com.belrevik.weblibrary.bean;

import java.util.Map;

/**
 * @Description : 调用js参数bean
 */
public class JsBean {

    public String url;
    public Map<String, String> params;


}
