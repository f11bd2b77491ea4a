/*
 * Stand-in for Aliyun Mobile Push's cloud (alicloud-android-push's service side, which can't be had
 * here): the accounts the device bound (CloudPushService.bindAccount) and the notifications pushed to
 * them. A notification pushed to an account the device bound reaches the app's receiver (the
 * manifest's MessageReceiver) on the main thread, as the push SDK's broadcast does, and stays in the
 * device's notification shade; the driver's step `push open` opens the newest one there. The server
 * stand-in pushes each notification it makes for a trainer (ScheduleRoutes.notify) to PT_<trainerId>.
 * The device is the app's running process: a new one (a new application) has bound nothing yet.
 */
package com.alibaba.sdk.android.push;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PushCloud {

    /** The push SDK's broadcasts to the app's receiver: a notification arrived, one was opened. */
    static final String RECEIVE = "com.alibaba.sdk.android.push.RECEIVE", OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    private static Application device;
    private static final Set<String> accounts = new HashSet<>();
    /** The device's shade: the notifications pushed to it, newest last. */
    private static final List<Intent> shade = new ArrayList<>();

    private PushCloud() {
    }

    /** The running app binds the account. */
    public static synchronized void bind(String account) {
        Application app = ActivityThread.currentApplication();
        if (app != device) {
            device = app;
            accounts.clear();
            shade.clear();
        }
        accounts.add(account);
    }

    /** Pushes a notification to the account: false when no running device bound it. */
    public static synchronized boolean push(String account, String title, String summary, Map<String, String> extras) {
        if (device == null || device != ActivityThread.currentApplication() || !accounts.contains(account)) return false;
        Intent n = new Intent(RECEIVE).putExtra("title", title).putExtra("summary", summary).putExtra("extraMap", new HashMap<>(extras));
        shade.add(n);
        deliver(n);
        return true;
    }

    /** The user opens the newest notification in the shade: the receiver hears it opened, its extras as JSON. */
    @SuppressWarnings("unchecked")
    public static synchronized String open() {
        if (shade.isEmpty() || device != ActivityThread.currentApplication()) return "[push] no notification to open";
        Intent n = shade.remove(shade.size() - 1);
        Map<String, String> extras = (Map<String, String>) n.getSerializableExtra("extraMap");
        deliver(new Intent(n).setAction(OPENED).putExtra("extraMap", new JSONObject(extras).toString()));
        return "[push] opened: " + n.getStringExtra("title") + " " + n.getStringExtra("summary");
    }

    /** To each MessageReceiver of the app's manifest, on the main thread. */
    private static void deliver(final Intent intent) {
        final Application app = device;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ActivityInfo[] receivers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
                    for (ActivityInfo r : receivers == null ? new ActivityInfo[0] : receivers) {
                        if (MessageReceiver.class.isAssignableFrom(Class.forName(r.name)))
                            app.sendBroadcast(new Intent(intent).setComponent(new ComponentName(app, r.name)));
                    }
                } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
