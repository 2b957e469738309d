// Stand-in for the Baidu map SDK's BitmapDescriptor: the SDK can't be had; it names the icon's drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
