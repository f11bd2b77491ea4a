/*
 * Bound service that, once a client calls TimerBinder.timer, posts an UpdateTimeEvent on the
 * default EventBus every second from a one-thread scheduler. Clients reach it through the binder
 * made in onCreate, and onDestroy cancels the schedule and shuts the pool down.
 */
package com.tortelin.trainer.assistant.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.events.UpdateTimeEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 计时器，每秒发送一次更新时间事件
 */
public class TimerService extends Service {

    /**
     * Created in onCreate, which Android runs before onBind, so onBind does not hand clients a
     * null binder.
     */
    public TimerBinder sBinder;
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    ScheduledFuture<?> future;

    public TimerService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return sBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sBinder = new TimerBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (future != null) {
            // cancel(false) lets a tick that is already posting finish instead of interrupting it.
            future.cancel(false);
        }
        scheduledExecutorService.shutdown();
    }

    public class TimerBinder extends Binder {
        public TimerService getService() {
            return TimerService.this;
        }

        /**
         * The first event fires at once (initial delay 0), then one per second on the scheduler's
         * thread rather than the main thread; each call replaces the stored future.
         */
        public void timer() {
            future = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new UpdateTimeEvent());
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
    }
}
