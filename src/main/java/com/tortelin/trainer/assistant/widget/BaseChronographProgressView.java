/*
 * Abstract FrameLayout base for a countdown or count-up timer, whose views and drawing come from
 * subclasses through initView and updateUI. The seconds value is not decremented tick by tick; it
 * is recomputed from SystemClock.elapsedRealtime against a base instant held in
 * timerBaseElapsedRealtime. A main-looper Handler posts timerRunnable so that it fires on
 * whole-second boundaries from that base. Each tick syncs the seconds, may play sounds or vibrate,
 * checks for the end, redraws and notifies OnTimerListener. start, addSeconds and subtractSeconds
 * move the base so the shown value stays continuous, and resume mode makes resumeFromSeconds the
 * starting point.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;

/**
 * 抽象倒计时器基类
 */
public abstract class BaseChronographProgressView extends FrameLayout {

    /**
     * Target in count-up mode and starting value in plain countdown; addSeconds and
     * subtractSeconds clamp it to at least 1, while setTotalSeconds takes it as given.
     */
    protected int totalSeconds = 60;
    /**
     * Remaining seconds when counting down and reached seconds when counting up; while running,
     * syncCurrentSeconds overwrites it from the clock, so a direct write only sticks if
     * rebaseTimer follows.
     */
    protected int currentSeconds = 0;
    protected boolean isRunning = false;
    protected boolean isCountDown = true; // 默认倒计时

    protected Handler handler;
    protected Runnable timerRunnable;
    protected OnTimerListener onTimerListener;

    protected int[] mShaderColors = {0xFF417DF5, 0xFF76B4FB, 0xFF417DF5};

    /**
     * Holds the clock value from the latest start call; reset sets it back to 0.
     */
    protected long startTime = 0;

    // 计时基准，使用SystemClock.elapsedRealtime()，不受系统时间变化影响
    protected long timerBaseElapsedRealtime = 0;

    // 原始总时间
    protected int originalTotalSeconds = 0;
    public int getOriginalTotalSeconds() {
        return originalTotalSeconds;
    }
    // 用于存储当前值作为起始点的字段
    protected int resumeFromSeconds = 0;
    /**
     * When true, getStartSeconds returns resumeFromSeconds, so rebasing, syncing and elapsed-time
     * reporting all count from that value instead of totalSeconds or 0; reset and setCountDownMode
     * leave this flag as it is.
     */
    protected boolean isResumeCountDown = false; // 是否是接续倒计时模式
    public BaseChronographProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Delegates to the three-argument constructor, so init runs exactly once for this path too.
     */
    public BaseChronographProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChronographProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // initView comes before updateUI because subclasses draw into views created there; the
        // runnable is built last, and nothing posts it until start.
        initView();
        handler = new Handler(Looper.getMainLooper());
        updateUI();
        setupTimer();
    }

    /**
     * 初始化UI组件 - 由子类实现
     */
    protected abstract void initView();

    /**
     * 更新UI显示 - 由子类实现
     */
    protected abstract void updateUI();

    /**
     * 设置计时器逻辑
     */
    protected void setupTimer() {
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Drops a tick that was already queued when pause or stop cleared the flag.
                if (!isRunning) {
                    return;
                }

                final long now = SystemClock.elapsedRealtime();
                // Recomputing from the clock keeps late or skipped ticks from drifting the count.
                syncCurrentSeconds(now);
                // The tick voice needs the preference on and the view visible at full alpha, and
                // it also plays on the tick that finishes.
                if (PreferUtils.getTimerVoice() && getVisibility() == View.VISIBLE && getAlpha() == 1f) {
                    SoundPlayUtils.playCountDownVoice();
                }
                if (isCountDown) {
                    // 倒计时模式：减少时间
                    if (currentSeconds >= 0 && currentSeconds <= 5 && 
                            getVisibility() == View.VISIBLE && getAlpha() == 1f) {
                        // 在倒计时的最后5秒触发震动提示
                        performVibration();
                    }

                    // The finishing path redraws, stops, plays the finish voice and reports
                    // elapsed seconds, then returns without onTick or another schedule; stop still
                    // sees isRunning true here, so it syncs once more before cancelling.
                    if (currentSeconds <= 0) {
                        currentSeconds = 0;
                        updateUI();
                        stop();
                        if (PreferUtils.getTimerFinishVoice() && getVisibility() == View.VISIBLE && getAlpha() == 1f) {
                            SoundPlayUtils.playFinishVoice();
                        }
                        if (onTimerListener != null) {
                            onTimerListener.onFinish(getElapsedSeconds());
                        }
                        return;
                    }
                } else {
                    // 正向计时模式：增加时间（到达目标总时间后停止）
                    if (currentSeconds >= totalSeconds) {
                        currentSeconds = totalSeconds;
                        updateUI();
                        stop();
                        if (PreferUtils.getTimerFinishVoice() && getVisibility() == View.VISIBLE && getAlpha() == 1f) {
                            SoundPlayUtils.playFinishVoice();
                        }
                        if (onTimerListener != null) {
                            onTimerListener.onFinish(getElapsedSeconds());
                        }
                        return;
                    }
                }

                updateUI();
                if (onTimerListener != null) {
                    onTimerListener.onTick(currentSeconds, totalSeconds);
                }
                // Passes the same instant used for syncing so the next tick lands on the next
                // whole second.
                scheduleNextTick(now);
            }
        };
    }

    /**
     * 执行震动提示
     */
    private void performVibration() {
        try {
            // A 200 ms one-shot buzz; any exception is caught so a vibration failure never stops
            // the tick.
            android.os.Vibrator vibrator = (android.os.Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // API 26+ 使用新的震动API
                    android.os.VibrationEffect effect = android.os.VibrationEffect.createOneShot(200, android.os.VibrationEffect.DEFAULT_AMPLITUDE);
                    vibrator.vibrate(effect);
                } else {
                    // 旧版本API
                    vibrator.vibrate(200);
                }
            }
        } catch (Exception e) {
            // 震动失败时打印异常，不影响其他功能
            e.printStackTrace();
        }
    }

    /**
     * 启动计时器
     */
    public void start() {
        // Calling start while running does nothing and does not fire onStart again.
        if (isRunning) return;

        isRunning = true;
        startTime = SystemClock.elapsedRealtime();
        // Rebasing from currentSeconds lets a paused timer continue: countdown with total 60
        // paused at 45 gives used 15, base = now − 15000, and the next sync yields 60 − 15 = 45.
        rebaseTimer(startTime);

        // Right after rebasing the elapsed time is a whole number of seconds, so the first tick is
        // posted 1000 ms later.
        scheduleNextTick(startTime);

        if (onTimerListener != null) {
            onTimerListener.onStart();
        }
    }

    /**
     * 暂停计时器
     */
    public void pause() {
        if (!isRunning) return;

        // Syncing before clearing the flag freezes the value at the exact pause moment; pause does
        // not redraw.
        syncCurrentSeconds(SystemClock.elapsedRealtime());
        isRunning = false;
        handler.removeCallbacks(timerRunnable);

        if (onTimerListener != null) {
            onTimerListener.onPause();
        }
    }

    /**
     * 停止计时器
     */
    public void stop() {
        // stop fires no listener callback; it is shared by the finishing tick and reset.
        if (isRunning) {
            syncCurrentSeconds(SystemClock.elapsedRealtime());
        }
        isRunning = false;
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * 重置计时器
     */
    public void reset() {
        stop();
        startTime = 0;
        // A zero base makes syncCurrentSeconds a no-op until the next start.
        timerBaseElapsedRealtime = 0;
        // 重置时，接续倒计时模式从记忆的时间开始，否则从总时间或0开始
        if (isResumeCountDown) {
            currentSeconds = resumeFromSeconds;
        } else if (isCountDown) {
            currentSeconds = totalSeconds;
        } else {
            currentSeconds = 0;
        }
        updateUI();

        if (onTimerListener != null) {
            onTimerListener.onReset();
        }
    }

    /**
     * 重新启动计时器
     */
    public void restart() {
        reset();
        start();
    }

    /**
     * 设置总时间（秒）
     */
    public void setTotalSeconds(int totalSeconds) {
        // Goes through reset, so a running timer is stopped and onReset fires.
        this.totalSeconds = totalSeconds;
        reset();
    }

    /**
     * 增加指定秒数 (当前秒数也会增加)
     */
    public void addSeconds(int seconds) {
        totalSeconds += seconds;
        // 确保总时间不小于1

        if (totalSeconds < 1) {
            totalSeconds = 1;
        }

        // 倒计时模式下当前秒数同时增加，且不超过总时间
        // 例如：总时间8秒，还剩3秒，点击加1后，总时间9秒，还剩4秒
        if (isCountDown) {
            currentSeconds += seconds;
            if (currentSeconds > totalSeconds) {
                currentSeconds = totalSeconds;
            }
        }

        // The start point may have moved, so the base is recomputed to keep the new value: resume
        // from 50 at 30, add 10 gives 40, used = 50 − 40 = 10, and the next sync shows 40.
        if (isRunning) {
            rebaseTimer(SystemClock.elapsedRealtime());
        }
        updateUI();
    }

    /**
     * 减少指定秒数 (倒计时模式下当前秒数也会减少)
     */
    public void subtractSeconds(int seconds) {
        totalSeconds -= seconds;

        // 确保总时间不小于1

        if (totalSeconds < 1) {
            totalSeconds = 1;
        }

        if (isCountDown) {
            // In count-up mode the reached value is only reduced by the cap below.
            currentSeconds -= seconds;
            if (currentSeconds < 0) {
                currentSeconds = 0;
            }
        }

        // 确保当前秒数不超过新的总时间
        if (currentSeconds > totalSeconds) {
            currentSeconds = totalSeconds;
        }

        if (isRunning) {

            rebaseTimer(SystemClock.elapsedRealtime());
        }

        updateUI();
    }


    /**
     * 获取当前秒数
     */
    public int getCurrentSeconds() {
        // Refreshes the value from the clock without redrawing.
        if (isRunning) {
            syncCurrentSeconds(SystemClock.elapsedRealtime());
        }
        return currentSeconds;
    }

    /**
     * 获取总时间（秒）
     */
    public int getTotalSeconds() {
        return totalSeconds;
    }

    /**
     * 获取已用时间（秒）
     */
    private int getElapsedSeconds() {
        // Resume mode measures from resumeFromSeconds, countdown from totalSeconds (total 60 at 42
        // gives 18), and count-up reports the reached value; all results are clamped at 0.
        if (isResumeCountDown) {
            return Math.max(0, resumeFromSeconds - currentSeconds);
        }
        return isCountDown ? Math.max(0, totalSeconds - currentSeconds) : Math.max(0, currentSeconds);
    }

    private int getStartSeconds() {
        if (isResumeCountDown) {
            return resumeFromSeconds;
        }
        return isCountDown ? totalSeconds : 0;
    }

    private void rebaseTimer(long nowElapsedRealtime) {
        // Seconds already used, counted in the timer's direction away from the start point.
        int usedSeconds = isCountDown ? getStartSeconds() - currentSeconds : currentSeconds - getStartSeconds();
        timerBaseElapsedRealtime = nowElapsedRealtime - usedSeconds * 1000L;
    }

    private void scheduleNextTick(long nowElapsedRealtime) {
        if (handler == null || !isRunning) {
            return;
        }
        // Delay to the next whole second since the base: elapsed 2300 ms gives 700 ms, elapsed
        // 2000 ms gives a full 1000 ms.
        long elapsedMs = Math.max(0, nowElapsedRealtime - timerBaseElapsedRealtime);
        long delay = 1000L - (elapsedMs % 1000L);
        // Fallback that keeps the delay within 1 to 1000 ms.
        if (delay <= 0 || delay > 1000) {
            delay = 1000L;
        }
        handler.postDelayed(timerRunnable, delay);
    }

    private void syncCurrentSeconds(long nowElapsedRealtime) {
        // A base of 0 means not started or just reset, so the set value is kept.
        if (timerBaseElapsedRealtime <= 0) {
            return;
        }
        long elapsedMs = nowElapsedRealtime - timerBaseElapsedRealtime;
        // Integer division truncates toward zero, so negative spans get 999 subtracted first to
        // round down: −1 ms becomes −1 second, 1999 ms becomes 1.
        int elapsedSeconds = (int) ((elapsedMs - (elapsedMs < 0 ? 999 : 0)) / 1000);
        if (isCountDown) {
            currentSeconds = Math.max(0, getStartSeconds() - elapsedSeconds);
        } else {
            currentSeconds = Math.min(totalSeconds, getStartSeconds() + elapsedSeconds);
        }
    }

    /**
     * 获取实际经过的时间（毫秒）
     */
    public long getActualElapsedTimeMillis() {
        // Built from whole seconds, so the result is always a multiple of 1000 ms.
        if (isRunning) {
            syncCurrentSeconds(SystemClock.elapsedRealtime());
        }
        return getElapsedSeconds() * 1000L;
    }

    /**
     * 获取实际经过的时间（秒）
     */
    public int getActualElapsedTimeSeconds() {
        return (int) (getActualElapsedTimeMillis() / 1000);
    }

    /**
     * 获取格式化的实际经过时间字符串（00:00格式）
     */
    public String getFormattedActualElapsedTime() {
        int seconds = getActualElapsedTimeSeconds();
        // Minutes are not wrapped into hours: 3725 seconds formats as 62:05.
        int minutes = seconds / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * 获取从指定时间开始倒计时后的实际经过时间（秒）
     */
    public int getResumeCountDownActualElapsedSeconds() {
        if (isRunning) {
            syncCurrentSeconds(SystemClock.elapsedRealtime());
        }
        
        // Outside resume mode this falls back to the general elapsed-time calculation.
        if (isResumeCountDown) {
            // 接续倒计时模式：从设置的时间开始倒计时
            // 然后减少的时间 = 初始时间 - 当前剩余时间
            int consumedSeconds = resumeFromSeconds - currentSeconds;
            return Math.max(0, consumedSeconds);
        } else {
            // 正常模式：直接返回实际经过时间
            return getActualElapsedTimeSeconds();
        }
    }

    /**
     * 获取从指定时间开始倒计时后的格式化实际经过时间（00:00格式）
     */
    public String getFormattedResumeCountDownActualElapsedTime() {
        int seconds = getResumeCountDownActualElapsedSeconds();
        int minutes = seconds / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * 设置计时器监听器
     */
    public void setOnTimerListener(OnTimerListener listener) {
        this.onTimerListener = listener;
    }

    /**
     * 检查是否正在运行
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 设置倒计时模式还是正向计时模式
     *
     * @param isCountDown true为倒计时，false为正向计时
     */
    public void setCountDownMode(boolean isCountDown) {
        // reset then uses the new direction; resume mode stays as it was.
        this.isCountDown = isCountDown;
        reset();
    }

    /**
     * 是否是倒计数模式
     */

    public boolean isCountDownMode() {
        return isCountDown;
    }

    public int getResumeFromSeconds() {
        return resumeFromSeconds;
    }

    /**
     * Writes the fields and redraws but calls neither reset nor rebaseTimer, so no onReset fires
     * and the running state is untouched.
     */
    public void setResume(int originalTotalSeconds, int resumeFromSeconds, boolean isCountDown) {
        this.originalTotalSeconds = originalTotalSeconds;
        this.resumeFromSeconds = resumeFromSeconds;
        this.isResumeCountDown = true;
        this.isCountDown = isCountDown;
        this.currentSeconds = resumeFromSeconds;
        this.totalSeconds = originalTotalSeconds;
        updateUI();
    }

    /**
     * Same as setResume with the direction forced to countdown.
     */
    public void setResumeCountDown(int originalTotalSeconds,int resumeFromSeconds) {
        this.originalTotalSeconds = originalTotalSeconds;
        this.resumeFromSeconds = resumeFromSeconds;
        this.isResumeCountDown = true;
        this.isCountDown = true;
        this.currentSeconds = resumeFromSeconds;
        this.totalSeconds = originalTotalSeconds;
        updateUI();
    }
    
    /**
     * 设置是否为接续倒计时模式
     * @param isResumeCountDown true为接续倒计时模式，false为正常模式
     */
    public void setResumeCountDown(boolean isResumeCountDown) {
        // Changes only the flag; currentSeconds keeps its value until the next reset.
        this.isResumeCountDown = isResumeCountDown;
    }
    
    /**
     * 检查是否为接续倒计时模式
     * @return true为接续倒计时模式，false为正常模式
     */
    public boolean isResumeCountDownMode() {
        return isResumeCountDown;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending tick but leaves isRunning true, so the timer counts as running while
        // no tick is queued.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // When the window turns visible while running, time spent hidden is applied from the
        // clock, the view redraws, and any queued tick is swapped for one aligned to the next
        // second.
        if (visibility == View.VISIBLE && isRunning) {

            long now = SystemClock.elapsedRealtime();
            syncCurrentSeconds(now);
            updateUI();
            if (handler != null) {
                handler.removeCallbacks(timerRunnable);
                scheduleNextTick(now);
            }

        }
    }

    /**
     * 计时器监听器接口
     */
    public interface OnTimerListener {
        /**
         * onStart comes from start, onPause from pause, onReset from reset, onTick from each
         * non-final tick and onFinish once at the end; stop alone fires nothing.
         */
        void onStart();

        void onPause();

        void onReset();

        void onTick(int currentSeconds, int totalSeconds);

        void onFinish(int elapsedSeconds);
    }
}
