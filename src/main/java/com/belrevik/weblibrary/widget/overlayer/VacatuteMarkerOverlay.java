package com.belrevik.weblibrary.widget.overlayer;

import android.graphics.Point;
import android.graphics.Region;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.belrevik.weblibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The building markers of the resource map. Each marker's title is the building's pid, which the
 * marker click listener opens; after a circle is drawn only the buildings inside it stay.
 */
public class VacatuteMarkerOverlay {

    private final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<>();
    private List<OverlayOptions> overlayOptions;
    private ArrayList<MapMakersBean.BuildMakerBean> mapCircleList = new ArrayList<>();
    private BitmapDescriptor markerIcon;

    public VacatuteMarkerOverlay(BaiduMap baiduMap, BaiduMap.OnMarkerClickListener markerClickListener) {
        this.baiduMap = baiduMap;
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Shows a marker for every building of the model in place of the current ones.
     */
    public void setMapMarkerModel(MapMakersBean model) {
        showBuildings(model == null ? null : model.getDtoList());
    }

    /**
     * Keeps only the buildings whose position on screen lies inside the drawn region; they are
     * also what getMapCircleList returns.
     */
    public void addMardkCircleToOerlay(MapMakersBean model, Region region) {
        ArrayList<MapMakersBean.BuildMakerBean> inside = new ArrayList<>();
        if (model != null && model.getDtoList() != null) {
            for (MapMakersBean.BuildMakerBean bean : model.getDtoList()) {
                Point point = baiduMap.getProjection().toScreenLocation(toLatLng(bean));
                if (point != null && region.contains(point.x, point.y)) {
                    inside.add(bean);
                }
            }
        }
        mapCircleList = inside;
        showBuildings(inside);
    }

    public ArrayList<MapMakersBean.BuildMakerBean> getMapCircleList() {
        return mapCircleList;
    }

    /**
     * The markers now on the map; null until buildings were first shown.
     */
    public List<OverlayOptions> getOverlayOptions() {
        return overlayOptions;
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    private void showBuildings(List<MapMakersBean.BuildMakerBean> buildings) {
        removeFromMap();
        overlayOptions = new ArrayList<>();
        if (buildings == null) {
            return;
        }
        if (markerIcon == null) {
            markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.cw_map_marker);
        }
        for (MapMakersBean.BuildMakerBean bean : buildings) {
            MarkerOptions options = new MarkerOptions()
                    .position(toLatLng(bean))
                    .title(bean.getPid())
                    .icon(markerIcon);
            overlayOptions.add(options);
            overlays.add(baiduMap.addOverlay(options));
        }
    }

    private static LatLng toLatLng(MapMakersBean.BuildMakerBean bean) {
        return new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
    }
}
