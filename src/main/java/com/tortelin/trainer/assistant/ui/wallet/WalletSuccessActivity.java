/*
 * A result page shown after a wallet action, with a title line and a content line supplied by the
 * caller, plus a confirm button. getNewInstance stores the two texts under "hint1" and "hint2".
 * initData shows each one only when it is non-empty, so the layout's default text stays otherwise.
 * The substring "去添加" in hint2 both relabels the button "添加课程" and makes confirm open the course
 * editor before closing. In every case, confirm closes this page.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.databinding.WalletSuccessBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.course.CourseEditActivity;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

public class WalletSuccessActivity extends BaseActivity {

    /**
     * 启动Activity
     *
     * @param at
     * @param hint1 标题
     * @param hint2 内容
     */
    public static void getNewInstance(Activity at, String hint1, String hint2) {
        // These keys must match the ones initData reads.
        Bundle bundle = new Bundle();
        bundle.putString("hint1", hint1);
        bundle.putString("hint2", hint2);
        ((BaseActivity) at).showActivity(at, WalletSuccessActivity.class, bundle);
    }

    private WalletSuccessBinding binding;

    ///////////////////////////////////////////////////////////////////////////
    /// 从上一个页面接收的参数
    ///////////////////////////////////////////////////////////////////////////

    String hint1;
    String hint2;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Override Function
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();//得到传过来的bundle
        if (bundle != null) {
            hint1 = bundle.getString("hint1");
            hint2 = bundle.getString("hint2");
            // A null or empty title keeps the layout's own text.
            if (!TextUtils.isEmpty(hint1)) {
                binding.tvHint1.setText(hint1);
            }
            if (!TextUtils.isEmpty(hint2)) {
                binding.tvHint2.setText(hint2);
                // The same substring check is repeated in handleConfirmClick, so the button label
                // and the button action always agree.
                if (hint2.contains("去添加")) {
                    binding.tvConfirm.setText("添加课程");
                }
            }

        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setWhiteTheme(aty);
        binding.toolbar.setWhiteTheme();
        // The toolbar title is left blank, and the result texts come only from the hints.
        binding.toolbar.getToolbar().setTitle("");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletSuccessActivity.this.finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleConfirmClick();
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 常用方法
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setRootView() {
        binding = WalletSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 点击事件
     */
    private void handleConfirmClick() {
        // For a hint2 such as "预计72小时内到账，请关注到账信息", which lacks "去添加", confirm just closes the
        // page.
        if (hint2.contains("去添加")) {//提示去添加课程时跳转课程编辑
            showActivity(aty, CourseEditActivity.class);
        }
        // Runs after any navigation, so this page never stays behind the course editor.
        finish();
    }

}
