/*
 * Stand-in for Aliyun Mobile Push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk,
 * alicloud-android-push, served only from Aliyun's own repository). Push is an outside service
 * that is not available here: the service it gives answers every account binding with
 * onFailed("not available here"), so no push ever arrives.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final String TAG = "PushServiceFactory";
    static final String NOT_AVAILABLE_CODE = "-1";
    static final String NOT_AVAILABLE = "push service not available here";

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void bindAccount(String account, CommonCallback callback) {
            Log.i(TAG, "bindAccount " + account + ": " + NOT_AVAILABLE);
            if (callback != null) {
                callback.onFailed(NOT_AVAILABLE_CODE, NOT_AVAILABLE);
            }
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
