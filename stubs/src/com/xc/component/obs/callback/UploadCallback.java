// Stand-in for the maker's in-house library com.xc.* (not public).
package com.xc.component.obs.callback;

/**
 * Stand-in for the maker's in-house OBS upload library (com.xc.component, not public): the
 * outcome of an upload, on the main thread (onFiled is spelled as the app calls it).
 */
public interface UploadCallback {

    /** The URL the server gives the uploaded file. */
    void onSuccess(String url);

    void onFiled(String errorMsg);

    /** Bytes sent so far of the request's total. */
    void progress(long total, long current);
}
