/*
 * A single switch toggles the locally stored shake-back preference. Each change is written through
 * PreferUtils and announced with an UpdateShakeBackEvent on the default EventBus, so subscribers
 * can reload the flag.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.view.View;
import android.widget.CompoundButton;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.SettingOtherBinding;
import com.tortelin.trainer.assistant.events.UpdateShakeBackEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置-其他设置界面
 *
 */
public class SettingOtherActivity extends BaseActivity {
    private SettingOtherBinding binding;

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.setting);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored value is applied before the listener is attached, so setting the initial
        // state neither writes the preference nor posts an event.
        binding.sbShakeBack.setChecked(PreferUtils.getShakeBack());
        binding.sbShakeBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setShakeBack(isChecked);
                // The event carries no data. Receivers must read the new value from PreferUtils
                // themselves.
                EventBus.getDefault().post(new UpdateShakeBackEvent());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setRootView() {
        binding = SettingOtherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
