/*
 * Tracks the app's live activities in one static stack so code can find the top or a given
 * activity, finish some or all of them, and exit the process. The holder idiom yields a single
 * instance, but the stack is static and only created by the first addActivity, so every other
 * method checks it for null first. All methods except AppExit are synchronized on that instance.
 * Bulk finishes work on a copy or a separate list because finishActivity(Activity) removes entries
 * from the stack while they run.
 */
package com.tortelin.trainer.assistant.frame.ui;

import android.app.Activity;
import android.content.Context;

import com.tortelin.trainer.assistant.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出。BaseActivity 在 onCreate 中入栈，
 * 在 onDestroy 中出栈，栈顶即当前显示的 Activity。
 */
public final class KJActivityStack {

    /**
     * Null until the first addActivity; index 0 is the oldest entry and lastElement is the top.
     */
    private static Stack<Activity> activityStack;

    /**
     * The holder class is initialized only when create() first touches it, so the JVM builds the
     * instance once without explicit locking.
     */
    private static class ClassHolder {
        private static final KJActivityStack instance = new KJActivityStack();
    }

    private KJActivityStack() {
    }

    public static KJActivityStack create() {
        return ClassHolder.instance;
    }

    /**
     * 添加Activity到栈
     */
    public synchronized void addActivity(BaseActivity activity) {
        // The stack is created lazily here, which is why the read methods must treat null as
        // empty.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Appends at the top with no duplicate check, so adding the same activity twice stores it
        // twice.
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（栈顶Activity），栈为空时返回 null
     */
    public synchronized Activity topActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 获取指定类名的Activity（最上面的一个），没有找到时返回 null
     */
    public synchronized Activity findActivity(Class<?> cls) {
        if (activityStack == null) {
            return null;
        }
        // Scans from the top down, so the most recently added instance of cls is returned.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // An exact class match: a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束指定的Activity（重载）
     */
    private synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                // Stack.remove(Object) drops only the first matching entry.
                activityStack.remove(activity);
            }
            // Skips finish() for an activity already finishing, so it is not asked twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Removes an activity that is already being destroyed from the stack without calling finish
     * again.
     */
    public synchronized void finishActivity2(BaseActivity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        // Iterates a copy because finishActivity removes entries, and removing from activityStack
        // during its own iteration would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 关闭除了指定类的Activity以外的全部Activity
     */
    public synchronized void finishOthersActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Every instance of cls stays, including duplicates; subclasses of cls are finished.
            if (!(activity.getClass().equals(cls))) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Keeps only the lowest instance of cls in the stack: every other activity, extra instances of
     * cls included, is finished.
     */
    public synchronized void finishOthersActivity2(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        // The first match met from the bottom is kept and later matches go into others. Example:
        // stack [A, B, A, C] with cls A keeps the bottom A and finishes B, the second A and C.
        boolean kept = false;
        List<Activity> others = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (!kept && activity.getClass().equals(cls)) {
                kept = true;
            } else {
                others.add(activity);
            }
        }
        // Finishing happens in a second loop so the stack is not changed while the first loop
        // iterates it.
        for (Activity activity : others) {
            finishActivity(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public synchronized void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Each entry is finished here and the stack is then emptied in one step, so later calls to
        // finishActivity2 find nothing to remove.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 应用程序退出：结束所有Activity并结束进程
     */
    public void AppExit(Context cxt) {
        try {
            finishAllActivity();
            // Ends the app's own process by pid right after the finish requests; the catch
            // swallows an exception from either step.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
        }
    }
}
