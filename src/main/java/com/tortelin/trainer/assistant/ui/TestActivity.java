/*
 * Demo screen that drives a BarVolumeAnimationView by hand. onCreate inflates the binding first,
 * then initViews stores the bound widgets and adds the animation view to its container, then
 * setupListeners wires the controls. That order matters because each step reads fields the step
 * before it set. Each button puts the view into one animation mode and updates the status line,
 * the seek bar sets the volume level, and onDestroy stops any running animation.
 */
package com.tortelin.trainer.assistant.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.voicerecognition.android.ui.BarVolumeAnimationView;
import com.tortelin.trainer.assistant.databinding.TestBinding;

public class TestActivity extends AppCompatActivity  {

    // UI组件
    private FrameLayout animationContainer;
    private Button btnPrepare, btnRecord, btnRecognize, btnStop;
    private SeekBar seekBarVolume;
    private TextView tvVolumeValue;
    private TextView tvStatus;
    // 动画视图
    private BarVolumeAnimationView barVolumeAnimationView;

    /**
     * Generated view binding; it is null until setRootView runs, so initViews must come after
     * setRootView.
     */
    private TestBinding binding;

    private void initViews() {
        animationContainer = binding.animationContainer;
        btnPrepare = binding.btnPrepare;
        btnRecord = binding.btnRecord;
        btnRecognize = binding.btnRecognize;
        btnStop = binding.btnStop;
        seekBarVolume = binding.seekbarVolume;
        tvVolumeValue = binding.tvVolumeValue;
        tvStatus = binding.tvStatus;

        // The animation view is created in code rather than in the layout, and it is sized to fill
        // animationContainer's full width and height.
        barVolumeAnimationView = new BarVolumeAnimationView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        barVolumeAnimationView.setLayoutParams(params);
        animationContainer.addView(barVolumeAnimationView);
    }

    private void setRootView() {
        binding = TestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initData() {

    }

    private void setupListeners() {
        // 准备按钮
        btnPrepare.setOnClickListener(v -> {
            barVolumeAnimationView.startPreparingAnimation();
            updateStatus("准备中...");
        });

        // 录音按钮
        btnRecord.setOnClickListener(v -> {
            barVolumeAnimationView.startRecordingAnimation();
            updateStatus("录音中...");
        });

        // 识别按钮
        btnRecognize.setOnClickListener(v -> {
            barVolumeAnimationView.startRecognizingAnimation();
            updateStatus("识别中...");
        });

        // 停止按钮
        btnStop.setOnClickListener(v -> {
            barVolumeAnimationView.stopAnimation();
            updateStatus("已停止");
        });

        // 音量控制
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded; programmatic progress changes leave the animation
                // and the label alone. With the thumb at 40, the view gets level 40 and the label
                // reads 音量: 40%.
                if (fromUser) {
                    barVolumeAnimationView.setVolumeLevel(progress);
                    tvVolumeValue.setText("音量: " + progress + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Every status gets the 状态: prefix, so the prepare button shows 状态: 准备中....
     */
    private void updateStatus(String status) {
        tvStatus.setText("状态: " + status);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRootView();
        initData();
        initViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initViews created the animation view.
        if (barVolumeAnimationView != null) {
            barVolumeAnimationView.stopAnimation();
        }
    }

}
