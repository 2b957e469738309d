// Stand-in for the Baidu map SDK's Overlay: the SDK can't be had.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    final BaiduMap map;
    private Bundle mExtraInfo;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
