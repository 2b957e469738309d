// Stand-in for the Baidu map SDK's Marker: the SDK can't be had; a marker keeps its position, icon and extra info.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng mPosition;
    private BitmapDescriptor mIcon;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        super(map);
        mPosition = position;
        mIcon = icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    /** Moves the marker to the end of the map's drawing order, above the others. */
    public void setToTop() {
        map.overlays.remove(this);
        map.overlays.add(this);
    }
}
