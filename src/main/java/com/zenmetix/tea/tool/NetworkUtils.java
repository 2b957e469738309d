/*
 * Reports whether the device has a connected active network; it needs App.onCreate to have stored
 * the context.
 */
package com.zenmetix.tea.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenmetix.tea.App;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null value means there is no active network at all.
        return info != null && info.isConnected();
    }
}
