package com.tortelin.trainer.assistant.driver;

import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What the end of the app's process takes away. Robolectric gives every test a new Application,
 * preferences and files but keeps the classes loaded, so the app's static state (singletons with
 * their cached user, club, dialog and training courses, the activity stack, flags, caches, the
 * database helper, EventBus's default bus) would pass from one test to the next. reset() puts the
 * static fields of the app's classes that were used back to what their class initialisation gives
 * (worked out by initialising a throwaway copy of the class), the contents of their static final
 * maps, collections and atomic flags likewise, and the fields of the singletons kept in static final
 * fields to those of a newly made instance, so the next Application starts them as a new process.
 */
public final class FreshProcess {
    static final String APP = "com.tortelin.trainer.assistant";

    private static List<String> names;
    private static Object unsafe;
    private static Method shouldBeInitialized;

    private FreshProcess() { }

    /** Loads a class again from the bytes its class loader has, for its class initialisation to run apart. */
    static final class Copies extends ClassLoader {
        Copies(ClassLoader parent) { super(parent); }

        Class<?> copy(String name) throws IOException {
            InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null) throw new IOException("no class file for " + name);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            } finally {
                in.close();
            }
            return defineClass(name, b.toByteArray(), 0, b.size());
        }
    }

    public static synchronized void reset() {
        ClassLoader loader = FreshProcess.class.getClassLoader();
        try {
            // A new process has a new EventBus (its subscribers and its main-thread poster's state).
            Field bus = Class.forName("org.greenrobot.eventbus.EventBus", false, loader).getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException | LinkageError ignored) { }
        if (!init(loader)) return;
        // Constants last: other classes' initialisers (WebViewActivity's report addresses) read its Host,
        // which a new process has from the base-URL setting by the time they run.
        List<String> order = new ArrayList<>(names);
        if (order.remove(APP + ".base.Constants")) order.add(APP + ".base.Constants");
        for (String n : order) {
            Class<?> c;
            try {
                c = Class.forName(n, false, loader);
                if (c.isInterface() || c.isEnum() || c.isAnnotation() || (Boolean) shouldBeInitialized.invoke(unsafe, c)) continue;
                reset(c, loader);
            } catch (Throwable ignored) {   // a class that cannot be loaded or copied keeps its state
            }
        }
    }

    @SuppressWarnings("unchecked")
    static void reset(Class<?> c, ClassLoader loader) throws Exception {
        Class<?> fresh = null;
        Copies copies = new Copies(loader);   // one each: a loader that has seen a class by name cannot define it
        for (Field f : c.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) || f.isSynthetic()) continue;
            f.setAccessible(true);
            Object now = f.get(null);
            boolean fin = Modifier.isFinal(m) || finalAsWritten(c, loader).contains(f.getName());
            if (fin && now != null && now.getClass() == f.getType() && f.getType().getName().startsWith(APP)) {
                renew(now);   // a singleton kept in a static final field (KJHttp, UserInfoManager, ServerApiManager…)
                continue;
            }
            // Of the other static finals only the contents of a map, collection or flag change (ACache's instances,
            // SpaceTransferRestoreManager's once-a-process flag, KJHttp's pending count).
            if (fin && !(now instanceof Map || now instanceof Collection || now instanceof AtomicBoolean
                    || now instanceof AtomicInteger || now instanceof AtomicLong)) continue;
            if (fresh == null) fresh = Class.forName(copies.copy(c.getName()).getName(), true, copies);
            Field k = fresh.getDeclaredField(f.getName());
            k.setAccessible(true);
            Object v = k.get(null);
            if (v != null && v.getClass().getClassLoader() == copies) continue;   // an instance of the copy itself
            try {
                if (!fin) {
                    if (now instanceof SQLiteOpenHelper && now != v) ((SQLiteOpenHelper) now).close();
                    f.set(null, v);
                } else if (now instanceof Map) {
                    ((Map<Object, Object>) now).clear();
                    ((Map<Object, Object>) now).putAll((Map<?, ?>) v);
                } else if (now instanceof Collection) {
                    ((Collection<Object>) now).clear();
                    ((Collection<Object>) now).addAll((Collection<?>) v);
                } else if (now instanceof AtomicBoolean) {
                    ((AtomicBoolean) now).set(((AtomicBoolean) v).get());
                } else if (now instanceof AtomicInteger) {
                    ((AtomicInteger) now).set(((AtomicInteger) v).get());
                } else {
                    ((AtomicLong) now).set(((AtomicLong) v).get());
                }
            } catch (UnsupportedOperationException ignored) {   // an unmodifiable constant
            }
        }
    }

    private static final Map<String, java.util.Set<String>> finals = new java.util.HashMap<>();

    /** The static fields written final (Robolectric's instrumentation of the app's classes takes their final away). */
    static java.util.Set<String> finalAsWritten(Class<?> c, ClassLoader loader) throws IOException {
        java.util.Set<String> f = finals.get(c.getName());
        if (f == null) {
            f = new java.util.HashSet<>();
            for (Field k : new Copies(loader).copy(c.getName()).getDeclaredFields())
                if (Modifier.isStatic(k.getModifiers()) && Modifier.isFinal(k.getModifiers())) f.add(k.getName());
            finals.put(c.getName(), f);
        }
        return f;
    }

    /** Gives the object the instance fields that its class's no-argument constructor gives a new one. */
    static void renew(Object o) throws Exception {
        Constructor<?> k;
        try {
            k = o.getClass().getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            return;
        }
        k.setAccessible(true);
        Object n = k.newInstance();
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                f.set(o, f.get(n));
            }
    }

    /** The app's class names (from the folder its classes are in) and the class-initialised check. */
    static boolean init(ClassLoader loader) {
        if (names != null) return shouldBeInitialized != null;
        names = new ArrayList<>();
        try {
            Class<?> u = Class.forName("sun.misc.Unsafe");
            Field f = u.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            unsafe = f.get(null);
            shouldBeInitialized = u.getMethod("shouldBeInitialized", Class.class);
            // target/classes/com/tortelin/trainer/assistant/base/AppContext.class: the app's package is two folders up
            java.net.URL at = loader.getResource(APP.replace('.', '/') + "/base/AppContext.class");
            list(new File(at.toURI()).getParentFile().getParentFile(), APP, names);
        } catch (Exception | LinkageError e) {
            System.out.println("[driver] the app's static state is not reset between tests: " + e);
            shouldBeInitialized = null;
        }
        return shouldBeInitialized != null;
    }

    static void list(File dir, String pkg, List<String> out) {
        File[] fs = dir.listFiles();
        if (fs == null) return;
        for (File f : fs) {
            String n = f.getName();
            if (f.isDirectory()) list(f, pkg + "." + n, out);
            else if (n.endsWith(".class")) out.add(pkg + "." + n.substring(0, n.length() - 6));
        }
    }
}
