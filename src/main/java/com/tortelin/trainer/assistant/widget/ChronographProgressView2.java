/*
 * Implements a stopwatch-style training timer widget that counts elapsed seconds up toward a
 * chosen target. It has three modes (not started, choosing a target, counting), and the
 * chronograph button toggles between them. A target comes from one of four preset labels or from
 * typed input, and startTimer records a SystemClock.elapsedRealtime base. Each TextViewTimer tick
 * calls handleTimerTick, which recomputes elapsed seconds from that base. It then redraws
 * "elapsed/target", widens a progress bar, and once the target is reached shows a sliding mask.
 * Finish reports the elapsed value with the current plan action and group to the CallBack, then
 * clears them.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.ui.setting.SettingTrainingActivity;
import com.tortelin.trainer.assistant.ui.train.TrainHistoryActivity;
import com.tortelin.trainer.assistant.ui.weight.WeightRecordActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;

public class ChronographProgressView2 extends FrameLayout {

    LinearLayout llTime;

    LinearLayout llSetTime;
    TextView tvSecs;
    TextView tvVal1;
    TextView tvVal2;
    TextView tvVal3;
    TextView tvVal4;
    EditText edt;

    LinearLayout llChronograph;
    LinearLayout llCamera;

    TextView tvCancel;
    TextView tvFinish;

    ImageView ivProgress;
    ImageView ivMask;

    TextView tvDesc;

    LinearLayout llMore;
    TextView tvMore;
    ImageView ivMore;

    View rootView;


    /**
     * Mode constants held in uiType. Only SELECT_NUM is tested by the chronograph click, so any
     * other mode, including counting, toggles into target selection.
     */
    private final int NOT_STARTED = 0;
    private final int SELECT_NUM = 1;
    private final int COUNT_DOWN = 2;

    private int uiType = NOT_STARTED;

    SwitchAnimationUtil switchAnimationUtil;
    TextViewTimer mTextViewTimer;
    /**
     * Target in seconds. A value of 0 or less makes handleTimerTick do nothing, and resetTimer
     * sets it back to 0.
     */
    private int time = 0;
    /**
     * When true, reaching the target returns the widget to the not-started mode instead of showing
     * the mask. The flag clears itself after one use.
     */
    boolean isAutoStop = false;
    /**
     * Realtime instant in milliseconds at which the current run began. A value of 0 means there is
     * no live run to measure from.
     */
    private long timerBaseElapsedRealtime = 0;
    private boolean isTimerRunning = false;
    /**
     * Last computed elapsed value. finish freezes it, so reads after stopping return the final
     * time.
     */
    private int elapsedSeconds = 0;

    public TrainPlanAction trainPlanAction;
    public TrainPlanGroup trainPlanGroup;
    private TranslateAnimation translateAnimation;
    ClubTraineeInfo clubTraineeInfo;
    private QMUIPopup mNormalPopup;

    public ChronographProgressView2(@NonNull Context context) {
        this(context, null);
    }

    public ChronographProgressView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChronographProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
        // Inflated without attaching so the listeners can be wired first. The view is added to
        // this layout at the end of init.
        rootView = layoutInflater.inflate(R.layout.widget_chronograph_2, this, false);

        llTime = rootView.findViewById(R.id.ll_time);
        llSetTime = rootView.findViewById(R.id.ll_set_time);
        tvSecs = rootView.findViewById(R.id.tv_secs);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);
        tvVal2 = rootView.findViewById(R.id.tv_val_2);
        tvVal3 = rootView.findViewById(R.id.tv_val_3);
        tvVal4 = rootView.findViewById(R.id.tv_val_4);
        edt = rootView.findViewById(R.id.edt);

        llChronograph = rootView.findViewById(R.id.ll_chronograph);
        llCamera = rootView.findViewById(R.id.ll_camera);

        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvFinish = rootView.findViewById(R.id.tv_finish);

        ivProgress = rootView.findViewById(R.id.iv_progress);
        ivMask = rootView.findViewById(R.id.iv_mask);

        tvDesc = rootView.findViewById(R.id.tv_desc);

        llMore = rootView.findViewById(R.id.ll_more);
        ivMore = rootView.findViewById(R.id.iv_more);
        tvMore = rootView.findViewById(R.id.tv_more);
        Utils.setDinCondensedBoldTypeface(getContext(), tvSecs);

        llChronograph.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiType == SELECT_NUM) {
                    notStartedUI();
                } else {
                    selectNumUI();
                }
            }
        });

        tvVal1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preset label has its "s" removed before parsing, so "30s" becomes 30. A label
                // that is not a number after this throws NumberFormatException.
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

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plan references are cleared here, so a later finish does not report this
                // action or group.
                trainPlanAction = null;
                trainPlanGroup = null;
                notStartedUI();
            }
        });

        tvFinish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The callback runs before finish(), because finish() nulls trainPlanAction
                    // and trainPlanGroup.
                    int secs = getAccurateElapsedSeconds();
                    if (trainPlanGroup != null && trainPlanGroup.getDoKeepTimeUnit() != null
                            && trainPlanGroup.getDoKeepTimeUnit().equals("分")) {
                        // For a minute unit, seconds are rounded to whole minutes, with a
                        // remainder over 30 rounding up. For example, 95 gives 1 + 1 = 2, and 90
                        // gives 1 + 0 = 1.
                        secs = secs / 60 + (secs % 60 > 30 ? 1 : 0);
                    }
                    callBack.finish(secs, trainPlanAction, trainPlanGroup);
                }
                finish();
            }
        });

        edt.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is consumed. Other keys return false and reach the
                // EditText normally.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(edt.getText().toString())) {
                        try {
                            // Text that is not numeric, or overflows int, falls to 0. A 0 just
                            // clears the field and keeps selection mode open.
                            time = Integer.parseInt(edt.getText().toString());
                        } catch (Exception e) {
                            time = 0;
                        }
                        if (time == 0) {
                            edt.setText("");
                        } else {
                            edt.setText("");
                            startTimer();
                        }
                    }
                    // The soft keyboard is hidden on Enter whether or not a run started.
                    Utils.hiddenSoftInput(v, getContext());
                    return true;
                }
                return false;
            }
        });

        llMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a trainee, the popup is skipped and the settings screen opens directly.
                if (clubTraineeInfo == null) {
                    SettingTrainingActivity.getNewInstance(KJActivityStack.create().topActivity());
                    return;
                }

                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(llMore);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
            }
        });

        // This runs before mTextViewTimer is created, which is why resetTimer null-checks the
        // timer.
        notStartedUI();
        switchAnimationUtil = new SwitchAnimationUtil();
        // The tick's own secs value is ignored. handleTimerTick recomputes the shown time from the
        // realtime base, so late or skipped ticks do not drift the display.
        mTextViewTimer = new TextViewTimer(tvSecs, null, 100000000, 1000, false,
                TextViewTimer.ACTION_CHRONOGRAPH, new CallBack() {
            @Override
            public void onTick(int secs) {
                super.onTick(secs);
                handleTimerTick(true);
            }
        });
        this.addView(rootView);
    }

    /**
     * Builds the popup once and reuses it afterwards. The history and weight rows are hidden only
     * if no trainee was set at the time of this first build.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_TOP);
            View contentView = View.inflate(getContext(), R.layout.pop_training_setting, null);

            // Fixed width of 87dp converted to pixels, with height wrapping the content.
            contentView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(getContext(), 87), ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            LinearLayout llSetting = contentView.findViewById(R.id.ll_setting);
            LinearLayout llTrainingHistory = contentView.findViewById(R.id.ll_training_history);
            LinearLayout llWeightRecord = contentView.findViewById(R.id.ll_weight_record);
            llSetting.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingTrainingActivity.getNewInstance(KJActivityStack.create().topActivity());
                    mNormalPopup.dismiss();
                }
            });
            llTrainingHistory.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both history and weight screens are opened for the current calendar month,
                    // passed as first and last day in yyyy-MM-dd.
                    TrainHistoryActivity.getNewInstance(KJActivityStack.create().topActivity(), clubTraineeInfo,
                            false, DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"));
                    mNormalPopup.dismiss();
                }
            });
            llWeightRecord.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeightRecordActivity.getNewInstance(KJActivityStack.create().topActivity(),
                            clubTraineeInfo.getId(), DateUtils.getMonthFirstDay("yyyy-MM-dd"),
                            DateUtils.getMonthLastDay("yyyy-MM-dd"));
                    mNormalPopup.dismiss();
                }
            });

            if (clubTraineeInfo == null) {
                llTrainingHistory.setVisibility(View.GONE);
                llWeightRecord.setVisibility(View.GONE);
            }

            mNormalPopup.setContentView(contentView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * resetTimer hides llMore, so it is shown again here after the reset.
     */
    private void notStartedUI() {
        resetTimer();
        this.uiType = NOT_STARTED;
        llSetTime.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);

        llMore.setVisibility(View.VISIBLE);

    }

    private void selectNumUI() {
        resetTimer();
        this.uiType = SELECT_NUM;
        llSetTime.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.GONE);
        edt.setText("");

        llMore.setVisibility(View.GONE);
    }

    /**
     * Switches the panels only, without touching timer state. Callers reset or start the timer
     * themselves.
     */
    private void countDownUI() {
        this.uiType = COUNT_DOWN;
        llSetTime.setVisibility(View.GONE);

        llTime.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvDesc.setVisibility(View.VISIBLE);

        llMore.setVisibility(View.GONE);
    }

    /**
     * Stops ticking but leaves llTime visible with the final reading, and uiType stays COUNT_DOWN.
     */
    private void finish() {
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
        }
        // Elapsed time is captured before isTimerRunning goes false, because afterwards
        // getAccurateElapsedSeconds only returns the cached value.
        elapsedSeconds = getAccurateElapsedSeconds();
        isTimerRunning = false;

        tvDesc.setVisibility(INVISIBLE);

        tvFinish.setVisibility(View.INVISIBLE);
        tvCancel.setVisibility(View.INVISIBLE);

        ivMask.setVisibility(INVISIBLE);
        ivProgress.setVisibility(INVISIBLE);

        trainPlanAction = null;
        trainPlanGroup = null;

        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }
    }

    // While running, elapsed time is measured against the realtime base so it stays correct after pauses of the tick.
    private int getAccurateElapsedSeconds() {
        // For example, a base of 10,000 ms and a current reading of 75,500 ms give 65,500 / 1000 =
        // 65 seconds.
        if (isTimerRunning && timerBaseElapsedRealtime > 0) {
            elapsedSeconds = (int) Math.max(
                    0,
                    (SystemClock.elapsedRealtime() - timerBaseElapsedRealtime) / 1000L
            );
            return elapsedSeconds;
        }
        return Math.max(0, elapsedSeconds);
    }

    private void handleTimerTick(boolean playSound) {
        if (!isTimerRunning || time <= 0) {
            return;
        }
        // Display format: secsToMin2 renders both values, giving elapsed over target in tvSecs.
        int passedSecs = getAccurateElapsedSeconds();
        Utils.setRelativeSizeStr(tvSecs, Utils.secsToMin2(passedSecs) + "/", Utils.secsToMin2(time));
        if (passedSecs >= time && isAutoStop) {
            notStartedUI();
            isAutoStop = false;
            return;
        }
        if (passedSecs >= time) {
            // While the mask animation exists, later ticks return early, so the mask is not
            // restarted and the finish sound plays once.
            if (translateAnimation != null) {
                return;
            }
            ivMask.setVisibility(VISIBLE);
            ivProgress.setVisibility(INVISIBLE);
            // The mask slides from 200dp left of its place back to 0 over 4 seconds. It reverses
            // direction forever until finish or resetTimer cancels it.
            translateAnimation = new TranslateAnimation(-DensityUtils.dip2px(getContext(), 200), 0f, 0f, 0f);
            translateAnimation.setDuration(4000);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            ivMask.setAnimation(translateAnimation);
            translateAnimation.start();
            if (playSound && PreferUtils.getTimerFinishVoice()) {
                SoundPlayUtils.playFinishVoice();
            }
        } else {
            if (ivMask != null) {
                ivMask.setVisibility(View.GONE);
            }
            if (ivProgress != null) {
                ivProgress.setVisibility(View.VISIBLE);
            }
            // The bar width is a share of screen width. For example, 15 of 60 seconds on a 1080 px
            // screen gives 0.25 × 1080 = 270 px.
            int w = (int) (((float) passedSecs / time) * DensityUtils.getScreenW(getContext()));
            switchAnimationUtil.startWidthAnimator(ivProgress, ivProgress.getWidth(), w);
            if (playSound && PreferUtils.getTimerVoice()) {
                SoundPlayUtils.playCountDownVoice();
            }
        }
    }


    /**
     * The base time is set before the first handleTimerTick(false), so the initial draw shows 0
     * elapsed with no sound.
     */
    private void startTimer() {
        llMore.setVisibility(View.GONE);
        tvDesc.setText("计时中");
        ivProgress.setVisibility(View.VISIBLE);
        Utils.setRelativeSizeStr(tvSecs, "00:00/", Utils.secsToMin2(time));
        countDownUI();
        elapsedSeconds = 0;
        timerBaseElapsedRealtime = SystemClock.elapsedRealtime();
        isTimerRunning = true;
        mTextViewTimer.setTotalSecs(time);
        mTextViewTimer.setCurrentSecs(-1);
        mTextViewTimer.start();
        handleTimerTick(false);
    }

    /**
     * Restarts the run from zero with the same target.
     */
    private void resetTry() {
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
        }
        startTimer();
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
        // Ticks are cancelled while detached. isTimerRunning and the base stay set, so reattaching
        // resumes with the correct elapsed time.
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Redraws right away when the window becomes visible, without sound, instead of waiting
        // for the next tick.
        if (visibility == View.VISIBLE && isTimerRunning) {
            handleTimerTick(false);
        }
    }

    public View getCameraView() {
        return llCamera;
    }

    public View getChronographView() {
        return llChronograph;
    }

    public void setCameraClickListener(OnClickListener listener) {
        llCamera.setOnClickListener(listener);
    }

    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public void setTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }

    /**
     * A value of 0 is ignored. Plan action and group are cleared here, so callers must set them
     * after this call.
     */
    public void startChronograph(int secs, boolean isRest) {
        if (secs == 0) {
            return;
        }
        this.trainPlanAction = null;
        this.trainPlanGroup = null;
        resetTimer();
        this.time = secs;
        countDownUI();
        startTimer();
        if (isRest) {
            // Overrides the generic label set by startTimer. stopActionTimer relies on the
            // non-rest text below.
            tvDesc.setText("休息计时中");
        } else {
            tvDesc.setText("动作计时中");
        }
    }

    /**
     * Keys off ivProgress visibility, which startTimer makes visible and resetTimer and finish
     * hide.
     */
    public void stop() {
        if (ivProgress.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    /**
     * Stops only runs started by startChronograph with isRest false, whose label contains the text
     * checked here.
     */
    public void stopActionTimer() {
        if (tvDesc.getText().toString().contains("动作")) {
            stop();
        }
    }

    /**
     * Clears all run state and the target, and hides progress, mask and the more button.
     */
    public void resetTimer() {
        if (mTextViewTimer != null) {
            mTextViewTimer.cancel();
        }
        isTimerRunning = false;
        timerBaseElapsedRealtime = 0;
        elapsedSeconds = 0;
        time = 0;
        tvSecs.setText("00:00");
        if (ivProgress != null) {
            // This cast requires ivProgress to sit inside a RelativeLayout in the inflated layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
            layoutParams.width = 0;
            ivProgress.setLayoutParams(layoutParams);
            ivProgress.setVisibility(View.INVISIBLE);
        }
        if (ivMask != null) {
            ivMask.setVisibility(View.GONE);
        }
        llMore.setVisibility(View.GONE);
        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }
    }

    /**
     * Only the null case changes the more button's icon and label.
     */
    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
        if (clubTraineeInfo == null) {
            ivMore.setImageResource(R.mipmap.ic_setting_7);
            tvMore.setText("训练设置");
        }
    }
}
