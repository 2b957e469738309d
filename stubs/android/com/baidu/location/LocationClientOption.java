// Stand-in for the Baidu location SDK's LocationClientOption: the SDK can't be had.
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Only "bd09ll" is asked for; fixes are passed on as the provider gives them, without conversion. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
