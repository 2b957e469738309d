// Stand-in for the Baidu location SDK's BDAbstractLocationListener: the SDK can't be had.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
