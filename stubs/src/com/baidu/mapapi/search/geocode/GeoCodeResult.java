// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's GeoCodeResult (the SDK is not served): the answer type of a
 * forward geocode, which the project's listeners receive but never ask for.
 */
public class GeoCodeResult extends SearchResult {
}
