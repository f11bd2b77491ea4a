/*
 * Stand-in for V2TIMSimpleMsgListener of the Tencent IM SDK (com.tencent.imsdk.v2). The served
 * SDK loads native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Incoming text messages; the stand-in receives none, so none is ever reported.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {

    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }
}
