/*
 * Lets the user choose which formula turns heart rate into training intensity, reserved heart rate
 * or maximum heart rate, and stores the choice as an int through PreferUtils. initUI reads that
 * stored value to place the check marks. Each row saves its type, refreshes the marks and closes
 * the screen. The reserved-rate formula is also shown as styled text with the resting-rate terms
 * in blue.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.SettingHeartAlgorithmBinding;
import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;

public class SettingHeartAlgorithmActivity extends BaseActivity {
    private SettingHeartAlgorithmBinding binding;

    private void handleClick(int id) {
        switch (id) {
            case R.id.rl_reserved_heart_rate:
                // The choice is saved before initUI so the refreshed marks reflect it, and finish
                // then returns at once.
                PreferUtils.setHeartAlgorithm( HeartRateCalculationType.RESERVED_HEART_RATE.value());
                initUI();
                finish();
                break;
            case R.id.rl_max_heart:
                PreferUtils.setHeartAlgorithm( HeartRateCalculationType.MAX_HEART_RATE.value());
                initUI();
                finish();
                break;
        }
    }

    /**
     * Only an exact match with the reserved type ticks that row. Any other stored value, including
     * whatever PreferUtils returns when nothing was saved, ticks the maximum-heart-rate row.
     */
    private void initUI() {
        if (PreferUtils.getHeartAlgorithm()==HeartRateCalculationType.RESERVED_HEART_RATE.value()){
            binding.ivMaxHeartCheckStatus.setImageResource( R.mipmap.ic_checkbox_false);
            binding.ivReservedHeartRateCheckStatus.setImageResource( R.mipmap.ic_checkbox_true);
        }else {
            binding.ivMaxHeartCheckStatus.setImageResource( R.mipmap.ic_checkbox_true);
            binding.ivReservedHeartRateCheckStatus.setImageResource( R.mipmap.ic_checkbox_false);
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("选择训练强度算法");
        // The title is copied from the toolbar after it is set, so both read the same text.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.rlMaxHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlReservedHeartRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        initUI();
        // Shows intensity = (current − resting) / (220 − age − resting). For example, age 30,
        // resting 60 and current 150 give 90 / 130, about 0.69. Each setForegroundColor call
        // colours the text appended just before it, so only the two resting-rate terms stand out.
        binding.tvReservedHeartRateAlgorithm.setText(new SpanUtils()
                .append("训练强度 = (当前心率 - ").setForegroundColor(getResources().getColor(R.color.colorFont2))
                .append("静态心率").setForegroundColor(getResources().getColor(R.color.colorBlue))
                .append(") / (220 - 年龄 - ").setForegroundColor(getResources().getColor(R.color.colorFont2))
                .append("静态心率").setForegroundColor(getResources().getColor(R.color.colorBlue))
                .append(")").setForegroundColor(getResources().getColor(R.color.colorFont2))
                .create());
    }

    @Override
    public void setRootView() {
        binding = SettingHeartAlgorithmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

}
