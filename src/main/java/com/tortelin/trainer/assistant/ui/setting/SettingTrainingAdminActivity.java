/*
 * Training settings screen that mirrors the inherited clubTraineeInfoEditSetting object into
 * switches, radio buttons and an expandable list. User changes are written into that object at
 * once, and the save menu item adds the daily course limits before calling
 * updateClubTraineeInfoEditSetting. setRootView caches the bound views and must run before
 * initData and initWidget use them. initData wires the listeners and creates the adapter, and
 * loadSetting then fills the controls and rebuilds the list through setData. Every listener
 * returns early while clubTraineeInfoEditSetting is null, so taps made before it is available
 * change nothing.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.unusual.UnusualSettingAdapter;
import com.tortelin.trainer.assistant.databinding.SettingTrainingAdminBinding;
import com.tortelin.trainer.assistant.domain.unusual.UnusualSettingChildItem;
import com.tortelin.trainer.assistant.domain.unusual.UnusualSettingItem;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.enums.CourseSignMode;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SettingTrainingAdminActivity extends BaseSettingActivity {

    /**
     * Casts the caller to BaseActivity to use its showActivity helper, so passing any other
     * Activity throws ClassCastException.
     */
    public static void getNewInstance(Activity aty) {
        ((BaseActivity) aty).showActivity(aty, SettingTrainingAdminActivity.class);
    }

    private SettingTrainingAdminBinding binding;
    /**
     * Shortcuts to views in binding, assigned in setRootView so the rest of the class can skip the
     * binding prefix.
     */
    CustomToolBar toolbar;
    SwitchButton sbCourseSign;
    SwitchButton sbCourseConnectSchedule;
    SwitchButton sbRequiredCompleteCourse;
    RelativeLayout rlCourseSign;
    RelativeLayout rlCourseSignMode;
    RadioButton rbCourseSignModeSign;
    RadioButton rbCourseSignModeScan;
    CheckBox cbScanSignIncludeTrialCourse;
    TextView tvConnectScheduleHint;
    RecyclerView rvList;
    SwitchButton sbCompleteTrainingPlanQuickly;
    SwitchButton sbAutoCompleteReservationAfterTrainingPlan;

    @Override
    public void setRootView() {
        // Inflates the generated binding and installs its root as the content view; every view
        // field below is copied from it.
        binding = SettingTrainingAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        sbCourseSign = binding.sbCourseSign;
        sbCourseConnectSchedule = binding.sbCourseConnectSchedule;
        sbRequiredCompleteCourse = binding.sbRequiredCompleteCourse;
        rlCourseSign = binding.rlCourseSign;
        rlCourseSignMode = binding.rlCourseSignMode;
        rbCourseSignModeSign = binding.rbCourseSignModeSign;
        rbCourseSignModeScan = binding.rbCourseSignModeScan;
        cbScanSignIncludeTrialCourse = binding.cbScanSignIncludeTrialCourse;
        tvConnectScheduleHint = binding.tvConnectScheduleHint;
        rvList = binding.rvList;
        sbCompleteTrainingPlanQuickly = binding.sbCompleteTrainingPlanQuickly;
        sbAutoCompleteReservationAfterTrainingPlan = binding.sbAutoCompleteReservationAfterTrainingPlan;
    }

    /**
     * Rows built by setData and read back by index in the save handler; it stays empty until
     * loadSetting has run.
     */
    List<UnusualSettingItem> unusualSettingItems = new ArrayList<>();

    /**
     * Builds a top-level list row with no children; setData adds the children afterwards.
     */
    private UnusualSettingItem getUnusualSettingItem(String title, boolean isCheck) {
        UnusualSettingItem unusualSettingItem = new UnusualSettingItem();
        unusualSettingItem.setTitle(title);
        unusualSettingItem.setCheck(isCheck);
        return unusualSettingItem;
    }

    /**
     * Stores the mode's int value in the edit object and then syncs the radio group and checkbox.
     * Calls made while the object is null change neither the data nor the UI.
     */
    private void setCourseSignMode(CourseSignMode courseSignMode){
        if(clubTraineeInfoEditSetting == null){
            return;
        }

        clubTraineeInfoEditSetting.setCourseSignMode(courseSignMode.value());
        updateCourseSignModeUI(courseSignMode);
    }

    @Override
    public void initData() {
        super.initData();

        getClubTraineeInfoEditSetting();

        // Turning the switch on restores the stored mode, falling back to SIGN when the stored
        // mode is NONE. Turning it off stores NONE, which also hides the mode row.
        sbCourseSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }

                if(isChecked){
                    // 打开操作
                    int signMode = clubTraineeInfoEditSetting.getCourseSignMode();
                    if( CourseSignMode.valueOf(signMode) == CourseSignMode.NONE){
                        setCourseSignMode(CourseSignMode.SIGN);
                    }
                    else{
                        setCourseSignMode(CourseSignMode.valueOf(signMode));
                    }
                }
                else{
                    // 关闭操作
                    setCourseSignMode(CourseSignMode.NONE);
                }
            }
        });
        // A click listener fires only on user taps, so the setChecked calls in loadSetting do not
        // write back through it. isChecked already holds the new state when onClick runs.
        sbCourseConnectSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }

                clubTraineeInfoEditSetting.setStartTrainCourseBindReservation(sbCourseConnectSchedule.isChecked() ? true : false);
            }
        });
        sbRequiredCompleteCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }
                clubTraineeInfoEditSetting.setRequiredCompleteTrainPlanBefore(sbRequiredCompleteCourse.isChecked() ? true : false);
            }
        });
        sbCompleteTrainingPlanQuickly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }
                clubTraineeInfoEditSetting.setCompleteTrainingPlanQuickly(isChecked);
            }
        });
        sbAutoCompleteReservationAfterTrainingPlan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }
                clubTraineeInfoEditSetting.setAutoCompleteReservationAfterTrainingPlan(isChecked);
            }
        });
        // The hint text depends only on whether the current club's saas id is null.
        if (UserInfoManager.getInstance().getClub().getSaasClubId() == null) {
            tvConnectScheduleHint.setText("关联预约后，课程结束后会自动完成关联的预约");
        } else {
            tvConnectScheduleHint.setText("关联预约后，所有课程安排都会显示在团队日程表中");
        }
        // Created with no data and attached now, so the list is empty until setData passes it the
        // rows.
        mAdapter = new UnusualSettingAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // The limit list is hidden whenever the user manager reports a non-null saas id. In that
        // case the rows still exist and are still read on save.
        if (UserInfoManager.getInstance().getSassId() != null) {
            rvList.setVisibility(View.GONE);
        }
        // Radio taps go through setCourseSignMode, so the other radio and the trial-course
        // checkbox are updated in the same step.
        rbCourseSignModeSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }
                setCourseSignMode(CourseSignMode.SIGN);
            }
        });

        rbCourseSignModeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }

                setCourseSignMode(CourseSignMode.SCAN);
            }
        });

        // Stores the checkbox state on each tap. The checkbox is only visible in SCAN mode, but
        // the value is kept whatever the mode.
        cbScanSignIncludeTrialCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clubTraineeInfoEditSetting == null){
                    return;
                }

                clubTraineeInfoEditSetting.setScanSignIncludeTrialCourse(cbScanSignIncludeTrialCourse.isChecked());
            }
        });

        binding.rlSettingEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }

    UnusualSettingAdapter mAdapter;


    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        // The title is set before pageTitle is read at the end of this method, so pageTitle holds
        // this string.
        toolbar.getToolbar().setTitle(R.string.setting_training);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setMenu(R.menu.save_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Does nothing until setData has run: the save path reads the first row and its two
                // children by fixed index. A limit is written only when both the row and its child
                // are checked and the child holds a value.
                // Both flags are cleared first, so an unchecked row turns its limits off.
                if (clubTraineeInfoEditSetting == null || unusualSettingItems.isEmpty()) {
                    return false;
                }
                clubTraineeInfoEditSetting.setLimitDueCourseCount(false);
                clubTraineeInfoEditSetting.setLimitCourseCount(false);
                if (unusualSettingItems.get(0).isCheck()) {
                    if (unusualSettingItems.get(0).getUnusualSettingChildItems().get(0).isCheck()
                            && unusualSettingItems.get(0).getUnusualSettingChildItems().get(0).getVal() != null) {
                        clubTraineeInfoEditSetting.setLimitDueCourseCountInDay(unusualSettingItems.get(0).getUnusualSettingChildItems().get(0).getVal());
                        clubTraineeInfoEditSetting.setLimitDueCourseCount(true);
                    }
                    if (unusualSettingItems.get(0).getUnusualSettingChildItems().get(1).isCheck()
                            && unusualSettingItems.get(0).getUnusualSettingChildItems().get(1).getVal() != null) {
                        clubTraineeInfoEditSetting.setLimitCourseCountInDay(unusualSettingItems.get(0).getUnusualSettingChildItems().get(1).getVal());
                        clubTraineeInfoEditSetting.setLimitCourseCount(true);
                    }

                }

                // Hands the whole edited object to updateClubTraineeInfoEditSetting, including
                // every switch, radio and checkbox change the listeners made since loading. The
                // handler returns false whether or not the save path ran.
                updateClubTraineeInfoEditSetting();
                return false;
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    /**
     * Derives every sign-mode control from one mode. For example, SCAN shows the mode row, checks
     * only the scan radio and shows the trial checkbox. NONE hides the row and the checkbox and
     * leaves both radios unchecked.
     */
    private void updateCourseSignModeUI(CourseSignMode courseSignMode){
        boolean isOpen = courseSignMode != CourseSignMode.NONE;
        rlCourseSignMode.setVisibility(isOpen? View.VISIBLE : View.GONE);
        rbCourseSignModeSign.setChecked((courseSignMode == CourseSignMode.SIGN));
        rbCourseSignModeScan.setChecked((courseSignMode == CourseSignMode.SCAN));
        cbScanSignIncludeTrialCourse.setVisibility((courseSignMode == CourseSignMode.SCAN)? View.VISIBLE : View.GONE );
    }

    /**
     * Dereferences clubTraineeInfoEditSetting without a null check and calls setData, which uses
     * mAdapter. It therefore needs both the setting and the adapter from initData to exist first.
     */
    @Override
    public void loadSetting() {
        int courseSignMode = clubTraineeInfoEditSetting.getCourseSignMode();
        // For example, a stored NONE with the hide flag false becomes SIGN and is written back, so
        // the switch shows on and a later save stores SIGN. A stored NONE with the hide flag true
        // stays NONE and the switch shows off.
        if (courseSignMode == CourseSignMode.NONE.value() && !clubTraineeInfoEditSetting.getHideCourseSign()) {
            // 未设置签到方式且签到未隐藏时，默认使用普通签到
            courseSignMode = CourseSignMode.SIGN.value();
            clubTraineeInfoEditSetting.setCourseSignMode(courseSignMode);
        }

        sbCourseSign.setChecked(courseSignMode != CourseSignMode.NONE.value());
        updateCourseSignModeUI(CourseSignMode.valueOf(courseSignMode));

        sbCourseConnectSchedule.setChecked(clubTraineeInfoEditSetting.isStartTrainCourseBindReservation());
        sbRequiredCompleteCourse.setChecked(clubTraineeInfoEditSetting.getRequiredCompleteTrainPlanBefore());
        sbCompleteTrainingPlanQuickly.setChecked(clubTraineeInfoEditSetting.getCompleteTrainingPlanQuickly());
        sbAutoCompleteReservationAfterTrainingPlan.setChecked(clubTraineeInfoEditSetting.getAutoCompleteReservationAfterTrainingPlan());
        cbScanSignIncludeTrialCourse.setChecked(clubTraineeInfoEditSetting.getScanSignIncludeTrialCourse());
        setData();

    }

    private void setData() {

        // Clearing first keeps repeated loads from stacking extra rows. The save handler always
        // reads only index 0.
        unusualSettingItems.clear();

        // The row shows as checked if either limit flag is set, so one switch covers both limits.
        unusualSettingItems.add(getUnusualSettingItem("限制每个会员每天最多上课数量", clubTraineeInfoEditSetting.getLimitDueCourseCount() || clubTraineeInfoEditSetting.getLimitCourseCount()));

        // Child order matters because the save handler maps index 0 to the due-course daily limit
        // and index 1 to the class-hour daily limit. Swapping these lines would save each value
        // into the other field.
        unusualSettingItems.get(0).getUnusualSettingChildItems().add(new UnusualSettingChildItem("期限课：每个会员每天最多", "可上", "节课", clubTraineeInfoEditSetting.getLimitDueCourseCountInDay()));
        unusualSettingItems.get(0).getUnusualSettingChildItems().add(new UnusualSettingChildItem("课时课：每个会员每天最多", "可上", "节课", clubTraineeInfoEditSetting.getLimitCourseCountInDay()));


        mAdapter.setNewData(unusualSettingItems);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference when the activity is destroyed; the cached view fields are
        // not cleared here.
        binding = null;
    }

    public void onViewClicked() {
        // Opens the emoji list screen, passing the TrainingEmoji dictionary type value and the aty
        // context inherited from the base activity.
        SettingTrainingEmojiListActivity.getNewInstance(aty, ClubDictType.TrainingEmoji.value());
    }
}
