/*
 * Edits three train-plan flags on the clubTraineeInfoEditSetting inherited from
 * BaseSettingActivity. initData requests the setting and wires each switch, and loadSetting copies
 * the loaded flags into the switches. Every click writes that switch's checked state back into the
 * object and calls updateClubTraineeInfoEditSetting. A click before the setting has loaded changes
 * nothing in the object.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.SettingTrainPlanBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingTrainPlanActivity extends BaseSettingActivity {

    private SettingTrainPlanBinding binding;

    SwitchButton sb;//课时变更
    CustomToolBar toolbar;
    SwitchButton sbValidTime;
    SwitchButton sbConnectDeposit;


    /**
     * The caller must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, SettingTrainPlanActivity.class);

    }


    @Override
    public void initData() {
        super.initData();
        getClubTraineeInfoEditSetting();
        // isChecked is read inside the click handler, so it reflects the state the tap produced.
        sb.setOnClickListener(v -> {
            if (clubTraineeInfoEditSetting != null) {
                clubTraineeInfoEditSetting.setAllowedAdjustCourseCount(sb.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });
        sbValidTime.setOnClickListener(v -> {
            if (clubTraineeInfoEditSetting != null) {
                clubTraineeInfoEditSetting.setAllowedAdjustCourseValidTime(sbValidTime.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });
        sbConnectDeposit.setOnClickListener(v -> {
            if (clubTraineeInfoEditSetting != null) {
                clubTraineeInfoEditSetting.setAddTrainPlanNeedBindContract(sbConnectDeposit.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.train_plan_setting);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pageTitle is read from the toolbar only after the title is set, so it holds the
        // train-plan title text.
        pageTitle = toolbar.getToolbar().getTitle().toString();

    }

    @Override
    public void loadSetting() {
        // Reads the setting without a null check, so it must only run once the setting has loaded.
        sb.setChecked(clubTraineeInfoEditSetting.isAllowedAdjustCourseCount());
        sbValidTime.setChecked(clubTraineeInfoEditSetting.isAllowedAdjustCourseValidTime());
        sbConnectDeposit.setChecked(clubTraineeInfoEditSetting.getAddTrainPlanNeedBindContract());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    /**
     * The toolbar and switch fields are filled here from the binding and are usable only after
     * setRootView has run.
     */
    @Override
    public void setRootView() {
        binding = SettingTrainPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        sb = binding.sb;
        sbValidTime = binding.sbValidTime;
        sbConnectDeposit = binding.sbConnectDeposit;
    }
}
