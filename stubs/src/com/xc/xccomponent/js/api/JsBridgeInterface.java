// Stand-in for the maker's in-house library com.xc.* (not public).
package com.xc.xccomponent.js.api;

import com.xc.xccomponent.js.bean.OpenUrlBean;

import java.util.Map;

/**
 * Stand-in for the maker's in-house JS bridge library (com.xc.xccomponent, not public): what a
 * page's bridge call is handed to, one method a named action. Each returns whether it handled the
 * call; {@code callBackMethod} names the page's function to answer with.
 */
public interface JsBridgeInterface {

    boolean checkApi(Map<String, String> data, String callBackMethod);

    boolean clearCache(Map<String, String> data, String callBackMethod);

    boolean getLocation(Map<String, String> data, String callBackMethod);

    boolean getStorage(Map<String, String> data, String callBackMethod);

    boolean login(Map<String, String> data, String callBackMethod);

    boolean previewImage(Map<String, String> data, String callBackMethod);

    boolean reStart(Map<String, String> data, String callBackMethod);

    boolean saveImage(Map<String, String> data, String callBackMethod);

    boolean setHeadDisplay(Map<String, String> data, String callBackMethod);

    boolean setStorage(Map<String, String> data, String callBackMethod);

    boolean setTitle(Map<String, String> data, String callBackMethod);

    boolean share(Map<String, String> data, String callBackMethod);

    boolean openUrl(OpenUrlBean data, String callBackMethod);

    /** Any action without a method of its own. */
    boolean defaultAction(String action, Map<String, String> data, String callBackMethod);
}
