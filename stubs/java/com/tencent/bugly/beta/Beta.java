/*
 * Stand-in for Beta of Tencent Bugly's upgrade SDK (com.tencent.bugly:crashreport_upgrade), which
 * checks Bugly's own server for a newer app version. That server cannot be reached from here, so
 * init starts no check and no upgrade is ever offered. The app's own upgrade check
 * (IndexActivityV3, against the app's server) is not affected.
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.util.Log;

public class Beta {

    private static final String TAG = "Beta";

    private Beta() {
    }

    /** Starts no upgrade check: the upgrade service is not available here. */
    public static void init(Context context, boolean isDebug) {
        Log.i(TAG, "Bugly upgrade service not available here; no upgrade check");
    }
}
