// Stand-in for the Baidu Location SDK (not served): reports the location set for this machine.
package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDLocationListener (the SDK is not served).
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
