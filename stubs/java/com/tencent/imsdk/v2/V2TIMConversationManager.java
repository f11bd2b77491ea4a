/*
 * Stand-in for V2TIMConversationManager of the Tencent IM SDK (com.tencent.imsdk.v2). The served
 * SDK loads native code and talks to Tencent's chat cloud, neither of which is available here; see
 * V2TIMManager. Keeps the conversation listeners it is given; with no chat service there is no
 * conversation list to sync, so they are never called.
 */
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {

    private final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        conversationListeners.remove(listener);
    }
}
