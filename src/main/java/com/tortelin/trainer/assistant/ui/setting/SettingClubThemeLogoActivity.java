/*
 * Logo editor for the club theme: it shows the current logo or a placeholder, lets the user
 * replace it with an album photo or delete it, and saves the theme after either change. The theme
 * arrives as a Parcelable under the key "clubTheme" and is held in clubTheme, which setImage and
 * saveClubTheme both read. A new image goes through uploadImg, which uploads the file, stores the
 * result as the logo, redraws and saves, in that order.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingClubThemeLogoBinding;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

public class SettingClubThemeLogoActivity extends BasePermissionActivity {
    private SettingClubThemeLogoBinding binding;

    /**
     * Entry point; the caller must be a BaseActivity because of the cast, and the key "clubTheme"
     * must match the one read in initWidget.
     */
    public static void getNewInstance(Activity aty, ClubTheme clubTheme) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTheme", clubTheme);
        ((BaseActivity) aty).showActivity(aty, SettingClubThemeLogoActivity.class, bundle);
    }

    private void handleClick(int id) {
        switch (id) {
            // chooseAlbumPhoto comes from the permission base class; the upload itself happens in
            // uploadImg below.
            case R.id.tv_confirm: {
                chooseAlbumPhoto();
                break;
            }
            case R.id.iv_delete: {
                // Asks for confirmation first; the callback clears the logo to an empty string,
                // redraws, and then saves so the server also loses the logo.
                UIHelper.create().getHintDialog(aty, "", "确认删除专属LOGO吗？", "取消", "确认删除", true
                        , R.drawable.selectable_red_btn_50, R.drawable.shape_grey_border_50_2, new CallBack() {
                            @Override
                            public void finish(int mResult) {
                                super.finish(mResult);
                                clubTheme.setServeLogo("");
                                SettingClubThemeLogoActivity.this.setImage();
                                SettingClubThemeLogoActivity.this.saveClubTheme();
                            }
                        });
                break;
            }
        }
    }

    /**
     * An empty logo hides the delete button and logo view and shows the placeholder and hint; a
     * non-empty one does the reverse and loads the image by URL.
     */
    private void setImage() {
        if (TextUtils.isEmpty(clubTheme.getServeLogo())) {
            binding.ivDelete.setVisibility(View.GONE);
            binding.ivLogo.setVisibility(View.GONE);
            binding.ivHolder.setVisibility(View.VISIBLE);
            binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivLogo.setVisibility(View.VISIBLE);
            binding.ivHolder.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.GONE);
            ImageUtils.loadUrl(clubTheme.getServeLogo(), binding.ivLogo);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // clubTheme stays null if the activity was started without extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTheme = (ClubTheme) bundle.getParcelable("clubTheme");
        }
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("LOGO设置");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        // Draws the initial state from the logo passed in.
        setImage();
    }

    ClubTheme clubTheme;

    /**
     * Sends the whole theme; the response is not read, and the screen stays open either way.
     */
    public void saveClubTheme() {
        ClubRequest.getInstance().editClubTheme(aty, clubTheme, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    @Override
    public void setRootView() {
        binding = SettingClubThemeLogoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    /**
     * Shows an upload dialog, then uploads the file at url; each callback switches to the UI
     * thread with runOnUiThread before touching views or toasts, and returns early if aty is null.
     */
    @Override
    public void uploadImg(String url) {
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", url, AliyunUtils.getObject(), new CallBack() {
            @Override
            public void error(final String errorMsg) {
                super.finish(errorMsg);
                SettingClubThemeLogoActivity.this.uploadDialogDismiss();
                final Activity aty = SettingClubThemeLogoActivity.this.aty;
                if (aty == null)
                    return;
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + errorMsg);
                    }
                });

            }

            @Override
            public void finish(final String content) {
                super.finish(content);
                SettingClubThemeLogoActivity.this.uploadDialogDismiss();
                final Activity aty = SettingClubThemeLogoActivity.this.aty;
                if (aty == null)
                    return;
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The upload result becomes the new logo; setting it before setImage and
                        // saveClubTheme makes both the view and the save use it.
                        clubTheme.setServeLogo(content);
                        SettingClubThemeLogoActivity.this.setImage();
                        SettingClubThemeLogoActivity.this.saveClubTheme();
                    }
                });
            }

            @Override
            public void progress(long progress, long total) {
                super.progress(progress, total);
                // Percentage in long arithmetic with the multiply done first, for example 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                SettingClubThemeLogoActivity.this.setUploadProgress(progress * 100L / total,
                        SettingClubThemeLogoActivity.this.getString(R.string.upload_img));
            }
        });
    }
}
