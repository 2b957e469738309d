// Stand-in for the Baidu map SDK's OverlayOptions: the SDK can't be had.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}
