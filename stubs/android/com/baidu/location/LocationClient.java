// Stand-in for the Baidu location SDK's LocationClient: the SDK's positioning is absent, so fixes come from Android's
// LocationManager (the GPS provider when the option opens GPS, else the network provider) at the option's scan span.
// Until the location permission is held, it tries again each scan span.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRetry = this::start;

    private final LocationListener mFixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (BDAbstractLocationListener listener : mListeners) {
                listener.onReceiveLocation(new BDLocation(location));
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    /** Without the location permission no fix comes: start() runs again after a scan span (at least a second). */
    public void start() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.requestLocationUpdates(mOption.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                    mOption.scanSpan, 0, mFixListener);
        } else {
            mHandler.postDelayed(mRetry, Math.max(mOption.scanSpan, 1000));
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mRetry);
        mLocationManager.removeUpdates(mFixListener);
    }
}
