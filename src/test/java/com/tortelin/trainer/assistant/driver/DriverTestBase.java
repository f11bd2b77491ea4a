package com.tortelin.trainer.assistant.driver;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortelin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * Base of the tests that drive the app: each test starts from the launcher with a fresh server
 * stand-in, runs steps (the same lines as ./run.sh takes) and checks the screen and the stand-in's
 * stored data. -Ddriver.verbose=true prints every step's screen.
 */
@RunWith(DriverTestBase.AppClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public abstract class DriverTestBase {
    protected Driver driver;

    /**
     * Robolectric, whose clock the app's classes read through System.currentTimeMillis (robolectric.properties
     * instruments them): their Calendar.getInstance() reads it too, so their time windows (NoDoubleClickUtils)
     * see the driver's waits as they see a person's pace.
     */
    public static class AppClock extends RobolectricTestRunner {
        public AppClock(Class<?> testClass) throws InitializationError { super(testClass); }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            List<Interceptor> l = new ArrayList<>(super.findInterceptors());
            l.add(new CalendarAtAppTime());
            return l;
        }
    }

    /** Calendar.getInstance(…) called by the app's classes: the calendar set to the app's clock. */
    public static class CalendarAtAppTime extends Interceptor {
        public CalendarAtAppTime() { super(new MethodRef(Calendar.class, "getInstance")); }

        @Override
        public Function<Object, Object> handle(MethodSignature s) { return (c, self, args) -> atAppTime(Calendar.getInstance()); }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            MethodHandles.Lookup l = MethodHandles.lookup();
            return MethodHandles.filterReturnValue(l.findStatic(Calendar.class, name, type),
                    l.findStatic(CalendarAtAppTime.class, "atAppTime", MethodType.methodType(Calendar.class, Calendar.class)));
        }

        public static Calendar atAppTime(Calendar c) {
            c.setTimeInMillis(android.os.SystemClock.uptimeMillis());   // what the app's System.currentTimeMillis answers
            return c;
        }
    }

    /**
     * The first-run guide that a first login meets (worktop, help, mine, course management; the
     * app's own flag keeps it from showing again): a finger goes through it and skips the last
     * step. The app is then in background (manager) mode.
     */
    protected static final String[] FIRST_RUN_GUIDE = {"tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500"};

    /** From background mode back to the service worktop. */
    protected static final String[] TO_WORKTOP = {"tap navigation_home", "wait 500", "tap ll_change_service", "wait 1000"};

    /** Trainee detail → 训练计划 → 新建训练计划: the first course, 10 classes, valid into 2027 → the trainee's plan list. */
    protected void addPlan() throws Exception {
        steps("item rv_menu 9", "wait 500", "tap ll_add", "wait 500", "tap rl_course_type", "wait 300", "tap tv_finish",
                "tap rl_course_num", "item options1 9", "tap tv_finish", "tap rl_expiry_date", "tap 2027年", "tap 确定",
                "tap tv_confirm", "wait 1000");
    }

    protected boolean verbose() { return Boolean.getBoolean("driver.verbose"); }

    @Before
    public void startApp() throws Exception {
        driver = new Driver(verbose() ? System.out : null);
        driver.launch();
    }

    @After
    public void stopApp() {
        if (driver != null) driver.close();
    }

    /** Runs step lines (the README's steps: tap, press, drag, type, item, back, wait, …). */
    protected void steps(String... lines) throws Exception {
        for (String l : lines) driver.step(l);
    }

    protected StubServer server() { return driver.server; }

    protected Activity top() { return driver.top(); }

    protected boolean onScreen(String text) { return driver.screenText().contains(text); }

    /** A visible view by id entry name or text, or null. */
    protected View view(String idOrText) { return driver.find(idOrText); }

    protected String textOf(String id) {
        View v = driver.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The stand-in's stored objects of a collection (clubs, trainers, members, trainees, …). */
    protected List<JsonObject> stored(String collection) { return server().all(collection); }
}
