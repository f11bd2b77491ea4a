/*
 * Stand-in for Aliyun Mobile Push's CloudPushService (com.alibaba.sdk.android.push,
 * alicloud-android-push, served only from Aliyun's own repository): bindAccount binds the account
 * in the push cloud's stand-in (PushCloud) and answers onSuccess.
 */
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    /** Binds the device to an account name so pushes can be sent to that account. */
    void bindAccount(String account, CommonCallback callback);
}
