/*
 * Shows a beat meter of up to four text boxes and plays a sound on each beat. setBeatType picks
 * four or two visible boxes and builds the timer, and start and stop drive it. Each tick advances
 * a beat counter, enlarges the box for the current beat while shrinking the others, plays a sound,
 * then reports the counter to the listener.
 */
package com.tortelin.trainer.assistant.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;
import com.tortelin.trainer.assistant.utils.Utils;

public class Meter extends FrameLayout {
    /** 四四拍 */
    public static final int FOUR_FOUR_BEAT = 0;
    /** 二二拍 */
    public static final int TWO_TWO_BEAT = 1;
    private static final int TICK_WHAT = 1;
    /**
     * This is static, so it is shared by every Meter; setBeatType overwrites it before passing it
     * to the timer.
     */
    private static int TIME_TO_SEND = 500;

    private boolean isPaused = false;

    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;

    private long longMillTime;
    private boolean isStart=true;

    TextViewTimer textViewTimer;

    /**
     * Beat counter advanced once per tick. Starting at -1 makes the first tick land on 0, the
     * first beat of the bar.
     */
    private int pos = -1;
    /**
     * pos reduced to the position within the bar (0..3 or 0..1); speak reads it to choose the
     * sound.
     */
    private int currentPos = 0;
    public int beatType;

    /**
     * Receives finish(pos) after each beat has been drawn and voiced.
     */
    private CallBack callBack;
    private boolean isSpeak = true;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public Meter(@NonNull Context context) {
        super(context);
        init();
    }

    public Meter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The cast requires an Activity context. The layout is inflated without attaching and then
     * added, so it becomes this frame's only child. Both constructors run it.
     */
    private void init() {
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_meter,
            this, false);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);

        Utils.setDinCondensedBoldTypeface(getContext(),tv1);
        Utils.setDinCondensedBoldTypeface(getContext(),tv2);
        Utils.setDinCondensedBoldTypeface(getContext(),tv3);
        Utils.setDinCondensedBoldTypeface(getContext(),tv4);
        addView(view);
    }

    /**
     * Must run before start, which does nothing while no timer exists. An unknown type still
     * builds a timer but leaves the interval and the box visibility as they were.
     */
    public void setBeatType(int beatType) {
        this.beatType = beatType;

        if (beatType == FOUR_FOUR_BEAT) {
            TIME_TO_SEND = 625;
            tv3.setVisibility(VISIBLE);
            tv4.setVisibility(VISIBLE);
        } else if (beatType == TWO_TWO_BEAT) {
            TIME_TO_SEND = 3000;
            tv3.setVisibility(GONE);
            tv4.setVisibility(GONE);
        }


        // The old timer is cancelled first so that replacing it does not leave two timers ticking.
        if (textViewTimer != null) {
            textViewTimer.cancel();
        }
        // On each tick that is not paused, this advances pos, redraws and voices the beat, then
        // hands pos to the listener, so listeners see 0, 1, 2, and so on from the first tick.
        textViewTimer = new TextViewTimer(1000000L, TIME_TO_SEND,true, TextViewTimer.CountDown, new CallBack() {
            @Override
            public void onTick(int second) {
                super.onTick(second);
                if (!isPaused) {
                    pos++;
                    setStatus();
                    if(callBack!=null){
                        callBack.finish(pos);
                    }
                }

            }
        });
    }

    /**
     * Time of the previous redraw, used only for the debug log of the gap between beats.
     */
    long lastTime = System.currentTimeMillis();

    private void setStatus() {

        long thisTime = System.currentTimeMillis();
        KJLoger.debug("time:"+(thisTime-lastTime));
        initUI();
        speak();
    }

    /**
     * Picks the box from pos modulo the bar length. With pos 6, four-four gives 6 % 4 = 2, so tv3
     * grows; two-two gives 6 % 2 = 0, so tv1 grows. In two-two the hidden tv3 and tv4 are not
     * touched.
     */
    private void initUI() {
        lastTime = System.currentTimeMillis();
        if (beatType == FOUR_FOUR_BEAT) {
            currentPos=pos % 4;

            if (pos % 4 == 0) {
                scale(tv1);
                reduce(tv2);
                reduce(tv3);
                reduce(tv4);
            } else if (pos % 4 == 1) {
                reduce(tv1);
                scale(tv2);
                reduce(tv3);
                reduce(tv4);
            } else if (pos % 4 == 2) {
                reduce(tv1);
                reduce(tv2);
                scale(tv3);
                reduce(tv4);
            } else if (pos % 4 == 3) {
                reduce(tv1);
                reduce(tv2);
                reduce(tv3);
                scale(tv4);
            }
        }else if (beatType == TWO_TWO_BEAT) {
            currentPos=pos % 2;

            if (pos % 2 == 0) {
                scale(tv1);
                reduce(tv2);
            } else if (pos % 2 == 1) {
                reduce(tv1);
                scale(tv2);
            }

        }
    }

    /**
     * Animates from the view's current width to 87 dp, so a box that is already large just stays
     * at that size.
     */
    public void scale(View tv) {
        ValueAnimator animator = createScaleAnimator(tv, tv.getWidth(),
            DensityUtils.dip2px(getContext(), 87.0F));
        animator.start();
    }

    public void reduce(View tv) {
        ValueAnimator animator = createScaleAnimator(tv, tv.getWidth(),
            DensityUtils.dip2px(getContext(), 53.0F));
        animator.start();
    }

    /**
     * Writes each animated value to both width and height, keeping the box square. The view must
     * already have layout params, which it has once it is inflated into its parent.
     */
    private ValueAnimator createScaleAnimator(final View view, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = value;
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    private void speak() {

        if(!isSpeak)
            return;

        // The first beat of the bar plays sound 1; every other beat plays sound 2.
        if (currentPos==0){
            SoundPlayUtils.play(1);
        }else if(currentPos==1){
            SoundPlayUtils.play(2);
        }else if(currentPos==2){
            SoundPlayUtils.play(2);
        }else {
            SoundPlayUtils.play(2);
        }

    }

    public boolean isSpeak() {
        return isSpeak;
    }

    public void pause() {
    }

    public void restart() {
    }

    /**
     * Does nothing until setBeatType has created the timer.
     */
    public void start() {

        if (textViewTimer != null) {
            textViewTimer.start();
        }
    }

    public void stop() {
        if (textViewTimer != null) {
            textViewTimer.cancel();
        }
    }

    /**
     * Draws the first-beat layout, then puts pos back to -1 so the next tick again lands on beat
     * 0. The timer keeps running.
     */
    public void reset() {
        pos = 0;
        initUI();

        pos = -1;
    }


}
