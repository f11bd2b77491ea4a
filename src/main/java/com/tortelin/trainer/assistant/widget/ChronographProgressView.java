/*
 * An expanding timer widget with three states, each driven by clicks on the main icon. Not started
 * is a collapsed icon, select number shows preset and typed durations, and counting shows
 * elapsed/target seconds with a progress ring. Each state change animates the container width to a
 * fixed dip size. Elapsed time is measured from an elapsedRealtime base captured at start. The
 * TextViewTimer callback only triggers a redraw, so missed or late ticks never skew the count. The
 * ticker is cancelled on detach and restarted on reattach without moving the base.
 */
package com.tortelin.trainer.assistant.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.utils.Utils;

public class ChronographProgressView extends FrameLayout {
    /**
     * The three values uiType can take.
     */
    private final int NOT_STARTED = 0, SELECT_NUM = 1, COUNT_DOWN = 2;
    View rootView;
    RelativeLayout rlItem;
    TextView tvSecs;
    TextView tvVal1;
    TextView tvVal2;
    TextView tvVal3;
    TextView tvVal4;
    EditText edt;
    ImageView iv;
    LoadingCustomView lcv;
    ImageView ivRetry;
    ImageView ivMenu;
    TextViewTimer mTextViewTimer;
    private int uiType = NOT_STARTED;
    /**
     * Target duration in seconds; 0 means no duration is chosen, and resetTimer sets it back to 0.
     */
    private int time = 0;
    boolean isAutoStop = false;//倒计时结束后是否自动停止

    /**
     * Pixel widths for the three states, computed once in init from 65, 340 and 182 dip.
     */
    private int mNotStartedViewMeasuredWidth, mSelectNumViewMeasuredWidth, mCountDownViewMeasuredWidth;

    // 计时基准的系统运行时间（elapsedRealtime），避免时区/时钟漂移
    private long timerBaseElapsedRealtime = 0;
    // 标记计时是否运行
    private boolean isTimerRunning = false;
    // 缓存已过时长（秒）
    private int elapsedSeconds = 0;

    public ChronographProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public ChronographProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChronographProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        rootView = inflater.inflate(R.layout.widget_chronograph, this, false);
        rlItem = rootView.findViewById(R.id.rl_item);
        tvSecs = rootView.findViewById(R.id.tv_secs);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);
        tvVal2 = rootView.findViewById(R.id.tv_val_2);
        tvVal3 = rootView.findViewById(R.id.tv_val_3);
        tvVal4 = rootView.findViewById(R.id.tv_val_4);
        edt = rootView.findViewById(R.id.edt);
        iv = rootView.findViewById(R.id.iv);
        lcv = rootView.findViewById(R.id.lcv);
        ivRetry = rootView.findViewById(R.id.iv_retry);
        ivMenu = rootView.findViewById(R.id.iv_menu);
        Utils.setDinCondensedBoldTypeface(getContext(), tvSecs);

        mNotStartedViewMeasuredWidth = DensityUtils.dip2px(getContext(), 65);
        mSelectNumViewMeasuredWidth = DensityUtils.dip2px(getContext(), 340);
        mCountDownViewMeasuredWidth = DensityUtils.dip2px(getContext(), 182);

        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icon clicks cycle the states: not started opens selection, counting stops and
                // collapses, and selection with no duration collapses again.
                if (uiType == NOT_STARTED) {
                    selectNumUI();
                } else if (uiType == COUNT_DOWN) {
                    notStartedUI();
                } else if (uiType == SELECT_NUM) {
                    if (time == 0) {
                        notStartedUI();
                    } else {
                        countDownUI();
                    }
                }
            }
        });
        tvVal1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset labels carry an "s" suffix that is stripped before parsing, e.g. "30s"
                // gives 30; a label that is not numeric after stripping throws
                // NumberFormatException.
                time = Integer.parseInt(tvVal1.getText().toString().replace("s", ""));
                startTimer();
            }
        });
        tvVal2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                time = Integer.parseInt(tvVal2.getText().toString().replace("s", ""));
                startTimer();
            }
        });
        tvVal3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                time = Integer.parseInt(tvVal3.getText().toString().replace("s", ""));
                startTimer();
            }
        });
        tvVal4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                time = Integer.parseInt(tvVal4.getText().toString().replace("s", ""));
                startTimer();
            }
        });
        ivRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTry();
            }
        });
        ivMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNumUI();
            }
        });
        edt.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the Enter key-down is handled. Empty input is ignored, 0 just clears the
                // field, and any other number clears it and starts counting. Every Enter hides the
                // keyboard and consumes the event.
                if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(edt.getText().toString())) {
                        time = Integer.parseInt(edt.getText().toString());
                        if (time == 0) {
                            edt.setText("");
                        } else {
                            edt.setText("");
                            startTimer();
                        }
                    }
                    Utils.hiddenSoftInput(view, getContext());
                    return true;
                }
                return false;
            }
        });

        // Runs before mTextViewTimer is assigned below, which is why resetTimer null-checks it.
        // rlItem has no laid-out width yet, so this first animation starts from 0.
        notStartedUI();

        // The tick callback only redraws through handleTimerTick; the elapsed value comes from
        // elapsedRealtime, not from the tick count.
        mTextViewTimer = new TextViewTimer(tvSecs, lcv, 100000000L, 1000L, false, TextViewTimer.ACTION_CHRONOGRAPH,
                new CallBack() {
                    @Override
                    public void onTick(int second) {
                        super.onTick(second);
                        // 每秒调用更新（仅修改UI，不负责计时逻辑）
                        handleTimerTick();
                    }
                });
        addView(rootView);
    }

    private void notStartedUI() {
        // Entering a state through notStartedUI or selectNumUI clears any running count and the
        // chosen duration.
        resetTimer();//取消定时器
        uiType = NOT_STARTED;
        tvSecs.setVisibility(GONE);
        ivRetry.setVisibility(GONE);
        ivMenu.setVisibility(GONE);
        tvVal1.setVisibility(GONE);
        tvVal2.setVisibility(GONE);
        tvVal3.setVisibility(GONE);
        tvVal4.setVisibility(GONE);
        edt.setVisibility(GONE);
        iv.setImageResource(R.mipmap.ic_chronograph);
        createExpandAnimator(rlItem, rlItem.getWidth(), mNotStartedViewMeasuredWidth).start();
    }

    private void selectNumUI() {
        resetTimer();//取消定时器
        uiType = SELECT_NUM;
        tvSecs.setVisibility(VISIBLE);
        ivRetry.setVisibility(GONE);
        ivMenu.setVisibility(GONE);
        tvVal1.setVisibility(VISIBLE);
        tvVal2.setVisibility(VISIBLE);
        tvVal3.setVisibility(VISIBLE);
        tvVal4.setVisibility(VISIBLE);
        edt.setVisibility(VISIBLE);
        edt.setText("");
        iv.setImageResource(R.mipmap.ic_start_time);
        createExpandAnimator(rlItem, rlItem.getWidth(), mSelectNumViewMeasuredWidth).start();
    }

    /**
     * Unlike the other two states this does not reset the timer, because startTimer calls it while
     * setting up a count.
     */
    private void countDownUI() {
        uiType = COUNT_DOWN;
        tvSecs.setVisibility(VISIBLE);
        ivRetry.setVisibility(VISIBLE);
        ivMenu.setVisibility(VISIBLE);
        tvVal1.setVisibility(GONE);
        tvVal2.setVisibility(GONE);
        tvVal3.setVisibility(GONE);
        tvVal4.setVisibility(GONE);
        edt.setVisibility(GONE);
        iv.setImageResource(R.mipmap.ic_pause);
        createExpandAnimator(rlItem, rlItem.getWidth(), mCountDownViewMeasuredWidth).start();
    }

    //动画执行
    private ValueAnimator createExpandAnimator(final View view, int startWidth, int endWidth) {
        // Animates the layout width from the view's current width to the target, e.g. from the
        // 65dp collapsed width to the 340dp selection width.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startWidth, endWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    // 基于elapsedRealtime计算当前已过秒数
    private int getAccurateElapsedSeconds() {
        // When stopped or without a base, the cached value is returned, clamped to be
        // non-negative.
        if (!isTimerRunning || timerBaseElapsedRealtime <= 0) {
            return Math.max(0, elapsedSeconds);
        }
        // 用系统运行时间计算当前已过秒数（转秒+取整，无时区依赖）
        long elapsedMillis = SystemClock.elapsedRealtime() - timerBaseElapsedRealtime;
        // Integer division truncates: with a base of 10000 ms and now 73500 ms, 63500 / 1000 gives
        // 63. The result also refreshes the cache.
        elapsedSeconds = (int) Math.max(0, elapsedMillis / 1000);
        return elapsedSeconds;
    }

    // 统一处理定时器“tick”逻辑
    private void handleTimerTick() {
        // Nothing is drawn unless a count is running with a positive target.
        if (!isTimerRunning || time <= 0) {
            return;
        }
        // 1. 获取当前精準已过秒数
        int currentSeconds = getAccurateElapsedSeconds();
        // 2. 更新UI（已过秒数 + 进度条）
        Utils.setRelativeSizeStr(tvSecs,
                Utils.secsToMin2(currentSeconds) + "/",
                Utils.secsToMin2(time)
        );

        LoadingCustomView lcv = this.lcv;
        if (lcv != null) {
            // Progress is clamped to 1, so 70 of 60 seconds still shows a full ring while the text
            // keeps counting.
            float progress = Math.min(1f, (float) currentSeconds / (float) time);
            lcv.setProgress(progress);
        }
        // 3. 定时结束自动停止（停止定时器）
        if (currentSeconds >= time && isAutoStop) {
            notStartedUI();
            isAutoStop = false;
        }
    }

    //重置
    private void resetTimer() {
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
        }
        // Clearing the base and the running flag makes getAccurateElapsedSeconds fall back to the
        // zeroed cache.
        isTimerRunning = false;
        timerBaseElapsedRealtime = 0;
        elapsedSeconds = 0;
        time = 0;
        tvSecs.setText("00:00");

        LoadingCustomView lcv = this.lcv;
        if (lcv != null) {
            lcv.setProgress(0f);
        }
    }

    //重试
    private void resetTry() {
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
        }
        // Restarts from zero with the same target, since only the ticker is cancelled and time is
        // kept.
        startTimer();
    }

    //启动定时器
    private void startTimer() {
        // The text is primed to zero elapsed before the state switch, so the counting view never
        // shows stale text.
        Utils.setRelativeSizeStr(tvSecs, "00:00/", Utils.secsToMin2(time));
        countDownUI();
        elapsedSeconds = 0;
        // The base is captured before the flag is set. handleTimerTick reads both, and the direct
        // call at the end draws the first frame without waiting for a tick.
        timerBaseElapsedRealtime = SystemClock.elapsedRealtime();
        isTimerRunning = true;

        mTextViewTimer.setTotalSecs(time);
        mTextViewTimer.setCurrentSecs(-1);
        mTextViewTimer.start();
        handleTimerTick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticking resumes on reattach. Shown seconds come from elapsedRealtime, so no time is lost.
        if (isTimerRunning && mTextViewTimer != null) {
            mTextViewTimer.cancel();
            mTextViewTimer.setTotalSecs(time);
            mTextViewTimer.setCurrentSecs(-1);
            mTextViewTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTextViewTimer != null) {
            // Only the ticker stops here; isTimerRunning and the base survive, so
            // onAttachedToWindow can resume.
            mTextViewTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && isTimerRunning) {
            // 窗口显示时主动更新一次UI（避免从后台切回时显示滞后）
            handleTimerTick();
        }
    }

    /**
     * 开始秒表
     */
    public void startChronograph(int time, boolean isAutoStop) {
        // isAutoStop is set before resetTimer because resetTimer does not touch it, while time
        // must be set after resetTimer because resetTimer zeroes it.
        this.isAutoStop = isAutoStop;
        resetTimer();
        this.time = time;
        countDownUI();
        startTimer();
    }
}
