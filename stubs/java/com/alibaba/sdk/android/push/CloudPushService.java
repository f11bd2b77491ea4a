/*
 * Stand-in for Aliyun Mobile Push's CloudPushService (com.alibaba.sdk.android.push,
 * alicloud-android-push, served only from Aliyun's own repository). The push service is not
 * available here: register and bindAccount answer onFailed, and there is no device id.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /** Registers the device with the push service. */
    void register(Context context, CommonCallback callback);

    /** Binds the device to an account name so pushes can be sent to that account. */
    void bindAccount(String account, CommonCallback callback);

    /** The device id given by the push service, or null when the device is not registered. */
    String getDeviceId();
}
