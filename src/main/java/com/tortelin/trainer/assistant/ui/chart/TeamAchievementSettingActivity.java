/*
 * Shows a salary-setting hint screen with a back button and a copy area; tapping the copy view
 * shows a toast and passes a fixed web address to Utils.copy.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.view.View;

import com.tortelin.trainer.assistant.databinding.AchievementSettingHintBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.Utils;

public class TeamAchievementSettingActivity extends BaseActivity {
    private AchievementSettingHintBinding binding;

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("薪资设置");

        // The lambda ignores the tapped view because the copy action needs nothing from it.
        binding.vCopy.setOnClickListener(v -> onViewClicked()) ;
    }

    public void onViewClicked() {
        // The toast is shown before the copy call runs.
        ViewInject.toast("复制成功");
        Utils.copy("https://www.coach-portal.example");
    }

    @Override
    public void setRootView() {
        binding = AchievementSettingHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
