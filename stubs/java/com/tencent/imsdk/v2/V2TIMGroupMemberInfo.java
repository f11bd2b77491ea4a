/*
 * Stand-in for V2TIMGroupMemberInfo of the Tencent IM SDK (com.tencent.imsdk.v2). The served SDK loads native
 * code and talks to Tencent's chat cloud, neither of which is available here; see V2TIMManager.
 * Stands for a group member who sent a message. The app only names the type in listener
 * and callback signatures, so it holds nothing.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {

    V2TIMGroupMemberInfo() {
    }
}
