/*
 * A static screen for binding the mini program, where setRootView inflates the layout and initData
 * gives the toolbar a theme, a title and a back action that finishes the activity.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.view.View;

import com.tortelin.trainer.assistant.databinding.BindSmallRoutineBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class BindSmallRoutineActivity extends BaseActivity {
    private BindSmallRoutineBinding binding;

    @Override
    public void initData() {
        super.initData();

        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("绑定小程序");
        // pageTitle is read back from the toolbar so that it matches the title set just above.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
    }

    @Override
    public void setRootView() {
        binding = BindSmallRoutineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
