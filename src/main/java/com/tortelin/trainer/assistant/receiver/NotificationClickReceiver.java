/*
 * Installs the APK whose file path arrives in the broadcast's "path" extra by handing that file to
 * SystemTool.installApk.
 */
package com.tortelin.trainer.assistant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tortelin.trainer.assistant.frame.utils.SystemTool;

import java.io.File;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra("path");
        File file = new File(path);
        SystemTool.installApk(context, file);
    }
}
