/*
 * Stand-in for Aliyun Mobile Push's CommonCallback (com.alibaba.sdk.android.push,
 * alicloud-android-push, served only from Aliyun's own repository): the answer of a push call.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
