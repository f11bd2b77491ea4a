/*
 * Lets the user choose between two images: iv_used just closes the screen, while iv_not_used opens
 * a registration dialog through UIHelper. setRootView inflates the binding, and initWidget styles
 * the white toolbar, wires its back arrow to finish and sends both image clicks to onViewClicked.
 */
package com.tortelin.trainer.assistant.ui;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.RegisterChooseBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;

public class RegisterChooseActivity extends BaseActivity {
    private RegisterChooseBinding binding;
    @Override
    public void setRootView() {
        binding = RegisterChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        binding.ivUsed.setOnClickListener(this::onViewClicked);
        binding.ivNotUsed.setOnClickListener(this::onViewClicked);
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Dispatches on view id; a click from any other view matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_not_used:
                UIHelper.create().getRegisterDialog(aty);
                break;

            case R.id.iv_used:
              finish();
                break;
        }
    }


}
