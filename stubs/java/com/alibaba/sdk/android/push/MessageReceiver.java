/*
 * Stand-in for Aliyun Mobile Push's MessageReceiver (com.alibaba.sdk.android.push,
 * alicloud-android-push, served only from Aliyun's own repository): the base class of the app's
 * receiver.AliPushReceiver, with the callbacks that receiver overrides. onReceive turns the push
 * cloud stand-in's broadcasts (PushCloud) into them: a notification that arrived into onNotification
 * with its extras, one the user opened into onNotificationOpened with its extras as JSON.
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
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title"), summary = intent.getStringExtra("summary");
        if (PushCloud.RECEIVE.equals(intent.getAction())) {
            onNotification(context, title, summary, (Map<String, String>) intent.getSerializableExtra("extraMap"));
        } else if (PushCloud.OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, intent.getStringExtra("extraMap"));
        } else {
            Log.i(TAG, "ignoring " + intent);
        }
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
