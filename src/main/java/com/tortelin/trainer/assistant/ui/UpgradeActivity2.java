/*
 * Upgrade prompt that shows an AppUpgradeInfo passed in its launch bundle and then downloads or
 * installs the new APK. The start button's text doubles as state. 立即更新 starts a download to a
 * per-version file in private storage, and 安装 installs that file; the button switches to 安装 when
 * the download finishes or when the file already exists. Upgrade type 2 is forced: the close
 * button is hidden, and outside taps and the back key cannot dismiss the screen.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.UpgradeDialog2Binding;
import com.tortelin.trainer.assistant.domain.AppUpgradeInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.manager.DownloadManager;

import java.io.File;

public class UpgradeActivity2 extends BasePermissionActivity {

    String downloadUrl,path;
    AppUpgradeInfo appUpgradeInfo;

    private UpgradeDialog2Binding binding;

    /**
     * The caller must be a BaseActivity because the launch goes through showActivity; the info
     * travels under the appUpgradeInfo key that initData reads.
     */
    public static void getNewInstance(Activity activity, AppUpgradeInfo appUpgradeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("appUpgradeInfo", appUpgradeInfo);
        ((BaseActivity) activity).showActivity(activity, UpgradeActivity2.class, bundle);
    }


    public void downloadApp() {
        DownloadManager.getInstance().download(downloadUrl, path, null, binding.start, new CallBack() {
            @Override
            public void finish(String filePath) {
                super.finish(filePath);
                // The 安装 label makes the next tap install the downloaded file.
                binding.start.setText("安装");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        appUpgradeInfo = getIntent().getExtras().getParcelable("appUpgradeInfo");
        // Without upgrade info the screen closes before touching any view.
        if (appUpgradeInfo == null) {
            finish();
            return;
        }
        binding.tvTitle.setText(appUpgradeInfo.getTitle());
        binding.tvVersion.setText(appUpgradeInfo.getVersionName());
        String updateInfo = appUpgradeInfo.getNewFeature();
        if (updateInfo != null) {
            // Turns escaped text sequences into real line breaks. The backslash-r-backslash-n pair
            // is replaced first, so it collapses to one newline instead of leaving a stray
            // backslash-r behind.
            updateInfo = updateInfo.replace("\\r\\n", "\n").replace("\\n", "\n");

        }
        binding.tvContent.setText(updateInfo);
        downloadUrl = appUpgradeInfo.getApkUrl();
        // With version name 2.1.0 this gives the private save path followed by
        // /tortelin_assistant_2.1.0.apk, so each version has its own file that later launches can
        // find again.
        path = FileUtils.getPrivateSavePath() + "/tortelin_assistant_" + appUpgradeInfo.getVersionName() + ".apk";



        // 强制升级时不可关闭
        if (appUpgradeInfo.getUpgradeType() == 2) {
            aty.setFinishOnTouchOutside(false);
            binding.close.setVisibility(View.GONE);
        }
        // An existing file for this version skips straight to the install state.
        if (new File(path).exists()) {
            binding.start.setText("安装");
        }
        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.start.getText().toString().equals("立即更新")) {
                    // The 0% label leaves both named states, so taps during the download match
                    // neither branch.
                    binding.start.setText("0%");
                    downloadApp();
                } else if (binding.start.getText().toString().equals("安装")) {
                    SystemTool.installApk(aty, new File(path));
                }
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestStoragePermission();
    }


    @Override
    public void onBackPressedSupport() {
        // Forced upgrades swallow the back key; other types fall through to normal back handling.
        if (appUpgradeInfo != null && appUpgradeInfo.getUpgradeType() == 2) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void setRootView() {
        binding = UpgradeDialog2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
