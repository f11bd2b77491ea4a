package com.tortelin.trainer.assistant.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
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
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.stub.server.StubServer;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric like a device: starts the server stand-in on 127.0.0.1, makes the
 * app a debuggable build pointed at it, launches the manifest's launcher activity and follows the
 * app (started activities are created on top, finished ones destroyed, results delivered). Steps:
 * tap, type, item, back, wait, dump, shot, server (see step()).
 */
public class Driver {
    static final long BUSY_TIMEOUT_MS = 20000;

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
    /** The manifest's services, created for bindService; destroyed when the app's process ends (close). */
    final List<org.robolectric.android.controller.ServiceController<? extends Service>> services = new ArrayList<>();
    /** The stand-in's port: the same in every test of a JVM, as a device reaches the same server in every process. */
    static int port;

    /** out null: print nothing but the server's failures. */
    public Driver(PrintStream out) throws IOException {
        this.out = out;
        app = RuntimeEnvironment.getApplication();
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
        // Like a device, the app has shared storage (Environment.isExternalStorageManager reads its first directory).
        ShadowEnvironment.addExternalDir("sdcard");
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
            case "swipe": swipe(arg); break;
            case "enter": {   // the keyboard's Enter key in an edit field (searches that start on Enter)
                View v = need(arg);
                v.requestFocus();
                v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
                v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
                break;
            }
            case "wait": waitMs(Long.parseLong(arg)); break;
            case "dump": settle(); screen(true); return;
            case "shot": settle(); shot(arg); print("[shot] " + arg); return;
            case "server": print(server.command(arg)); break;
            case "pick": pick = new java.io.File(arg).getAbsoluteFile(); break;   // answers the next gallery / file chooser
            case "allow": {   // the system permission dialog: the user allows what the top activity asked for last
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
            default: throw new IllegalArgumentException("unknown step: " + line + " (tap, type, item, back, wait, dump, shot, server, pick, allow)");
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

    public void tap(String key) {
        View v = need(key), t = v;
        while (!t.isClickable() && t.getParent() instanceof View) t = (View) t.getParent();
        (t.isClickable() ? t : v).performClick();
    }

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
            View c = childId == null ? vh.itemView : find(vh.itemView, childId, 0);
            if (c == null && childId != null) c = find(vh.itemView, childId, 3);   // in a row taller than the list: reached by scrolling
            if (c == null) throw new IllegalArgumentException(listId + " item " + n + " has no visible view '" + childId + "'");
            c.performClick();
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            av.setSelection(n);
            idleFrame();
            View row = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(row, n, av.getItemIdAtPosition(n));
        } else {
            throw new IllegalArgumentException(listId + " is not a list but " + v.getClass().getSimpleName());
        }
    }

    public void back() {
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

    void idleFrame() { ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(17)); }

    static void sleep(long ms) { try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } }

    /** Starts activities the app asked for, destroys finished ones, resumes the new top. True if anything changed. */
    boolean follow() {
        boolean changed = false;
        ShadowApplication sa = shadowOf(app);
        ShadowActivity.IntentForResult r;
        while ((r = sa.getNextStartedActivityForResult()) != null) {
            sa.getNextStartedActivity();   // the same start, from the plain list
            start(r.intent, top(), r.requestCode);
            changed = true;
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            Entry e = stack.get(k);
            if (e.a().isFinishing() || e.a().isDestroyed()) { end(e); changed = true; }
        }
        Entry t = topEntry();
        if (t != null && !t.resumed) {
            if (t.stopped) t.c.restart();
            t.c.resume().postResume().windowFocusChanged(true);
            t.stopped = false;
            t.resumed = true;
            changed = true;
        }
        return changed;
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

    public PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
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

    /** A visible view by id entry name, else by exact text, else by text containing key. */
    public View find(String key) {
        int slash = key.indexOf('/');
        if (slash > 0 && slash < key.length() - 1) {   // parent/child: a view inside another (e.g. iv_age/edt)
            View p = find(key.substring(0, slash));
            for (int pass = 0; p != null && pass < 6; pass++) {
                View v = find(p, key.substring(slash + 1), pass);
                if (v != null) return v;
            }
        }
        for (int pass = 0; pass < 6; pass++)   // passes 3-5: views laid out above or below the window, scrolled to as a user would
            for (View r : roots()) {
                View v = find(r, key, pass);
                if (v != null) {
                    if (pass >= 3) { v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true); settle(); }
                    return v;
                }
            }
        return null;
    }

    /** Shown, and within the window's width though above or below it (reached by scrolling). */
    static boolean reachable(View v) {
        if (visible(v)) return true;
        if (!v.isShown()) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0] + v.getWidth() > 0 && at[0] < v.getRootView().getWidth();
    }

    View find(View v, String key, int pass) {
        if (pass < 3 ? !visible(v) : !reachable(v)) return null;
        String t = text(v);
        if (pass % 3 == 0 ? key.equals(idName(v)) : pass % 3 == 1 ? key.equals(t.trim()) : !t.isEmpty() && t.contains(key)) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), key, pass);
                if (f != null) return f;
            }
        return null;
    }

    View need(String key) {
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

    void print(String s) {
        if (out != null) { out.println(s); out.flush(); }
    }
}
