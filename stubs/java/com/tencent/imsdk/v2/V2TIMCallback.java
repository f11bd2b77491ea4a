/*
 * Stand-in for V2TIMCallback of the Tencent IM SDK (com.tencent.imsdk.v2). The served SDK loads
 * native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Result of a call that returns no value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
