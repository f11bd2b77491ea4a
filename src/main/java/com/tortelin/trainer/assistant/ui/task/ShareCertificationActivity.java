/*
 * Shows a certificate from a Certificate passed in the launch bundle, and lets the user share or
 * save a screenshot of it. getNewInstance puts the Certificate under the key "certificate", and
 * initData reads it back to fill the date and name views. setRootView binds the views and routes
 * the four click listeners to onViewClicked. Both share buttons and the save path render rlContent
 * to a Bitmap with Utils.viewShot, so what that layout shows at that moment is what gets shared or
 * written.
 */
package com.tortelin.trainer.assistant.ui.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.CertificationShareBinding;
import com.tortelin.trainer.assistant.domain.Certificate;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;

public class ShareCertificationActivity extends BaseActivity {

    private CertificationShareBinding binding;

    RelativeLayout rlShareWechatSession;
    RelativeLayout rlShareWechatTimeline;
    RelativeLayout rlSave;
    TextView tvDate;
    TextView tvName;
    RelativeLayout rlContent;

    Certificate certificate;

    /**
     * Launch helper. aty must be a BaseActivity or the cast throws ClassCastException, and the
     * bundle key must match the one initData reads.
     */
    public static void getNewInstance(Activity aty, Certificate certificate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("certificate", certificate);
        ((BaseActivity) aty).showActivity(aty, ShareCertificationActivity.class, bundle);

    }

    /**
     * Calls the base implementation first, then captures rlContent and writes it as a PNG with a
     * fixed file name under the directory from FileUtils.getSavePath, so every save targets the
     * same path. That path is then passed to PhotoUtils.scanImage before the toast.
     */
    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        String basePath = FileUtils.getSavePath("Tortelin");
        String pathName = basePath + "/" + "教练认证证书.png";
        Bitmap bitmap = Utils.viewShot(rlContent);
        PhotoUtils.savePhotoToSDCard(bitmap, pathName, "教练认证证书.png");
        PhotoUtils.scanImage(aty, pathName);

        ViewInject.toast("已保存到本地");
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "教练派官方认证证书分享";

        Bundle bundle = getIntent().getExtras();
        // With no extras or no certificate the method returns early, and tvDate and tvName keep
        // their layout text.
        if (bundle != null) {
            certificate = bundle.getParcelable("certificate");
            if (certificate == null) {
                return;
            }

            // The certified time is read with the pattern yyyy-MM-dd and rewritten as yyyy.MM.dd,
            // on the line after a fixed heading.
            String dates = "教练派官方认证\n" + DateUtils.str2Str(certificate.getCertifiedTime(), "yyyy-MM-dd", "yyyy.MM.dd");
            tvDate.setText(dates);
            // The name comes from the stored user info, not from the Certificate, so this chain
            // needs user info and its trainer to be present already.
            tvName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public void onViewClicked(View view) {
        // Both share cases take a fresh screenshot of rlContent and differ only in the first
        // argument: 0 for the session button, 1 for the timeline button.
        switch (view.getId()) {
            case R.id.rl_share_wechat_session://分享
                Bitmap bitmap = Utils.viewShot(rlContent);
                Utils.wxShare(0, bitmap);
                break;
            case R.id.rl_share_wechat_timeline:
                Utils.wxShare(1, Utils.viewShot(rlContent));
                break;
            case R.id.rl_save:
                // The capture for saving lives in getStoragePermission rather than here.
                requestStoragePermission();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setRootView() {
        // The view fields are copied from the binding here, so initData and onViewClicked can only
        // use them after this has run.
        binding = CertificationShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rlShareWechatSession = binding.rlShareWechatSession;
        rlShareWechatTimeline = binding.rlShareWechatTimeline;
        rlSave = binding.rlSave;
        tvDate = binding.tvDate;
        tvName = binding.tvName;
        rlContent = binding.rlContent;

        rlShareWechatSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        rlShareWechatTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }
}
