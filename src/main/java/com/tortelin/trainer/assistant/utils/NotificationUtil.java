/*
 * Builds and posts local notifications through the system NotificationManager: a download progress
 * bar, a heads-up notification whose full-screen intent opens StartActivity, and a title/message
 * notification that can hand a downloaded APK path to NotificationClickReceiver. Each method
 * builds its own NotificationCompat.Builder and posts under a fixed ID (2, 3 and 0 respectively),
 * so calling a method again replaces that kind's earlier notification instead of adding another.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.receiver.NotificationClickReceiver;
import com.tortelin.trainer.assistant.ui.StartActivity;

public class NotificationUtil {
    public static void shwoNotify(Context context) {
    }

    public static void showNotificationProgress(Context context, NotificationCompat.Builder builder, NotificationManager manager) {
        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(context);
        builder1.setContentTitle("下载中");
        builder1.setSmallIcon(R.mipmap.ic_launcher);
        builder1.setTicker("教练派更新");
        // Max 100 and current 0 with a determinate bar, so the bar starts empty; any later notify
        // with ID 2 replaces this notification.
        builder1.setProgress(100, 0, false);
        Notification mNotification = builder1.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(2, mNotification);

    }

    public static void showFullScreen(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        //设置点击事件
        Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/"));
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
        builder.setContentIntent(resultPendingIntent);
        //设置状态栏的小图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //设置通知的图标
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        //设置自动删除
        builder.setAutoCancel(true);
        //设置标题
        builder.setContentTitle("悬挂式通知");
        //设置点击全屏触发该通知
        Intent intent = new Intent();
        // An activity launched from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
        // to start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, StartActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // Passing true marks the notification as high priority, so the system may show it as a
        // heads-up banner.
        builder.setFullScreenIntent(pendingIntent, true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        nm.notify(3, builder.build());
    }

    public static void showNotification(Context context, String title, String msg, String apkPath) {
        Notification mNotification = null;
        PendingIntent pendingIntent = null;
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only messages containing the fixed install phrase get a tap action, which broadcasts
        // apkPath under the "path" extra; msg must be non-null, or contains throws.
        if(msg.contains("点击安装")) {
            final Intent mInstallIntent = new Intent(context, NotificationClickReceiver.class)
                    .putExtra("path", apkPath);
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so the
            // newest apkPath wins over one from an earlier notification.
            pendingIntent = PendingIntent.getBroadcast(context,0,mInstallIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // When pendingIntent is still null, the notification has no content intent, so tapping it
        // starts nothing.
        mNotification = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(msg)
                .setWhen(System.currentTimeMillis())
                .setPriority(0)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .build();

        // ID 0 is separate from the progress (2) and full-screen (3) IDs, so a message posted here
        // leaves the progress bar under ID 2 on screen.
        manager.notify(0, mNotification);
    }
}
