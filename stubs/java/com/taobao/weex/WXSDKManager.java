/*
 * Stand-in for Weex's WXSDKManager (com.taobao.weex, Weex SDK 0.2x, not served from Maven
 * Central). The app uses getInstance().postOnUiThread(runnable) to run work on the main thread.
 */
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

public class WXSDKManager {

    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void postOnUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }
}
