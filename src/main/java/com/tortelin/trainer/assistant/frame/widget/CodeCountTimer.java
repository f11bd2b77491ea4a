/*
 * Drives a button as a code-request countdown. Each tick disables it and shows the whole seconds
 * left through a format string resource, and finishing re-enables it with its idle text. When
 * changeBg is set, ticks apply a bordered background and finishing restores the blue one.
 */
package com.tortelin.trainer.assistant.frame.widget;

import android.os.CountDownTimer;
import android.widget.Button;

import com.tortelin.trainer.assistant.R;

public class CodeCountTimer extends CountDownTimer {

    private Button button;
    /**
     * Defaults to true, so the shorter constructor also swaps backgrounds.
     */
    boolean changeBg=true;

    public CodeCountTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }
    public CodeCountTimer(Button button, boolean changeBg,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.changeBg=changeBg;
    }


    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.countdown_code);
        if(changeBg){
            button.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        }
    }

    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        String tv=button.getResources().getString(R.string.countdown_code_format);
        // Integer division truncates, e.g. 59999 ms shows 59.
        button.setText(String.format(tv, millisUntilFinished / 1000));
        if(changeBg){
            button.setBackgroundResource(R.drawable.shape_white_border_50);
        }
    }
}
