/*
 * Help screen that plays a frame-animated robot and lets the user toggle a persisted flag that
 * shows or hides the help assistant icon. It shows a pending-points task banner when the
 * certificate passed in is not yet certified. A training-guide block appears only for free
 * trainers who have online sale enabled. The certificate arrives as the parcelable extra
 * "certificate" through getNewInstance. LocalConfig is read once in initData, changed in memory on
 * each toggle and written back to PreferUtils straight away. Taps on six views all go through one
 * id switch in onViewClicked.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.VisitorHelpBinding;
import com.tortelin.trainer.assistant.domain.Certificate;
import com.tortelin.trainer.assistant.domain.CertificateTask;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.task.TaskIndexActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

public class HelpActivity extends BaseActivity {

    /**
     * Filled from the binding in setRootView, which runs before initData dereferences them.
     */
    ImageView ivRobot;
    SuperTextView stvHiddenOrShow;
    RelativeLayout rlTask;
    TextView tvScore;
    ConstraintLayout clTrainingGuide;

    /**
     * The extra key must match the one read in initData.
     */
    public static void getNewInstance(Activity activity, Certificate certificate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("certificate", certificate);
        ((BaseActivity) activity).showActivity(activity, HelpActivity.class, bundle);
    }

    /**
     * Started in initData and stopped in onDestroy.
     */
    private AnimationDrawable frameAnim;
    /**
     * An in-memory copy that setHiddenOrShow changes and then saves.
     */
    LocalConfig localConfig;
    Certificate certificate;

    @Override
    public void initData() {
        super.initData();
        pageTitle = "帮助中心";

        Bundle bundle = getIntent().getExtras();
        // With no extras, certificate stays null and the task banner keeps its layout's default
        // visibility.
        if (bundle != null) {
            certificate = bundle.getParcelable("certificate");
        }

        // The cast requires R.drawable.robot to be a frame animation drawable.
        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.robot);
        ivRobot.setBackgroundDrawable(frameAnim);
        frameAnim.start();

        localConfig = PreferUtils.getLocalConfig();
        // The label names the action the next tap performs, so it reads "hide" while the icon is
        // currently shown.
        if (localConfig.isShowHelpIcon()) {
            stvHiddenOrShow.setCenterString("隐藏小助手");
        } else {
            stvHiddenOrShow.setCenterString("显示小助手");
        }
        stvHiddenOrShow.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {

                // Hiding goes through a confirmation dialog and only toggles in its finish
                // callback. Showing toggles at once.
                if (localConfig.isShowHelpIcon()) {
                    UIHelper.create().getHiddenHelpIconDialog(aty, new CallBack() {
                        @Override
                        public void finish(String msg) {
                            super.finish(msg);
                            setHiddenOrShow();
                        }
                    });
                } else {
                    setHiddenOrShow();
                }
            }
        });

        // The banner is shown only when a certificate was passed and it is not certified.
        if (certificate != null) {
            if (!certificate.getCertified()) {
                rlTask.setVisibility(View.VISIBLE);
                // The points and the label are separated by a full-width space.
                tvScore.setText(getPoints() + "　待领取");
            }
        }

        // Both flags must be true for the guide block to show. If either is false, the block is
        // hidden.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer() && UserInfoManager.getInstance().getUserInfo().getTrainer().getOnlineSale()) {
            clTrainingGuide.setVisibility(View.VISIBLE);
        } else {
            clTrainingGuide.setVisibility(View.GONE);
        }

        initClickListeners();
    }

    /**
     * Flips the flag first so the label reflects the new value, then persists the whole config.
     */
    private void setHiddenOrShow() {
        localConfig.setShowHelpIcon(!localConfig.isShowHelpIcon());
        if (localConfig.isShowHelpIcon()) {
            stvHiddenOrShow.setCenterString("隐藏小助手");
        } else {
            stvHiddenOrShow.setCenterString("显示小助手");
        }
        PreferUtils.setLocalConfig(localConfig);
    }

    /**
     * Sums points of incomplete tasks only. For example, tasks worth 10 (open), 5 (done) and 20
     * (open) give 30. An empty task list gives 0.
     */
    private int getPoints() {
        int point = 0;
        for (CertificateTask task : certificate.getTasks()) {
            if (!task.getCompleted()) {
                point += task.getPoints();
            }
        }
        return point;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation is stopped and the reference cleared only while it is running.
        if (frameAnim != null) {
            if (frameAnim.isRunning()) {
                frameAnim.stop();
                frameAnim = null;
            }
        }
    }

    /**
     * Each listener forwards to onViewClicked, so the id switch is the single place that decides
     * what a tap does.
     */
    private void initClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvTrainingGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvQuickUnderstanding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvFullGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvGoToTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * Ids not listed in the switch are ignored. Three cases open WebViewActivity with a title, an
     * article address, an empty string and -1L.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_training_guide:
                WebViewActivity.getNewInstance(aty, "操作手册", "https://mp.weixin.qq.com/s/3I815y2QfQzCqz4nBZrt6Q", "", -1L);
                break;
            case R.id.tv_quick_understanding:
                WebViewActivity.getNewInstance(aty, "快速了解教练派", "https://mp.weixin.qq.com/s/deziCfDPGAFpR2alt5uucw", "", -1L);
                break;
            case R.id.tv_full_guide:
                WebViewActivity.getNewInstance(aty, "全方位使用指南", "https://mp.weixin.qq.com/mp/homepage?__biz=MzU0Mzk1MjMyMA==&hid=1&sn=5cae60495b0255174430e4979231fb2c&scene=18", "", -1L);
                break;
            case R.id.ll_copy:
                // Copies fixed text to the clipboard and confirms with a toast.
                Utils.copy("helpdesk_example01");
                ViewInject.toast("复制成功");
                break;
            case R.id.tv_go_to_task:
                showActivity(aty, TaskIndexActivity.class);
                break;
        }
    }

    /**
     * Assigned in setRootView. initClickListeners reads it later, so it must be set first.
     */
    private VisitorHelpBinding binding;

    @Override
    public void setRootView() {
        binding = VisitorHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ivRobot = binding.ivRobot;
        stvHiddenOrShow = binding.stvHiddenOrShow;
        rlTask = binding.rlTask;
        tvScore = binding.tvScore;
        clTrainingGuide = binding.clTrainingGuide;

    }

}
