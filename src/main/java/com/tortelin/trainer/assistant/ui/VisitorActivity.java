/*
 * Visitor screen that plays the robot frame animation as the background of ivRobot and closes when
 * the back icon is tapped. onDestroy stops the animation if it is still running.
 */
package com.tortelin.trainer.assistant.ui;

import android.graphics.drawable.AnimationDrawable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.VisitorIndexBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class VisitorActivity extends BaseActivity {
    private AnimationDrawable frameAnim;

    private VisitorIndexBinding binding;

    @Override
    public void initData() {
        super.initData();

        //加载动画
        frameAnim = (AnimationDrawable) getResources()
                .getDrawable(R.drawable.robot);
        binding.ivRobot.setBackgroundDrawable(frameAnim);
        binding.ivBack.setOnClickListener(v -> onViewClicked());

        // The animation is started only after it is attached as the view's background.
        frameAnim.start(); //开始动画
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (frameAnim != null && frameAnim.isRunning()) {
            //如果没有停止播放动画,则在当前页面销毁责停止播放
            frameAnim.stop();
            frameAnim = null;
        }

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void setRootView() {
        binding = VisitorIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }
}
