/*
 * Stand-in for V2TIMConversationListener of the Tencent IM SDK (com.tencent.imsdk.v2). The served
 * SDK loads native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Conversation-list events; the stand-in syncs nothing, so none is ever reported.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {

    public void onSyncServerStart() {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
