// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi;

/**
 * Stand-in for the Baidu Map SDK's CoordType (the SDK is not served): the coordinate systems the
 * map can take.
 */
public enum CoordType {
    BD09LL,
    GCJ02
}
