// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap (the SDK is not served): a plain map model, no
 * rendering. It keeps the overlays added to it, its status (centre and zoom, held within the zoom
 * limits), its UI settings and listeners. A status change is applied and reported to the
 * status-change listener on the main looper, as the SDK does after a frame; a tap on the map view
 * near a visible marker is reported to the marker-click listener.
 */
public class BaiduMap {

    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    /** The SDK's default view: Tiananmen, Beijing, zoom 12. */
    private static final MapStatus DEFAULT_STATUS = new MapStatus(new LatLng(39.914935, 116.403119), 12f);

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = DEFAULT_STATUS;
    private float maxZoom = 21f;
    private float minZoom = 4f;
    private boolean heatMapEnabled;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public final List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /** Removes every overlay from the map. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    /** Applies the change at once; the listener hears of it on the main looper. */
    public final void setMapStatus(MapStatusUpdate update) {
        MapStatus from = status;
        status = limit(update.applyTo(status));
        MapStatus to = status;
        mainHandler.post(() -> reportChange(from, to, REASON_DEVELOPER_ANIMATION));
    }

    /** Moves to the new status on the main looper, then tells the listener. */
    public final void animateMapStatus(MapStatusUpdate update) {
        mainHandler.post(() -> {
            MapStatus from = status;
            status = limit(update.applyTo(status));
            reportChange(from, status, REASON_DEVELOPER_ANIMATION);
        });
    }

    private void reportChange(MapStatus from, MapStatus to, int reason) {
        view.onStatusChanged(to);
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(from);
            listener.onMapStatusChangeStart(from, reason);
            listener.onMapStatusChange(to);
            listener.onMapStatusChangeFinish(to);
        }
    }

    private MapStatus limit(MapStatus s) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, s.zoom));
        return zoom == s.zoom ? s : new MapStatus(s.target, zoom);
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        status = limit(status);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final boolean isBaiduHeatMapEnabled() {
        return heatMapEnabled;
    }

    public final void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }

    /**
     * A tap at (x, y) of the map view: the visible marker nearest to it within {@code slop} pixels
     * (the highest z-index first) is given to the marker-click listener.
     */
    boolean onTap(float x, float y, float slop) {
        if (markerClickListener == null) {
            return false;
        }
        Projection projection = getProjection();
        Marker hit = null;
        double hitDistance = 0;
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker) || !overlay.isVisible()) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Point point = projection.toScreenLocation(marker.getPosition());
            double distance = Math.hypot(point.x - x, point.y - y);
            if (distance > slop) {
                continue;
            }
            if (hit == null || marker.zIndex > hit.zIndex || (marker.zIndex == hit.zIndex && distance < hitDistance)) {
                hit = marker;
                hitDistance = distance;
            }
        }
        return hit != null && markerClickListener.onMarkerClick(hit);
    }

    void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        clear();
        statusChangeListener = null;
        markerClickListener = null;
    }
}
