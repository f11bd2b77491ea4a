/*
 * Title editor for the club theme: it fills a text field with the current service name, writes the
 * edited text back into the theme and saves it, closing the screen once the server accepts it. The
 * theme arrives as a Parcelable under "clubTheme"; the screen that opens it reloads the theme when
 * it resumes, so the new title shows there.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.assistant.databinding.SettingClubThemeTitleBinding;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.ClubRequest;

public class SettingClubThemeTitleActivity extends BaseActivity {
    private SettingClubThemeTitleBinding binding;

    /**
     * The caller must be a BaseActivity, and the bundle key must match the one read in initWidget.
     */
    public static void getNewInstance(Activity aty, ClubTheme clubTheme) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTheme", clubTheme);
        ((BaseActivity) aty).showActivity(aty, SettingClubThemeTitleActivity.class, bundle);
    }

    private void handleConfirmClick() {
        // The text is taken as typed, including an empty string, and the whole theme is sent.
        clubTheme.setServeName(binding.edt.getText().toString());
        saveClubTheme();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTheme = (ClubTheme) bundle.getParcelable("clubTheme");
        }
        // Uses the theme from the bundle, so the field starts with the current service name.
        binding.edt.setText(clubTheme.getServeName());
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("标题自定义");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleConfirmClick();
            }
        });
    }

    ClubTheme clubTheme;

    public void saveClubTheme() {
        ClubRequest.getInstance().editClubTheme(aty, clubTheme, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The screen closes only after a successful save, and is skipped if there is no
                // binding.
                if (binding == null)
                    return;
                SettingClubThemeTitleActivity.this.finish();
            }
        });
    }

    @Override
    public void setRootView() {
        binding = SettingClubThemeTitleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
