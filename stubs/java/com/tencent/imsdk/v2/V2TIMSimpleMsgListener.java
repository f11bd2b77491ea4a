/*
 * Stand-in for V2TIMSimpleMsgListener of the Tencent IM SDK (com.tencent.imsdk.v2). The served
 * SDK loads native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Incoming text messages: the other members' messages to a group the user is in (the
 * stand-in has no one-to-one chat, so onRecvC2CTextMessage is never called).
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {

    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }
}
