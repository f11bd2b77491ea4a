/*
 * Lets the user turn two poster options, calendar and time display, on or off, keeping both in
 * PreferUtils. setRootView binds the two switches, initData loads their saved states, and each
 * click writes the switch's current state back to preferences.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.tortelin.trainer.assistant.databinding.SettingPosterBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingTrainingPosterActivity extends BaseActivity {

    private SettingPosterBinding binding;


    CustomToolBar toolbar;
    SwitchButton sbShowCal, sbShowTime;

    /**
     * The cast needs a BaseActivity caller, otherwise a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity aty) {
        ((BaseActivity) aty).showActivity(aty, SettingTrainingPosterActivity.class);
    }


    @Override
    public void initData() {
        super.initData();
        // The switches start from the saved values, so the screen shows the current setting on
        // open.
        sbShowCal.setChecked(PreferUtils.getShowCal());
        sbShowTime.setChecked(PreferUtils.getShowTime());

        sbShowCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is written on each click, so there is no save button or confirm step.
                PreferUtils.setShowCal(sbShowCal.isChecked());
            }
        });
        sbShowTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferUtils.setShowTime(sbShowTime.isChecked());
            }
        });
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("海报设置");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read after setTitle so pageTitle matches the title shown.
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void setRootView() {
        // Must run before initData, which reads and updates the two switches assigned here.
        binding = SettingPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        sbShowCal = binding.sbShowCal;
        sbShowTime = binding.sbShowTime;
    }
}
