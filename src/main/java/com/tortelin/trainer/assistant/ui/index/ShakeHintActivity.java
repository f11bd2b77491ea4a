/*
 * Shows a confirm dialog for going back to the home screen. Cancel just closes it. Confirm
 * finishes every tracked activity other than IndexActivityV3 and starts a new one if none is left
 * on the stack.
 */
package com.tortelin.trainer.assistant.ui.index;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.DialogShakeHintBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;

public class ShakeHintActivity extends BaseActivity {

    TextView tvCancel;
    TextView tvConfirm;
    private DialogShakeHintBinding binding;

    @Override
    public void setRootView() {
        binding = DialogShakeHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvCancel = binding.tvCancel;
        tvConfirm = binding.tvConfirm;
        pageTitle = "摇动返回主页";
        tvCancel.setOnClickListener(this::onViewClicked);
        tvConfirm.setOnClickListener(this::onViewClicked);
    }

    /**
     * The caller is cast to BaseActivity, so passing any other Activity type throws
     * ClassCastException.
     */
    public static void start(Activity activity){
        ((BaseActivity)activity).showActivity(activity, ShakeHintActivity.class);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // 关闭其他页面，只保留主页
                KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                // If no home screen survived the clear-out, a new one is started so the user does
                // not end up with no main page.
                if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null){
                    showActivity(aty,IndexActivityV3.class);
                }
                break;
        }
    }
}
