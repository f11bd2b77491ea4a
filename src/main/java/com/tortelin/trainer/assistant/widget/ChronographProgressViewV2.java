/*
 * Renders a base chronograph's state through view binding: a centre mm:ss reading, a target label
 * and a circular progress view. Each override that changes seconds, total or mode first calls the
 * base class, then rebuilds targetText from totalSeconds and redraws. updateUI shows the mirrored
 * progress ring and frame views only in countdown mode.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.databinding.V2WidgetChronographBinding;

public class ChronographProgressViewV2 extends BaseChronographProgressView {

    private V2WidgetChronographBinding binding;
    /**
     * Shown until a total, add, subtract or mode change calls updateTargetText. setTargetText
     * values are also replaced by those calls.
     */
    private String targetText = "60s";

    public ChronographProgressViewV2(@NonNull Context context) {
        super(context);
    }

    public ChronographProgressViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChronographProgressViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addSeconds(int seconds) {
        super.addSeconds(seconds);
        updateTargetText();
    }

    @Override
    protected void initView() {
        // Inflated without a parent, then added as this view's child.
        binding = V2WidgetChronographBinding.inflate(LayoutInflater.from(getContext()));
        binding.cpv.setProgressColor(mShaderColors);
        addView(binding.getRoot());
    }

    @Override
    public void setCountDownMode(boolean countDown) {
        super.setCountDownMode(countDown);
        updateTargetText();
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
        updateUI();
    }

    @Override
    public void setTotalSeconds(int totalSeconds) {
        super.setTotalSeconds(totalSeconds);
        updateTargetText();
    }

    @Override
    public void subtractSeconds(int seconds) {
        super.subtractSeconds(seconds);
        updateTargetText();
    }

    public void updateTargetText() {
        targetText = String.format("%ds", totalSeconds);
        updateUI();
    }

    @Override
    protected void updateUI() {
        // Clamped to at least 1 so a zero total cannot divide by zero.
        int finalTotalSeconds = Math.max(totalSeconds, 1);
        int min = currentSeconds / 60;
        int sec = currentSeconds % 60;
        String centerText = String.format("%02d:%02d", min, sec);
        binding.tvCenter.setText(centerText);
        binding.tvTarget.setText(targetText);
        if (isCountDown) {
            // Percent remaining of the total, so 45 of 60 seconds gives 75. The ring is mirrored
            // horizontally with scaleX -1.
            float progress = ((float) currentSeconds / finalTotalSeconds) * 100;
            binding.cpv.setProgress((int) progress);
            binding.cpv.setScaleX(-1);
            binding.vTop.setVisibility(View.VISIBLE);
            binding.vBottom.setVisibility(View.VISIBLE);
            binding.vLeft.setVisibility(View.VISIBLE);
            binding.vRight.setVisibility(View.VISIBLE);
            binding.ivTime.setVisibility(View.VISIBLE);
            binding.tvTarget.setVisibility(View.VISIBLE);
        } else {
            // Outside countdown mode the ring stays empty and the frame views, icon and target
            // label are hidden.
            binding.cpv.setProgress(0);
            binding.cpv.setScaleX(1);
            binding.vTop.setVisibility(View.GONE);
            binding.vBottom.setVisibility(View.GONE);
            binding.vLeft.setVisibility(View.GONE);
            binding.vRight.setVisibility(View.GONE);
            binding.ivTime.setVisibility(View.GONE);
            binding.tvTarget.setVisibility(View.GONE);
        }
    }
}
