/*
 * Stand-in for V2TIMMessage of the Tencent IM SDK (com.tencent.imsdk.v2). The served SDK loads native
 * code and talks to Tencent's chat cloud, neither of which is available here; see V2TIMManager.
 * Stands for a sent message, handed to the send callback. The app only names the type in listener
 * and callback signatures, so it holds nothing (the text and its id stay in ChatService).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    V2TIMMessage() {
    }
}
