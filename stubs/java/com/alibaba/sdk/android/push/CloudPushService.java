/*
 * Stand-in for Aliyun Mobile Push's CloudPushService (com.alibaba.sdk.android.push,
 * alicloud-android-push, served only from Aliyun's own repository). The push service is not
 * available here: bindAccount answers onFailed.
 */
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    /** Binds the device to an account name so pushes can be sent to that account. */
    void bindAccount(String account, CommonCallback callback);
}
