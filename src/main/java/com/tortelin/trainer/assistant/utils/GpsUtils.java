/*
 * Reports whether the GPS or network location provider is on and opens the system location
 * settings screen. checkGPSIsOpen reads the app-wide AppContext.mCtx, so that context has to be
 * set before it is called.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.tortelin.trainer.assistant.base.AppContext;

/**
 * 定位服务（蓝牙扫描需要）是否打开，以及跳转到系统定位设置
 */
public class GpsUtils {

    /**
     * GPS 或网络定位任一打开即返回 true
     */
    public static boolean checkGPSIsOpen() {
        // The application context is used, so no Activity is needed for this check.
        LocationManager locationManager = (LocationManager) AppContext.mCtx.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 打开系统定位设置，返回时以 requestCode 回到 onActivityResult
     */
    public static void goToSetGps(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // No location state comes back with requestCode; the caller has to run checkGPSIsOpen
        // again when it returns.
        activity.startActivityForResult(intent, requestCode);
    }
}
