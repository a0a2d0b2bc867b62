// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's Projection (the SDK is not served): converts between map
 * coordinates and pixels of the map view, for the map's status at the time it was taken. Uses a
 * spherical Mercator projection where zoom level z shows 2^(18 - z) metres a pixel, as Baidu's
 * levels do.
 */
public final class Projection {

    private static final double EARTH_RADIUS = 6378137.0;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = metresPerPixel(status.zoom);
        double dx = (mercatorX(latLng.longitude) - mercatorX(status.target.longitude)) / scale;
        double dy = (mercatorY(latLng.latitude) - mercatorY(status.target.latitude)) / scale;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 - dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = metresPerPixel(status.zoom);
        double x = mercatorX(status.target.longitude) + (point.x - width / 2.0) * scale;
        double y = mercatorY(status.target.latitude) - (point.y - height / 2.0) * scale;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        double longitude = Math.toDegrees(x / EARTH_RADIUS);
        return new LatLng(latitude, longitude);
    }

    static double metresPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    private static double mercatorX(double longitude) {
        return EARTH_RADIUS * Math.toRadians(longitude);
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + phi / 2));
    }
}
