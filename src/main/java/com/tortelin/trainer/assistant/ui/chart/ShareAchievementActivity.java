/*
 * Shows a share screen for one month's team salary report. On creation it reads the yyyyMM month
 * from the launch extras and builds a report file name and a share description. It then asks the
 * server to export that month and shows the returned link. The link field is set only in the
 * success callback, so each action in onViewClicked first checks it and shows a loading toast
 * while it is still empty. Sharing, copying and QR generation all read the same link and desc
 * fields.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.AchievementShareBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.WorkPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

public class ShareAchievementActivity extends BaseActivity {
    private AchievementShareBinding binding;
    /**
     * Month as a yyyyMM integer, e.g. 202403; initData slices its digits by position, so it must
     * have six digits.
     */
    int monthDate;
    /**
     * Export address from the server; stays null until the export request succeeds.
     */
    String link;
    String desc;

    private void getLink() {
        // The dialog shown here is dismissed in onFinish, so it closes on both success and
        // failure.
        showProgressDialog();
        WorkPlanRequest.getInstance().export(aty, monthDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response may arrive after the screen is closing; the view is then left
                // alone.
                if (isFinishing()) {
                    return;
                }
                link = t;
                binding.tvLink.setText("链接：" + link);
            }
        });
    }

    /**
     * aty must be a BaseActivity, otherwise the cast below throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, int monthDate) {
        Bundle b = new Bundle();
        b.putInt("monthDate", monthDate);
        ((BaseActivity) aty).showActivity(aty, ShareAchievementActivity.class, b);
    }

    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        // The QR-code buttons only reach requestStoragePermission after the empty-link check in
        // onViewClicked, and the code is built here from the exported link and desc.
        UIHelper.create().getShareQrCode(aty, link, desc);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        monthDate = b.getInt("monthDate");
        // Example: monthDate 202403 gives the club name, then "_202403", then the report suffix.
        desc = UserInfoManager.getInstance().getClubName() + "_" + monthDate + "团队业绩";

        // Characters 0 to 3 are the year and 4 to 5 the month, so 202403 yields "<club>_2024年03月"
        // followed by the file suffix.
        binding.tvName.setText(UserInfoManager.getInstance().getClubName() + "_" + String.valueOf(monthDate).substring(0, 4) + "年"
                + String.valueOf(monthDate).substring(4, 6) + "月薪资报表.xsl");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("链接分享");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivWechat.setOnClickListener(this::onViewClicked);
        binding.tvWechat.setOnClickListener(this::onViewClicked);
        binding.ivCopyLink.setOnClickListener(this::onViewClicked);
        binding.tvCopyLink.setOnClickListener(this::onViewClicked);
        binding.ivCreateQrCode.setOnClickListener(this::onViewClicked);
        binding.tvCreateQrCode.setOnClickListener(this::onViewClicked);

        // Started after the listeners are attached; until the link arrives, every tap only shows
        // the loading toast.
        getLink();
    }

    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(link)) {
            ViewInject.toastError("正在加载数据");
            return;
        }
        // Each icon and its label share one case, so both trigger the same action.
        switch (view.getId()) {
            case R.id.iv_wechat:
            case R.id.tv_wechat:
                Utils.wxShare(0, link, desc);
                break;
            case R.id.iv_copy_link:
            case R.id.tv_copy_link:
                ViewInject.toast("已复制");
                Utils.copy(link);
                break;
            case R.id.iv_create_qr_code:
            case R.id.tv_create_qr_code:
                // No QR code is built here; it is produced in getStoragePermission.
                requestStoragePermission();
                break;
        }
    }

    @Override
    public void setRootView() {
        binding = AchievementShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
