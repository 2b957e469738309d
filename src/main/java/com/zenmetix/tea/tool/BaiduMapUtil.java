/*
 * Hands a destination to the installed map app for navigation.
 */
package com.zenmetix.tea.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图工具
 */
public class BaiduMapUtil {

    /**
     * 打开百度地图导航到目的地
     */
    public static void openBaiduMapNavi(Activity activity, LatLng latLng) {
        // Latitude comes before longitude in the location parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/navi?location=" + latLng.latitude + "," + latLng.longitude));
        // If no app handles the baidumap scheme, startActivity throws ActivityNotFoundException
        // and a toast asks the user to install one.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasts.showShort("请先安装百度地图");
        }
    }
}
