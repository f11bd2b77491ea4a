package com.tortelin.trainer.assistant.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.stub.server.StubServer;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric like a device: starts the server stand-in on 127.0.0.1, makes the
 * app a debuggable build pointed at it, launches the manifest's launcher activity and follows the
 * app (started activities are created on top, finished ones destroyed, results delivered, web
 * pages load, the system's Bluetooth dialog waits for an answer). It acts as a finger does: a tap
 * presses the view that takes it and does nothing on a disabled one, press and drag are touches
 * dispatched through the window, and only views that are on screen and not covered by others (or
 * that a scrolling parent can bring on screen) can be reached. Steps: see step().
 */
public class Driver {
    static final long BUSY_TIMEOUT_MS = 20000;

    /** The system's permission dialog that a fragment's request opens (PackageManager's intent): the names asked, the results. */
    static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS",
            PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** One activity on the back stack. */
    static class Entry {
        ActivityController<? extends Activity> c;
        Intent intent;
        Activity caller;
        int requestCode = -1;
        boolean resumed, stopped;
        Activity a() { return c.get(); }
    }

    public final StubServer server;
    public final Application app;
    final PrintStream out;
    final List<Entry> stack = new ArrayList<>();
    int toasts;
    java.io.File pick;
    /** The system's dialogs the app asked for (turning Bluetooth on), waiting for allow or back; newest last. */
    final List<Entry> system = new ArrayList<>();
    /** Web views whose page loads the driver finishes, as a device's web engine does. */
    final Map<WebView, Boolean> webViews = new WeakHashMap<>();
    /** The manifest's services, created for bindService; destroyed when the app's process ends (close). */
    final List<org.robolectric.android.controller.ServiceController<? extends Service>> services = new ArrayList<>();
    /** The stand-in's port: the same in every test of a JVM, as a device reaches the same server in every process. */
    static int port;

    /** out null: print nothing but the server's failures. */
    public Driver(PrintStream out) throws IOException {
        this.out = out;
        app = RuntimeEnvironment.getApplication();
        // The app's clock (the one the waits advance) starts at the real date and time, as a device's does.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        server = new StubServer();
        server.logCalls = out != null;
        String base;
        try {
            base = server.start(port);
        } catch (java.net.BindException e) {
            base = server.start(0);
        }
        port = java.net.URI.create(base).getPort();
        // A debuggable build: StartActivity then reads Constants.Host from the base-URL setting.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PackageInfo pi = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (pi != null && pi.applicationInfo != null) pi.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PreferUtils.setBaseUrl(app, base);
        PreferUtils.setBaiduAiUrl(app, base);   // and the face platform's address (Baidu AI), whose stand-in it also is
        // Like a device, the app has shared storage (Environment.isExternalStorageManager reads its first directory).
        ShadowEnvironment.addExternalDir("sdcard");
        // Like a phone, location services are on (the network provider); the app still asks for the permission.
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        // Like a phone, it has an accelerometer (the app's shake to go home listens to it).
        shadowOf((android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        bindServices();
    }

    /** Like a device, bindService reaches the manifest's services: each is created and hands out its binder. */
    @SuppressWarnings("unchecked")
    void bindServices() {
        try {
            PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            if (p.services == null) return;
            for (ServiceInfo si : p.services) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(si.name);
                ComponentName cn = new ComponentName(app, cls);
                org.robolectric.android.controller.ServiceController<? extends Service> sc = Robolectric.buildService(cls).create();
                services.add(sc);
                Service s = sc.get();
                Intent bind = new Intent(app, cls);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, cn, s.onBind(bind));
            }
            // FileDownloader's download service, which a device runs in a process of its own, is made here in the
            // app's JVM: made, it takes the library's message flow, which in the app's process leads to the app's listeners.
            com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
        } catch (Exception e) {
            throw new IllegalStateException("cannot bind the manifest's services", e);
        }
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> l = app.getPackageManager().queryIntentActivities(main, 0);
        if (l.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        main.setClassName(app.getPackageName(), l.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main, null, -1);
        settle();
        screen(false);
        return top();
    }

    /** Ends the app's process: its activities, windows, requests in flight, services and static state. */
    public void close() {
        for (int k = stack.size() - 1; k >= 0; k--) {
            try { end(stack.get(k)); } catch (RuntimeException ignored) { }
        }
        stack.clear();
        // Requests the closing screens sent still reach the server and their callbacks run, so no request stays pending into the next run.
        for (int k = 0; k < 100 && KJHttp.pending() > 0; k++) {
            KJHttp.awaitNetworkIdle(100);
            ShadowLooper.shadowMainLooper().idle();
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            try { if (d.isShowing()) d.dismiss(); } catch (RuntimeException ignored) { }
        }
        for (org.robolectric.android.controller.ServiceController<? extends Service> sc : services) {
            try { sc.destroy(); } catch (RuntimeException ignored) { }   // TimerService's timer, FileDownloader's checker thread
        }
        services.clear();
        System.clearProperty("stub.camera");   // what a run put in front of the camera goes with it
        server.stop();
        FreshProcess.reset();
    }

    // ------------------------------------------------------------------ steps

    /** Runs one step line and prints the screen after it. */
    public void step(String line) throws Exception {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        print("> " + line);
        String[] a = line.split("\\s+", 2);
        String arg = a.length > 1 ? a[1].trim() : "";
        switch (a[0]) {
            case "tap": tap(arg); break;
            case "type": {
                String[] p = arg.split("\\s+", 2);
                View v = need(p[0]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException(p[0] + " is not an EditText but " + v.getClass().getSimpleName());
                v.requestFocus();
                ((EditText) v).setText(p.length > 1 ? p[1] : "");
                ((EditText) v).setSelection(((EditText) v).length());
                break;
            }
            case "item": {
                String[] p = arg.split("\\s+");
                item(p[0], Integer.parseInt(p[1]), p.length > 2 ? p[2] : null);
                break;
            }
            case "back": back(); break;
            case "press": touch(need(arg), 0, 0, true); break;   // a long press
            case "swipe":   // swipe <view> [<dx> <dy>]: a quick stroke by dx, dy dp (a row's hidden buttons), else a zigzag
            case "drag": {   // drag <view> <dx> <dy>: pressed past the long-press timeout, moved by dx, dy dp, lifted
                String[] p = arg.split("\\s+");
                boolean by = p.length >= 3 && p[p.length - 1].matches("-?[0-9.]+") && p[p.length - 2].matches("-?[0-9.]+");
                if (!by && a[0].equals("swipe")) { swipe(arg); break; }
                if (!by) throw new IllegalArgumentException("drag <id-name or text> <dx dp> <dy dp>");
                String key = String.join(" ", java.util.Arrays.copyOf(p, p.length - 2));
                touch(need(key), Float.parseFloat(p[p.length - 2]), Float.parseFloat(p[p.length - 1]), a[0].equals("drag"));
                break;
            }
            case "enter": {   // the keyboard's Enter key in an edit field (searches that start on Enter)
                View v = need(arg);
                v.requestFocus();
                v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
                v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
                break;
            }
            case "say": com.baidu.aip.asrwakeup3.core.recog.MyRecognizer.say(arg); break;   // say <text>: what the next speech recognition hears
            case "shake": {   // one swing of the phone: a reading at rest, then 60 ms later one 60 m/s² away from it
                android.hardware.SensorManager sm = (android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
                android.hardware.Sensor acc = sm.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
                shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{0, 0, 9.8f}).build());
                waitMs(60);   // on the clock the app times readings by
                shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{36, 48, 9.8f}).build());
                break;
            }
            case "wait": waitMs(Long.parseLong(arg)); break;
            case "dump": settle(); screen(true); return;
            case "shot": settle(); shot(arg); print("[shot] " + arg); return;
            case "server": print(server.command(arg)); break;
            case "push": if (!arg.equals("open")) throw new IllegalArgumentException("push open"); print(com.alibaba.sdk.android.push.PushCloud.open()); break;   // the user opens the newest pushed notification from the shade
            case "pick": {   // answers the next gallery / file chooser
                pick = new java.io.File(arg).getAbsoluteFile();
                firstFrame(pick, pick);
                break;
            }
            case "camera": {   // camera <file>: in front of the camera until the next camera step (none: nothing); the stand-ins read stub.camera
                if (arg.isEmpty()) { System.clearProperty("stub.camera"); break; }
                java.io.File f = new java.io.File(arg).getAbsoluteFile();
                System.setProperty("stub.camera", f.getPath());
                // also of the copy the camera records into the app's folder
                firstFrame(f, f, new java.io.File(com.tortelin.trainer.assistant.frame.utils.FileUtils.getPrivateSavePath(), f.getName()));
                break;
            }
            case "allow": {   // the system permission dialog: the user allows what the top activity asked for last
                if (arg.isEmpty() && !system.isEmpty()) {   // the system's dialog to turn Bluetooth on: the adapter goes on (or a permission dialog)
                    Entry e = system.remove(system.size() - 1);
                    if (PERMISSIONS.equals(e.intent.getAction())) {   // a fragment's permission request: granted
                        String[] asked = e.intent.getStringArrayExtra(PERMISSIONS_NAMES);
                        shadowOf(app).grantPermissions(asked);
                        print("[driver] system dialog answered: allowed");
                        shadowOf(e.caller).receiveResult(e.intent, Activity.RESULT_OK, new Intent()
                                .putExtra(PERMISSIONS_NAMES, asked).putExtra(PERMISSIONS_RESULTS, new int[asked.length]));
                        break;
                    }
                    bluetoothOn();
                    answer(e, Activity.RESULT_OK);
                    break;
                }
                if (!arg.isEmpty()) {   // allow <permission…>: granted earlier (in the system settings), so the app asks no more
                    for (String p : arg.split("\\s+")) shadowOf(app).grantPermissions(p.contains(".") ? p : "android.permission." + p);
                    break;
                }
                ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
                if (r == null) throw new IllegalStateException("no permission request on " + top().getClass().getSimpleName());
                shadowOf(app).grantPermissions(r.requestedPermissions);
                top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                break;
            }
            case "device": Devices.of(this).device(arg); break;   // device hr|inbody <name> <address>: a strap or the analyser in range
            case "heart": Devices.of(this).heart(arg); break;   // heart [<address>] <bpm>… [xN]: the strap's readings, one a second
            case "inbody": Devices.of(this).inbody(arg); break;   // inbody <file>: the analyser sends the file's text
            default: throw new IllegalArgumentException("unknown step: " + line + " (tap, type, item, back, wait, dump, shot, server, push, pick, camera, allow, device, heart, inbody, swipe, enter, say, shake, press, drag)");
        }
        settle();
        screen(false);
    }

    /** Drags a finger across the view in a zigzag, left to right (a signature on a pad, a swipe). */
    public void swipe(String key) {
        View v = need(key);
        long t = android.os.SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        for (int k = 1; k <= 20; k++)
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k * 16, android.view.MotionEvent.ACTION_MOVE, w * (0.1f + 0.8f * k / 20), h * (k % 2 == 0 ? 0.3f : 0.7f), 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 21 * 16, android.view.MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
    }

    /**
     * A touch on the view: the view that takes it (the view, or the clickable parent the touch
     * falls through to) is pressed while its click runs, then released. A disabled one takes the
     * touch and does nothing.
     */
    public void tap(String key) {
        click(need(key), null);
    }

    /** Taps v; the touch falls through to clickable parents up to (not including) stop. */
    void click(View v, View stop) {
        View t = v;
        while (!t.isClickable() && t.getParent() instanceof View && t.getParent() != stop) t = (View) t.getParent();
        if (!t.isClickable()) t = v;
        if (!t.isEnabled()) {
            print("[driver] " + describe(t) + " is disabled: the tap does nothing");
            return;
        }
        t.setPressed(true);
        v.setPressed(true);
        try {
            t.performClick();
        } finally {
            t.setPressed(false);
            v.setPressed(false);
        }
    }

    String describe(View v) {
        String id = idName(v), t = text(v);
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + (t.isEmpty() ? "" : " \"" + t + "\"");
    }

    /**
     * A finger on the middle of the view's visible part: down, held (past the long-press timeout
     * when hold), moved by dx, dy dp in small steps, lifted. The events go through the view's
     * window as a device's input does, the clock running as the finger rests. While it is down, a
     * frame comes only as the clock moves, one a 16 ms step (a list's drag scroll re-posts itself every frame).
     */
    public void touch(View v, float dxDp, float dyDp, boolean hold) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        float x = r.exactCenterX(), y = r.exactCenterY();
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        ShadowChoreographer.setPaused(true);
        dispatch(root, down, MotionEvent.ACTION_DOWN, x, y);
        for (int t = 0; hold && t < ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100; t += 16) idleFor(16);
        float d = app.getResources().getDisplayMetrics().density, px = dxDp * d, py = dyDp * d;
        int n = (int) Math.ceil(Math.max(Math.abs(px), Math.abs(py)) / 4f);   // steps under the touch slop
        for (int k = 1; k <= n; k++) {
            idleFor(16);
            dispatch(root, down, MotionEvent.ACTION_MOVE, x + px * k / n, y + py * k / n);
        }
        idleFor(16);
        dispatch(root, down, MotionEvent.ACTION_UP, x + px, y + py);
        ShadowChoreographer.setPaused(false);
        idleFor(16);   // the frame due, then the drop's animation to its end
    }

    static void dispatch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    static void idleFor(long ms) { ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ms)); }

    public void item(String listId, int n) { item(listId, n, null); }

    /** Taps item n of a list, or the view of that item with the given id name (a button in the row). */
    public void item(String listId, int n, String childId) {
        View v = need(listId);
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            idleFrame();
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(n);
            if (vh == null) {
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                vh = rv.findViewHolderForAdapterPosition(n);
            }
            if (vh == null) throw new IllegalArgumentException(listId + " has no item " + n + " (" + (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount()) + " items)");
            View c = vh.itemView;
            for (int pass = 0; childId != null && pass < 6; pass += 3) {   // in a row taller than the list: reached by scrolling
                c = find(vh.itemView, childId, pass);
                if (c != null) break;
            }
            if (c == null) throw new IllegalArgumentException(listId + " item " + n + " has no visible view '" + childId + "'");
            click(c, rv);
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            av.setSelection(n);
            idleFrame();
            View row = av.getChildAt(n - av.getFirstVisiblePosition());
            if (row != null) row.setPressed(true);
            av.performItemClick(row, n, av.getItemIdAtPosition(n));
            if (row != null) row.setPressed(false);
        } else {
            throw new IllegalArgumentException(listId + " is not a list but " + v.getClass().getSimpleName());
        }
    }

    public void back() {
        if (!system.isEmpty()) {   // the system's dialog: declined
            answer(system.remove(system.size() - 1), Activity.RESULT_CANCELED);
            return;
        }
        PopupWindow p = popup();
        List<Dialog> d = dialogs();
        if (p != null) p.dismiss();
        else if (!d.isEmpty()) d.get(d.size() - 1).onBackPressed();
        else if (top() != null) top().onBackPressed();
    }

    /** Advances the clock by ms (in 100 ms ticks), letting the app's network calls finish at each tick. */
    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            for (View r : roots()) computeScroll(r);
            settle();
        }
        settle();
    }

    /** Runs the views' scroll animations (a ViewPager's page change), which advance only when the view is drawn. */
    static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) computeScroll(((ViewGroup) v).getChildAt(k));
    }

    // ------------------------------------------------------------------ following the app

    /** Idles the main looper and follows the app until it is quiet: no request in flight, no work due. */
    public void settle() {
        long end = System.currentTimeMillis() + BUSY_TIMEOUT_MS;
        int quiet = 0;
        while (quiet < 3) {
            // One message at a time, following the app after each: like a device, an activity the app
            // starts is up before the next message (a network answer, say) is handled.
            boolean started = false;
            while (!ShadowLooper.shadowMainLooper().isIdle()) {
                ShadowLooper.shadowMainLooper().runOneTask();
                started |= follow();
            }
            boolean busy = follow() | started || KJHttp.pending() > 0 || server.inFlight() > 0 || !ShadowLooper.shadowMainLooper().isIdle();
            if (busy) {
                quiet = 0;
                if (KJHttp.pending() > 0) KJHttp.awaitNetworkIdle(200);
            } else if (quiet == 2 && (loadPages() | fitDialogs())) {
                quiet = 0;
            } else {
                quiet++;
            }
            if (System.currentTimeMillis() > end) {
                print("[driver] the app is still busy after " + BUSY_TIMEOUT_MS / 1000 + " s (" + KJHttp.pending() + " requests pending)");
                return;
            }
            if (quiet < 3) sleep(busy ? 2 : 10);
        }
    }

    /**
     * As a device's web engine, the pages of the web views on screen finish loading: the clients
     * hear the page start and finish (Robolectric's web view loads nothing by itself). True if a
     * page was loaded.
     */
    boolean loadPages() {
        List<WebView> l = new ArrayList<>();
        for (View r : roots()) webViews(r, l);
        boolean loaded = false;
        for (WebView w : l) {
            if (webViews.containsKey(w)) continue;
            webViews.put(w, true);
            org.robolectric.shadows.ShadowWebView sw = shadowOf(w);
            sw.performSuccessfulPageLoadClientCallbacks();   // later loads call back by themselves
            String url = sw.getLastLoadedUrl();
            if (url == null && sw.getLastLoadDataWithBaseURL() == null && sw.getLastLoadData() == null) continue;
            if (sw.getWebViewClient() != null) {
                sw.getWebViewClient().onPageStarted(w, url, null);
                sw.getWebViewClient().onPageFinished(w, url);
            }
            if (sw.getWebChromeClient() != null) sw.getWebChromeClient().onProgressChanged(w, 100);
            loaded = true;
        }
        return loaded;
    }

    /**
     * As a device's window manager sizes a floating window to its content: a dialog window of
     * wrap-content height that is shorter than its content grows to it (Robolectric keeps the
     * height of an earlier measure at another width, squeezing the last views to nothing). True if
     * one grew.
     */
    boolean fitDialogs() {
        boolean grew = false;
        for (Dialog d : dialogs()) {
            if (d.getWindow() == null || !(d.getWindow().getDecorView() instanceof ViewGroup)) continue;
            ViewGroup decor = (ViewGroup) d.getWindow().getDecorView();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT || decor.getWidth() == 0 || decor.getChildCount() == 0) continue;
            View content = decor.getChildAt(0);
            content.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int need = Math.min(content.getMeasuredHeight(), decor.getRootView().getResources().getDisplayMetrics().heightPixels);
            if (need > decor.getHeight()) {
                d.getWindow().setLayout(lp.width, need);
                grew = true;
            } else {
                content.requestLayout();
            }
        }
        return grew;
    }

    static void webViews(View v, List<WebView> l) {
        if (v instanceof WebView) l.add((WebView) v);
        else if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) webViews(((ViewGroup) v).getChildAt(k), l);
    }

    void idleFrame() { ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(17)); }

    static void sleep(long ms) { try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } }

    /** Starts activities the app asked for, destroys finished ones, resumes the new top. True if anything changed. */
    boolean follow() {
        boolean changed = false;
        ShadowApplication sa = shadowOf(app);
        ShadowActivity.IntentForResult r;
        while ((r = sa.getNextStartedActivityForResult()) != null) {
            sa.getNextStartedActivity();   // the same start, from the plain list
            start(r.intent, caller(), r.requestCode);
            changed = true;
        }
        for (Entry e : stack) startedFlag(e.a(), false);
        for (int k = stack.size() - 1; k >= 0; k--) {
            Entry e = stack.get(k);
            if (e.a().isFinishing() || e.a().isDestroyed()) { end(e); changed = true; }
        }
        Entry t = topEntry();
        if (t != null && !t.resumed && system.isEmpty()) {   // under a system dialog the activity stays paused
            if (t.stopped) t.c.restart();
            t.c.resume().postResume().windowFocusChanged(true);
            t.stopped = false;
            t.resumed = true;
            changed = true;
        }
        return changed;
    }

    /**
     * The activity that asked for a result: Activity marks itself (mStartedActivity) when it calls
     * startActivityForResult, and follow() clears the marks after each look, so an activity below
     * the top (one that asks the system to turn Bluetooth on, say) gets its own answer.
     */
    Activity caller() {
        for (int k = stack.size() - 1; k >= 0; k--) if (startedFlag(stack.get(k).a(), null)) return stack.get(k).a();
        return top();
    }

    /** Reads Activity.mStartedActivity, or sets it when value is given. */
    static boolean startedFlag(Activity a, Boolean value) {
        try {
            java.lang.reflect.Field f = Activity.class.getDeclaredField("mStartedActivity");
            f.setAccessible(true);
            if (value != null) f.setBoolean(a, value);
            return f.getBoolean(a);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    void start(Intent intent, Activity caller, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName))
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls = null;
        try {
            if (cn != null && app.getPackageName().equals(cn.getPackageName()))
                cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException ignored) { }
        String act = intent.getAction();
        if (PERMISSIONS.equals(act) && requestCode >= 0 && caller != null) {   // a fragment's permission request: the system's dialog waits for allow or back
            Entry e = new Entry();
            e.intent = intent;
            e.caller = caller;
            e.requestCode = requestCode;
            Entry old = topEntry();
            if (old != null && old.resumed) { old.c.pause(); old.resumed = false; }
            system.add(e);
            print("[driver] the system asks: allow " + java.util.Arrays.toString(intent.getStringArrayExtra(PERMISSIONS_NAMES)) + "? (allow / back)");
            return;
        }
        if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(act)) {   // the system's dialog: waits for allow or back
            Entry e = new Entry();
            e.intent = intent;
            e.caller = caller;
            e.requestCode = requestCode;
            if (adapter() != null && adapter().isEnabled()) { answer(e, Activity.RESULT_OK); return; }
            Entry old = topEntry();
            if (old != null && old.resumed) { old.c.pause(); old.resumed = false; }
            system.add(e);
            print("[driver] the system asks: turn Bluetooth on? (allow / back)");
            return;
        }
        if (cls == null && pick != null && requestCode >= 0 && caller != null && (Intent.ACTION_GET_CONTENT.equals(act)
                || Intent.ACTION_PICK.equals(act) || Intent.ACTION_OPEN_DOCUMENT.equals(act))) {
            // the gallery / file chooser: the user picks the file given by the last `pick` step
            print("[driver] outside the app: " + intent + " -> picked " + pick);
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pick)));
            pick = null;
            return;
        }
        if (cls == null) {   // another app (browser, camera, gallery, share…): the user comes back with nothing
            print("[driver] outside the app: " + intent + (requestCode >= 0 ? " -> RESULT_CANCELED" : ""));
            if (requestCode >= 0 && caller != null) shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (Entry e : stack) e.a().finish();
        else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).a().getClass() != cls || stack.get(k).a().isFinishing()) continue;
                boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                if (!clearTop && k != stack.size() - 1) break;
                for (int j = stack.size() - 1; j > k; j--) stack.get(j).a().finish();
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    Entry e = stack.get(k);
                    if (e.resumed) { e.c.pause(); e.resumed = false; }
                    e.c.newIntent(intent);
                    print("[driver] new intent for " + cls.getSimpleName());
                    return;
                }
                stack.get(k).a().finish();
                break;
            }
        }
        Entry old = topEntry();
        if (old != null && old.resumed) { old.c.pause(); old.resumed = false; }
        Entry e = new Entry();
        e.intent = intent;
        e.caller = caller;
        e.requestCode = requestCode;
        e.c = Robolectric.buildActivity(cls, intent);
        stack.add(e);
        print("[driver] start " + cls.getName().replace(app.getPackageName() + ".", ""));
        try {
            e.c.setup();
        } catch (RuntimeException x) {
            stack.remove(e);
            throw x;
        }
        e.resumed = true;
        if (old != null && !old.stopped) { old.c.stop(); old.stopped = true; }
    }

    /** The system's dialog closes with that result for the activity that asked; the activity below resumes (follow). */
    void answer(Entry e, int resultCode) {
        print("[driver] system dialog answered " + (resultCode == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));
        if (e.requestCode >= 0 && e.caller != null && !e.caller.isDestroyed()) shadowOf(e.caller).receiveResult(e.intent, resultCode, null);
    }

    BluetoothAdapter adapter() {
        BluetoothManager m = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        return m == null ? null : m.getAdapter();
    }

    /** As the system turns the adapter on: its state goes on and the state broadcasts go out. */
    void bluetoothOn() {
        BluetoothAdapter a = adapter();
        if (a == null || a.isEnabled()) return;
        shadowOf(a).setEnabled(true);
        int[] states = {BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON};
        for (int k = 1; k < states.length; k++)
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, states[k - 1]).putExtra(BluetoothAdapter.EXTRA_STATE, states[k]));
    }

    /** Destroys a finished activity and hands its result to the one that started it for a result. */
    void end(Entry e) {
        stack.remove(e);
        Activity a = e.a();
        if (!a.isDestroyed()) {
            if (e.resumed) e.c.pause();
            if (!e.stopped) e.c.stop();
            e.c.destroy();
        }
        e.resumed = false;
        e.stopped = true;
        if (e.requestCode >= 0 && e.caller != null && !e.caller.isDestroyed()) {
            ShadowActivity s = shadowOf(a);
            shadowOf(e.caller).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
        }
    }

    Entry topEntry() {
        for (int k = stack.size() - 1; k >= 0; k--) if (!stack.get(k).a().isFinishing()) return stack.get(k);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The activity on top (null when none is left). */
    public Activity top() { Entry e = topEntry(); return e == null ? null : e.a(); }

    public List<Activity> activities() {
        List<Activity> l = new ArrayList<>();
        for (Entry e : stack) l.add(e.a());
        return l;
    }

    // ------------------------------------------------------------------ windows and views

    /** Showing dialogs of the top activity (or of no activity), oldest first. */
    public List<Dialog> dialogs() {
        List<Dialog> l = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity owner = activityOf(d.getContext());
            if (d.isShowing() && (owner == null || owner == top())) l.add(d);
        }
        return l;
    }

    /** The latest popup still up: like a device, it goes with the window it was shown from (a closed dialog takes its popup along). */
    public PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p == null || !p.isShowing() || p.getContentView() == null) return null;
        ViewGroup.LayoutParams lp = p.getContentView().getRootView().getLayoutParams();
        if (!(lp instanceof WindowManager.LayoutParams)) return p;
        Object from = ((WindowManager.LayoutParams) lp).token;
        for (Dialog d : dialogs()) if (d.getWindow() != null && d.getWindow().getDecorView().getWindowToken() == from) return p;
        return top() != null && top().getWindow().getDecorView().getWindowToken() == from ? p : null;
    }

    static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Window roots, topmost first: popup, dialogs, the top activity. */
    public List<View> roots() {
        List<View> l = new ArrayList<>();
        PopupWindow p = popup();
        if (p != null && p.getContentView() != null) l.add(p.getContentView().getRootView());
        List<Dialog> d = dialogs();
        for (int k = d.size() - 1; k >= 0; k--) if (d.get(k).getWindow() != null) l.add(d.get(k).getWindow().getDecorView());
        if (top() != null) l.add(top().getWindow().getDecorView());
        return l;
    }

    /**
     * A view a finger can reach, by id entry name (or class name, for a view with neither id nor
     * text such as a guide's layer), else by exact text, else by text containing key:
     * first among the views on screen and not covered by others, then among those a scrolling
     * parent (a scroll view, a list, a pager) can bring on screen, which it then does. Windows
     * under a modal one (a dialog, a focusable popup) and an app under a system dialog are out of
     * reach.
     */
    public View find(String key) {
        if (!system.isEmpty()) return null;
        int slash = key.indexOf('/');
        if (slash > 0 && slash < key.length() - 1) {   // parent/child: a view inside another (e.g. iv_age/edt)
            View p = find(key.substring(0, slash));
            for (int pass = 0; p != null && pass < 6; pass++) {
                View v = find(p, key.substring(slash + 1), pass);
                if (v != null) return v;
            }
        }
        for (int pass = 0; pass < 6; pass++)
            for (View r : roots()) {
                View v = find(r, key, pass);
                if (v != null) return v;
                if (modal(r)) break;
            }
        return null;
    }

    /** A window that takes every touch, also those outside it: a dialog, a focusable popup. */
    boolean modal(View root) {
        PopupWindow p = popup();
        if (p != null && p.getContentView() != null && p.getContentView().getRootView() == root) return p.isFocusable();
        if (root == (top() == null ? null : top().getWindow().getDecorView())) return false;
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) return true;
        int f = ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
        return (f & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
    }

    /** Passes 0-2: on screen and uncovered; passes 3-5: brought on screen by scrolling parents first. */
    View find(View v, String key, int pass) {
        if (pass < 3 ? !visible(v) : !v.isShown()) return null;
        String t = text(v);
        if (pass % 3 == 0 ? key.equals(idName(v)) || key.equals(v.getClass().getSimpleName()) : pass % 3 == 1 ? key.equals(t.trim()) : !t.isEmpty() && t.contains(key)) {
            if (pass < 3 && !covered(v)) return v;
            if (pass >= 3 && !visible(v) && reachable(v)) {
                Runnable undo = bringIntoView(v);
                if (visible(v) && !covered(v)) return v;
                undo.run();   // covered there too: the screen goes back as it was
            }
        }
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), key, pass);
                if (f != null) return f;
            }
        return null;
    }

    /** 1: scrolls vertically, 2: horizontally, 0: not a scrolling parent. */
    static int scrollAxis(View g) {
        if (g instanceof ScrollView || g instanceof NestedScrollView || g instanceof AbsListView) return 1;
        if (g instanceof HorizontalScrollView || g instanceof ViewPager) return 2;
        if (g instanceof RecyclerView && ((RecyclerView) g).getLayoutManager() != null)
            return ((RecyclerView) g).getLayoutManager().canScrollVertically() ? 1 : ((RecyclerView) g).getLayoutManager().canScrollHorizontally() ? 2 : 0;
        return 0;
    }

    /**
     * Shown, laid out off screen, and a part of it comes on screen when its scrolling parents
     * bring it into their view: each parent on the way up clips it to its bounds, a scrolling one
     * first moves it inside them along its axis.
     */
    static boolean reachable(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return false;
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        View c = v;
        while (c.getParent() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) c.getParent();
            r.offset(c.getLeft() - g.getScrollX() + (int) c.getTranslationX(), c.getTop() - g.getScrollY() + (int) c.getTranslationY());
            int axis = scrollAxis(g);
            if (axis == 1) r.offset(0, r.bottom <= 0 ? -r.top : r.top >= g.getHeight() ? g.getHeight() - Math.max(r.height(), 1) - r.top : 0);
            if (axis == 2) r.offset(r.right <= 0 ? -r.left : r.left >= g.getWidth() ? g.getWidth() - Math.max(r.width(), 1) - r.left : 0, 0);
            if (g.getClipChildren() && !r.intersect(0, 0, g.getWidth(), g.getHeight())) return false;
            c = g;
        }
        return r.intersect(0, 0, c.getWidth(), c.getHeight());
    }

    /**
     * As a finger scrolls: each pager on the way turns to the page holding the view, then the
     * scrolling parents scroll to it. Returns what scrolls them back.
     */
    Runnable bringIntoView(View v) {
        List<Runnable> back = new ArrayList<>();
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View g = (View) c.getParent();
            if (g instanceof ViewPager) {
                int item = ((ViewPager) g).getCurrentItem();
                back.add(() -> ((ViewPager) g).setCurrentItem(item, false));
            } else if (g instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) g;
                int x = rv.computeHorizontalScrollOffset(), y = rv.computeVerticalScrollOffset();
                back.add(() -> rv.scrollBy(x - rv.computeHorizontalScrollOffset(), y - rv.computeVerticalScrollOffset()));
            } else if (scrollAxis(g) != 0) {
                int x = g.getScrollX(), y = g.getScrollY();
                back.add(() -> g.scrollTo(x, y));
            }
        }
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (!(c.getParent() instanceof ViewPager)) continue;
            ViewPager vp = (ViewPager) c.getParent();
            int w = vp.getWidth() - vp.getPaddingLeft() - vp.getPaddingRight() + vp.getPageMargin();
            int page = w <= 0 ? vp.getCurrentItem() : Math.round((c.getLeft() - vp.getPaddingLeft()) / (float) w);
            if (page != vp.getCurrentItem()) vp.setCurrentItem(page, false);
        }
        idleFrame();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idleFrame();
        settle();
        return () -> {
            for (Runnable r : back) r.run();
            idleFrame();
            settle();
        };
    }

    /**
     * Covered by other views wherever a finger would touch it (the middle and four inner points of
     * its visible part): a view drawn above it there takes the touch or hides it.
     */
    static boolean covered(View v) { return coverer(v) != null; }

    /** The view covering v where it is touched last (its middle), or null when a finger reaches v somewhere. */
    static View coverer(View v) {
        Rect r = new Rect();
        if (v.getRootView().getWidth() == 0 || !v.getGlobalVisibleRect(r)) return null;
        float[][] at = {{.25f, .25f}, {.75f, .25f}, {.25f, .75f}, {.75f, .75f}, {.5f, .5f}};
        View over = null;
        for (float[] p : at)
            if ((over = coveredAt(v, (int) (r.left + r.width() * p[0]), (int) (r.top + r.height() * p[1]))) == null) return null;
        return over;
    }

    static View coveredAt(View v, int x, int y) {
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup g = (ViewGroup) c.getParent();
            List<View> order = drawingOrder(g);
            for (int k = order.indexOf(c) + 1; k < order.size(); k++) if (takes(order.get(k), x, y)) return order.get(k);
        }
        return null;
    }

    /** The children as the group draws them, bottom first: by Z, then the group's drawing order. */
    static List<View> drawingOrder(ViewGroup g) {
        List<View> l = new ArrayList<>();
        for (int k = 0; k < g.getChildCount(); k++) {
            int i = k;
            try { i = g.getChildDrawingOrder(k); } catch (RuntimeException ignored) { }
            l.add(g.getChildAt(i >= 0 && i < g.getChildCount() ? i : k));
        }
        l.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
        return l;
    }

    /** Drawn at (x, y) and taking a touch there or hiding what is below: clickable, a scrolling view, an opaque background. */
    static boolean takes(View s, int x, int y) {
        Rect r = new Rect();
        if (s.getVisibility() != View.VISIBLE || s.getAlpha() <= 0f || !s.getGlobalVisibleRect(r) || !r.contains(x, y)) return false;
        Drawable bg = s.getBackground();
        if (s.isClickable() || s.isLongClickable() || scrollAxis(s) != 0 || (bg != null && bg.getOpacity() != PixelFormat.TRANSPARENT)) return true;
        if (s instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) s).getChildCount(); k++) if (takes(((ViewGroup) s).getChildAt(k), x, y)) return true;
        return false;
    }

    View need(String key) {
        if (!system.isEmpty()) throw new IllegalStateException("the system's dialog covers the screen (allow or back): " + key);
        View v = find(key);
        if (v == null) throw new IllegalArgumentException("no visible view '" + key + "' on " + (top() == null ? "(no activity)" : top().getClass().getSimpleName()));
        return v;
    }

    static boolean visible(View v) {
        if (!v.isShown()) return false;
        View root = v.getRootView();
        return root.getWidth() == 0 || v == root || v.getGlobalVisibleRect(new Rect());
    }

    public String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return ""; }
    }

    static String text(View v) {
        if (v instanceof TextView && ((TextView) v).getText() != null) return ((TextView) v).getText().toString();
        return v.getContentDescription() == null ? "" : v.getContentDescription().toString();
    }

    /** All visible text of the screen (popup, dialogs, top activity). */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View r : roots()) lines(r, sb, 0, true);
        return sb.toString();
    }

    /** Prints the top activity, toasts, dialogs, popup and the views of the topmost window (all windows when full). */
    public void screen(boolean full) {
        if (out == null) return;
        StringBuilder sb = new StringBuilder();
        Activity t = top();
        sb.append("[screen] ").append(t == null ? "(no activity)" : name(t));
        if (full || stack.size() > 1) {
            sb.append("   stack:");
            for (Entry e : stack) sb.append(' ').append(e.a().getClass().getSimpleName());
        }
        sb.append('\n');
        int n = ShadowToast.shownToastCount();
        String tt = ShadowToast.getTextOfLatestToast();
        if (tt == null && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null)
            tt = texts(ShadowToast.getLatestToast().getView()).trim();
        if (n > toasts) sb.append("[toast] ").append(tt).append(n - toasts > 1 ? "  (+" + (n - toasts - 1) + " earlier)" : "").append('\n');
        toasts = n;
        for (Dialog d : dialogs()) sb.append("[dialog] ").append(d.getClass().getName()).append('\n');
        if (popup() != null) sb.append("[popup] ").append(popup().getContentView().getClass().getName()).append('\n');
        for (Entry e : system) sb.append("[system dialog] ").append(PERMISSIONS.equals(e.intent.getAction())
                ? "允许权限？ " + java.util.Arrays.toString(e.intent.getStringArrayExtra(PERMISSIONS_NAMES)) : "要开启蓝牙吗？").append(" for ").append(e.caller == null ? "?" : e.caller.getClass().getSimpleName()).append(" (allow / back)\n");
        List<View> roots = roots();
        for (int k = 0; k < roots.size() && (full || k == 0); k++) {
            if (full && roots.size() > 1) sb.append("-- window ").append(k).append('\n');
            lines(roots.get(k), sb, 1, full);
        }
        out.print(sb);
        out.flush();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder(text(v));
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) sb.append(' ').append(texts(((ViewGroup) v).getChildAt(k)));
        return sb.toString();
    }

    String name(Activity a) { return a.getClass().getName().replace(app.getPackageName() + ".", ""); }

    void lines(View v, StringBuilder sb, int depth, boolean all) {
        if (!visible(v)) return;
        String id = idName(v), t = text(v);
        boolean show = !id.isEmpty() || !t.isEmpty() || (all && v.isClickable());
        if (show) {
            for (int k = 0; k < depth; k++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (!id.isEmpty()) sb.append(" #").append(id);
            if (!t.isEmpty()) sb.append(" \"").append(t.replace("\n", "\\n")).append('"');
            if (v instanceof EditText && t.isEmpty() && ((EditText) v).getHint() != null) sb.append(" hint=\"").append(((EditText) v).getHint()).append('"');
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) sb.append(" (").append(((AdapterView<?>) v).getAdapter().getCount()).append(" items)");
            if (v.isClickable()) sb.append(" *");
            if (!v.isEnabled()) sb.append(" (disabled)");
            View over = !id.isEmpty() || v.isClickable() ? coverer(v) : null;
            if (over != null) sb.append(" (covered by ").append(over.getClass().getSimpleName()).append(idName(over).isEmpty() ? "" : " #" + idName(over)).append(')');
            sb.append('\n');
        }
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) lines(((ViewGroup) v).getChildAt(k), sb, show ? depth + 1 : depth, all);
    }

    /** Draws the top activity and its dialogs to a PNG file. */
    public void shot(String file) throws IOException {
        Activity t = top();
        if (t == null) throw new IllegalStateException("no activity to draw");
        View root = t.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        cv.drawColor(Color.WHITE);
        root.draw(cv);
        List<View> over = roots();
        if (over.size() > 1) cv.drawColor(0x66000000);   // the dim behind a dialog
        for (int k = over.size() - 2; k >= 0; k--) {   // dialogs and popup, centred over the activity
            View d = over.get(k);
            cv.save();
            cv.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(cv);
            cv.restore();
        }
        try (FileOutputStream fo = new FileOutputStream(file)) { bm.compress(Bitmap.CompressFormat.PNG, 100, fo); }
    }

    /** For a video, the first frame a device's decoder gives of it, at each of these paths. */
    static void firstFrame(java.io.File video, java.io.File... at) {
        if (!video.getName().matches("(?i).*\\.(mp4|3gp|mov|m4v|mkv|webm|avi)")) return;
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF3366CC);
        for (java.io.File v : at) org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(v.getPath(), 1, frame);
    }

    void print(String s) {
        if (out != null) { out.println(s); out.flush(); }
    }

    /**
     * Like a device, a camera's NV21 frames compress to JPEG (YuvImage.compressToJpeg): Robolectric's
     * native graphics have no YUV encoder. Registered in robolectric.properties.
     */
    @org.robolectric.annotation.Implements(android.graphics.YuvImage.class)
    public static class ShadowYuvImage {
        @org.robolectric.annotation.Implementation
        protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets, int[] strides,
                                                      int quality, java.io.OutputStream stream, byte[] tempStorage) {
            if (format != android.graphics.ImageFormat.NV21) return false;
            int[] argb = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int l = 298 * ((yuv[offsets[0] + y * strides[0] + x] & 0xff) - 16) + 128, uv = offsets[1] + y / 2 * strides[1] + x / 2 * 2;
                    int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                    argb[y * width + x] = Color.rgb(Math.max(0, Math.min(255, (l + 409 * v) >> 8)),
                            Math.max(0, Math.min(255, (l - 100 * u - 208 * v) >> 8)), Math.max(0, Math.min(255, (l + 516 * u) >> 8)));
                }
            }
            return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }
}
