/*
 * Stand-in for Aliyun Mobile Push's MessageReceiver (com.alibaba.sdk.android.push,
 * alicloud-android-push, served only from Aliyun's own repository): the base class of the app's
 * receiver.AliPushReceiver, with the callbacks that receiver overrides. Push is not available
 * here (the stand-in service never registers), so nothing is ever delivered: onReceive only logs
 * the broadcast and calls no callback.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    private static final String TAG = "MessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "push not available here, ignoring " + intent);
    }

    /** A notification arrived. */
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /** A pass-through message arrived. */
    protected void onMessage(Context context, CPushMessage message) {
    }

    /** The user opened a notification. */
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /** The user tapped a notification that has no open action. */
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    /** The user removed a notification. */
    protected void onNotificationRemoved(Context context, String messageId) {
    }

    /** A notification arrived while the app was in the foreground. */
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }
}
