// Stand-in for the Baidu map SDK's MyLocationConfiguration: the SDK can't be had; only the mode the app names.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode { NORMAL }
}
