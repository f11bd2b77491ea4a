/*
 * Runs a CountDownTimer that writes a seconds value into a TextView in a format chosen by type,
 * forwards that value to an optional CallBack on each tick, and sets a final state on finish. In
 * count-down mode the value comes from the remaining time. In count-up mode it is a tick counter,
 * so it tracks seconds only when countDownInterval is 1000. setCurrentSecs seeds the counter
 * before starting, and setTotalSecs supplies the denominator that ACTION_CHRONOGRAPH uses for its
 * label and progress.
 */
package com.tortelin.trainer.assistant.frame.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.LoadingCustomView;

/**
 * TextView 计时器
 */
public class TextViewTimer extends CountDownTimer {

    private TextView textView;
    /**
     * A separate copy of the duration; setMillisInFuture changes only this field, not the duration
     * already handed to the superclass.
     */
    private long millisInFuture;
    /**
     * Stays 0 until setTotalSecs is called, so ACTION_CHRONOGRAPH needs it set before the timer
     * starts.
     */
    private int totalSecs=0;
    private boolean isCountDown=true;
    private int type;
    CallBack callBack;

    private LoadingCustomView mLoadingCustomView;

    /**
     * Display modes compared against type. onTick has branches only for HourFormat, SINGLE,
     * SECS_WITH_BRACKET and ACTION_CHRONOGRAPH, so any other value updates secs and the callback
     * only.
     */
    public static int SINGLE=1;
    public static int SECS_WITH_BRACKET=2;
    public static int HourFormat=0;
    public static int ACTION_CHRONOGRAPH=3;
    public static int MinFormat=4;
    public static int CountDown=5;

    /**
     *
     * @param millisInFuture 毫秒
     * @param countDownInterval
     * @param isCountDown true 倒计时，false 正计时
     * @param callBack
     */
    public TextViewTimer(long millisInFuture, long countDownInterval, boolean isCountDown, int type, CallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.isCountDown=isCountDown;
        this.type=type;
        this.callBack=callBack;
    }

    public TextViewTimer(TextView textView, long millisInFuture, long countDownInterval, boolean isCountDown, int type) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.millisInFuture = millisInFuture;
        this.isCountDown=isCountDown;
        this.type=type;
    }

    public TextViewTimer(TextView textView, long millisInFuture, long countDownInterval, boolean isCountDown, int type, CallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.millisInFuture = millisInFuture;
        this.isCountDown=isCountDown;
        this.type=type;
        this.callBack=callBack;
    }

    @Deprecated
    public TextViewTimer(TextView textView, LoadingCustomView loadingCustomView, long millisInFuture, long countDownInterval, boolean isCountDown, int type, CallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.millisInFuture = millisInFuture;
        this.isCountDown=isCountDown;
        this.type=type;
        this.mLoadingCustomView = loadingCustomView;
        this.callBack=callBack;
    }

    private int secs=0;
    @Override
    public void onTick(long millisUntilFinished) {
        if (isCountDown){
            // Whole seconds remaining, truncated: 4999 ms gives 4.
            secs=(int) (millisUntilFinished/1000);
        }else {
            // Counts up by one per tick from the seeded value, e.g. seeded 10, the third tick
            // gives 13.
            secs++;
        }

        // The first constructor sets no TextView; any exception here, including the one from that
        // null, is swallowed so the callback below still runs.
        try {
            if (type==HourFormat){
                textView.setText(Utils.secsToMin2(secs));
            }else if (type==SINGLE){
                textView.setText(""+secs);
            }else if (type==SECS_WITH_BRACKET){
                textView.setText("（"+secs+"s）");
            }else if (type==ACTION_CHRONOGRAPH){
                // Shows the current time, a slash, then the total, both formatted by
                // Utils.secsToMin2.
                Utils.setRelativeSizeStr(textView,Utils.secsToMin2(secs)+"/",Utils.secsToMin2(totalSecs));
                if (mLoadingCustomView!=null){
                    // Float division gives the fraction done, e.g. 30 of 120 seconds sets 0.25.
                    mLoadingCustomView.setProgress((float)secs/totalSecs);
                }
            }
        } catch (Exception e) {
        }
        if (callBack!=null){
            callBack.onTick(secs);
        }
    }

    @Override
    public void onFinish() {
        // Reset so that getCurrentSecs reads 0 after finishing.
        secs=0;
        try {
            if (type==HourFormat){
                textView.setText(Utils.secsToMin2(0));
            }else if (type==SINGLE){
                textView.setText(""+secs);
            }else if (type==SECS_WITH_BRACKET){
                // Turns the bracketed countdown label into a fixed action text, with white text on
                // the blue button background.
                textView.setText("重新邀请");
                textView.setTextColor(textView.getResources().getColor(R.color.colorWhite));
                textView.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            }
        } catch (Exception e) {
        }
        if (callBack!=null){
            callBack.finish("");
        }
    }

    public int getCurrentSecs() {
        return secs;
    }

    /**
     * Also resets the loading view's progress to 0, whatever value is passed.
     */
    public void setCurrentSecs(int currentSecs) {
        this.secs = currentSecs;
        if (mLoadingCustomView!=null){
            mLoadingCustomView.setProgress(0);
        }
    }

    public void setTotalSecs(int totalSecs) {
        this.totalSecs = totalSecs;
    }

    public long getMillisInFuture() {
        return millisInFuture;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

}
