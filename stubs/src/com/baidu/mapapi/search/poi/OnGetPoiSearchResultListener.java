// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu Map SDK's OnGetPoiSearchResultListener (the SDK is not served).
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
