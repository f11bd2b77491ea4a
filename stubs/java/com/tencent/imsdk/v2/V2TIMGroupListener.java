/*
 * Stand-in for V2TIMGroupListener of the Tencent IM SDK (com.tencent.imsdk.v2). The served SDK
 * loads native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Group events: told of a group the user created.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {

    public void onGroupCreated(String groupID) {
    }
}
