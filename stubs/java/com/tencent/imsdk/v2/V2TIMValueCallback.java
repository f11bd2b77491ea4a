/*
 * Stand-in for V2TIMValueCallback of the Tencent IM SDK (com.tencent.imsdk.v2). The served SDK
 * loads native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Result of a call that returns a value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
