/*
 * Shows one switch for sharing customer resources: loadSetting fills it from
 * clubTraineeInfoEditSetting, and each click after loading writes its state back and sends it
 * through updateClubTraineeInfoEditSetting.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.SettingTraineeResourceBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class SettingTraineeResourceActivity extends BaseSettingActivity {

    private SettingTraineeResourceBinding binding;

    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, SettingTraineeResourceActivity.class);

    }


    @Override
    public void initData() {
        super.initData();

        // Starts loading the shared setting; a click before it arrives is skipped by the null
        // check below.
        getClubTraineeInfoEditSetting();

        binding.sbShowTraineeResource.setOnClickListener(v -> {
            if (clubTraineeInfoEditSetting != null) {
                clubTraineeInfoEditSetting.setSharedCustomerResources(binding.sbShowTraineeResource.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.trainee_resource_2);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pageTitle is captured from the toolbar after the title resource is applied.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

    }

    @Override
    public void loadSetting() {
        // Reads the setting without a null check, so this must only run after the setting has
        // loaded.
        binding.sbShowTraineeResource.setChecked(clubTraineeInfoEditSetting.getSharedCustomerResources());
    }

    @Override
    public void setRootView() {
        binding = SettingTraineeResourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
