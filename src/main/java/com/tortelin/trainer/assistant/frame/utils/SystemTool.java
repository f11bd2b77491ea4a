/*
 * Static helpers that read platform and package state: the OS release text, whether the active
 * network is Wi-Fi, and this app's version code and name, plus starting the package installer for
 * a local APK. Both version getters go through getPackageInfo, which turns a failed lookup into
 * null so they can return 0 or an empty string.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 系统信息工具包
 */
public final class SystemTool {

    /**
     * 获取手机系统SDK版本，如 "10"
     */
    public static String getSystemVersion() {
        // RELEASE is the user-visible version text, not the numeric API level kept in SDK_INT.
        return Build.VERSION.RELEASE;
    }

    /**
     * 判断当前网络是否是wifi网络
     */
    public static boolean isWiFi(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and so false; any other active type, such as mobile data,
        // also gives false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 安装apk。N 及以上通过 FileProvider（authority 为 包名 + ".fileProvider"）给出文件。
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 获取当前应用程序的版本号（versionCode），取不到时为 0
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 获取当前应用程序的版本名（versionName），取不到时为空串
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
