// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's PoiIndoorResult (the SDK is not served): an answer type the project's
 * POI listener receives but never asks for.
 */
public class PoiIndoorResult extends SearchResult {
}
