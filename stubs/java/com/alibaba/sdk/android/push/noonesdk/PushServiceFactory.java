/*
 * Stand-in for Aliyun Mobile Push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk,
 * alicloud-android-push, served only from Aliyun's own repository). The service it gives binds an
 * account in the push cloud's stand-in (PushCloud), which then pushes that account's notifications
 * to this device, and answers onSuccess.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushCloud;

public class PushServiceFactory {

    private static final String TAG = "PushServiceFactory";

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void bindAccount(String account, CommonCallback callback) {
            PushCloud.bind(account);
            Log.i(TAG, "bindAccount " + account);
            if (callback != null) {
                callback.onSuccess("bind account " + account);
            }
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
