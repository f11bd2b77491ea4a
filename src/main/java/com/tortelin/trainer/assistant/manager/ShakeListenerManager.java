/*
 * Keeps one process-wide shake detector running while at least one caller is registered, and
 * reacts to each shake according to the activity on top. initGlobalShakeListener must run first to
 * store the application context. registerListener and unregisterListener change a reference count:
 * registering creates the SensorManagerHelper when none exists, and a count back at zero destroys
 * it. Each detected shake calls handleShakeEvent. forceStopAll drops the count, the detector and
 * the context together.
 */
package com.tortelin.trainer.assistant.manager;

import android.content.Context;

import com.tortelin.trainer.assistant.events.ShowShakeDialogEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.LoginByCodeActivity;
import com.tortelin.trainer.assistant.ui.LoginByPasswordActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.index.ShakeHintActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.BaseQuestionActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.RiskQuestionActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SensorManagerHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局摇一摇监听器管理
 */
public class ShakeListenerManager {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile ShakeListenerManager instance;
    /**
     * Only ever set to the application context, so the singleton holds no activity.
     */
    private Context context;

    private SensorManagerHelper sensorHelper;
    /**
     * Register calls not yet balanced by unregister; unregisterListener keeps it from going below
     * zero.
     */
    private int referenceCount = 0; // 引用计数

    private ShakeListenerManager() {}

    public static ShakeListenerManager getInstance() {
        if (instance == null) {
            synchronized (ShakeListenerManager.class) {
                if (instance == null) {
                    instance = new ShakeListenerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 处理摇一摇事件
     */
    private void handleShakeEvent() {
        if (context == null) {
            return;
        }
        // Any exception thrown while inspecting the stack or starting an activity is caught and
        // dropped.
        try {
            // The index screen ignores shakes. The two questionnaire screens post a
            // ShowShakeDialogEvent over EventBus, and the login, start and hint screens do
            // nothing. Any other top activity opens ShakeHintActivity.
            if (!KJActivityStack.create().topActivity().getClass().equals(IndexActivityV3.class)) {
                Class<?> aClass = KJActivityStack.create().topActivity().getClass();
                if (aClass.equals(BaseQuestionActivity.class)){
                    EventBus.getDefault().post(new ShowShakeDialogEvent());
                }else if (aClass.equals(RiskQuestionActivity.class)){
                    EventBus.getDefault().post(new ShowShakeDialogEvent());
                }else if (aClass.equals(LoginActivity.class) || aClass.equals(ShakeHintActivity.class)
                        || aClass.equals(LoginByCodeActivity.class) || aClass.equals(LoginByPasswordActivity.class)
                        || aClass.equals(StartActivity.class)) {
                } else {
                    ShakeHintActivity.start(KJActivityStack.create().topActivity());
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * 启动传感器监听
     */
    private void startSensorListener() {
        // With the shake preference off, no detector is created; sensorHelper stays null, so the
        // next registerListener tries again.
        if (!PreferUtils.getShakeBack()){
            return;
        }

        // Does nothing without a context, so registering before initGlobalShakeListener, or after
        // forceStopAll, leaves the detector off.
        if (context != null && sensorHelper == null) {
            sensorHelper = new SensorManagerHelper(context);
            sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    handleShakeEvent();
                }
            });
        }
    }

    /**
     * 停止传感器监听
     */
    private void stopSensorListener() {
        if (sensorHelper != null) {
            // Stops the helper and removes its callback before dropping the reference, so the
            // helper no longer holds this manager's listener.
            sensorHelper.stop();
            sensorHelper.setOnShakeListener(null);
            sensorHelper = null;
        }
    }

    /**
     * 强制停止（清空引用计数）
     */
    public synchronized void forceStopAll() {
        referenceCount = 0;
        stopSensorListener();
        // With the context cleared, later registrations start nothing until
        // initGlobalShakeListener runs again.
        context = null;
    }

    /**
     * 获取引用计数
     */
    public int getReferenceCount() {
        return referenceCount;
    }

    /**
     * 初始化全局摇一摇监听器
     */
    public void initGlobalShakeListener(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 是否正在监听
     */
    public boolean isListening() {
        return sensorHelper != null;
    }

    /**
     * 注册监听器（增加引用计数）
     */
    public synchronized void registerListener() {
        referenceCount++;

        // Starts a detector on any registration while none exists: a count going from 0 to 1
        // starts one, and 1 to 2 finds it present and only counts.
        if (referenceCount >= 1 && sensorHelper == null) {
            startSensorListener();
        }
    }

    /**
     * 启动摇一摇监听
     */
    @Deprecated
    public void startShakeListener(Context context) {
        // Keeps an existing context and only fills an empty one, then counts as one registration.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        registerListener();
    }

    /**
     * 停止摇一摇监听
     */
    @Deprecated
    public void stopShakeListener() {
        unregisterListener();
    }

    /**
     * 取消注册监听器（减少引用计数）
     */
    public synchronized void unregisterListener() {
        // Unregister calls at zero are ignored, and going from 1 to 0 removes the detector.
        if (referenceCount > 0) {
            referenceCount--;

            // 如果引用计数为0，停止监听
            if (referenceCount == 0) {
                stopSensorListener();
            }
        }
    }

}
