// Stand-in for the Baidu map SDK's BaiduMap: the map renderer is absent, so nothing is drawn or animated; the map
// keeps its overlays (in drawing order), the my-location data, the map status and the marker-click listener.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private OnMarkerClickListener mMarkerClickListener;
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private MapStatus mMapStatus;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /** Stands in for a tap on the marker's icon, which the absent renderer would report. */
    public boolean performMarkerClick(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    /** The location dot is kept only while the location layer is on. */
    public void setMyLocationData(MyLocationData data) {
        if (mMyLocationEnabled) {
            mLocationData = data;
        }
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.status;
    }

    /** No animation without a renderer: the status is taken at once. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        mMapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }
}
