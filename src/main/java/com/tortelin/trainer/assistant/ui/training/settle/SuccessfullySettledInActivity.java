/*
 * Confirmation screen for a successful settlement: a white toolbar titled "入驻成功" whose back button
 * closes it, plus a SuccessfullySettledEvent posted while widgets initialise.
 */
package com.tortelin.trainer.assistant.ui.training.settle;

import android.view.View;

import com.tortelin.trainer.assistant.databinding.SuccessfullySettledInBinding;
import com.tortelin.trainer.assistant.events.SuccessfullySettledEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class SuccessfullySettledInActivity extends BaseActivity {


    private SuccessfullySettledInBinding binding;

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setWhiteTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("入驻成功");
        // Posted on each initWidget call, so subscribers learn of the success as soon as this
        // screen opens.
        EventBus.getDefault().post(new SuccessfullySettledEvent());

        binding.tvGuide.setOnClickListener(view -> {

        });

    }

    @Override
    public void setRootView() {
        binding = SuccessfullySettledInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


}
