/*
 * Stand-in for V2TIMSDKListener of the Tencent IM SDK (com.tencent.imsdk.v2). The served SDK
 * loads native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Connection events: told of the connection made at login (the stand-in's service
 * never drops it, so the other events are never reported).
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
