// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's Overlay (the SDK is not served): something added to a map,
 * kept by the map until it is removed or the map is cleared.
 */
public abstract class Overlay {

    BaiduMap map;
    int zIndex;
    private boolean visible = true;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Takes this overlay off its map; it cannot be shown again. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getZIndex() {
        return zIndex;
    }
}
