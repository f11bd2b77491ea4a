/*
 * Stand-in for Aliyun Mobile Push's CPushMessage (com.alibaba.sdk.android.push.notification,
 * alicloud-android-push, served only from Aliyun's own repository): a pass-through message with a
 * title and a content.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private final String title;
    private final String content;

    public CPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
