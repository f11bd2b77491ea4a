/*
 * Edits trainee-facing club settings: two switches for ranking and train-plan access, and two rows
 * that open number dialogs for the reservation notice and the cancellation cutoff. As on the other
 * setting screens, the base class loads clubTraineeInfoEditSetting, loadSetting shows it, and
 * every accepted change is sent with updateClubTraineeInfoEditSetting. The notice time is stored
 * in minutes but entered and shown in whole hours, while the cancellation cutoff is entered and
 * stored in minutes.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingTraineeRankBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.UIHelper;

public class SettingTraineeRankActivity extends BaseSettingActivity {

    private SettingTraineeRankBinding binding;

    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, SettingTraineeRankActivity.class);

    }


    /**
     * Dispatches by the clicked row's view id; without loaded settings it only shows an error
     * toast.
     */
    private void handleBindClick(int id) {
        if (clubTraineeInfoEditSetting == null) {
            ViewInject.toastError("未加载数据，请重启页面");
            return;
        }
        switch (id) {
            case R.id.rl_set_course_notify_time:
                // The dialog opens with the stored minutes as whole hours, so 150 minutes shows 2,
                // and it opens with 0 when nothing is stored.
                UIHelper.create().getIntInputDialog(aty, clubTraineeInfoEditSetting.getReservationNoticeInMinutes() == null ? 0 : clubTraineeInfoEditSetting.getReservationNoticeInMinutes() / 60, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // Entering 0 clears the notice to null and blanks the label; any other
                        // value n is stored as n*60 minutes, so 3 becomes 180.
                        if (position == 0) {
                            clubTraineeInfoEditSetting.setReservationNoticeInMinutes(null);
                            binding.tvCourseNotifyTime.setText("");
                        } else {
                            clubTraineeInfoEditSetting.setReservationNoticeInMinutes(position * 60);
                            binding.tvCourseNotifyTime.setText(position + "小时");
                        }
                        updateClubTraineeInfoEditSetting();

                    }
                });
                break;
            case R.id.rl_set_course_cancel_time:
                UIHelper.create().getIntInputDialog(aty, clubTraineeInfoEditSetting.getCancelReservationBeforeTheCourseStart(), new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // Values outside 0 to 1440 show a toast and return before the setting is
                        // changed, so nothing is saved; 90 is stored as is and shown with the
                        // minute suffix.
                        if (position > 1440) {
                            ViewInject.toastError("最大值为1440分钟");
                            return;
                        }
                        if (position < 0) {
                            ViewInject.toastError("最小值为0分钟");
                            return;
                        }
                        clubTraineeInfoEditSetting.setCancelReservationBeforeTheCourseStart(position);
                        binding.tvCourseCancelTime.setText(position + "分钟");
                        updateClubTraineeInfoEditSetting();

                    }
                });
                break;
        }
    }


    @Override
    public void initData() {
        super.initData();

        getClubTraineeInfoEditSetting();

        // The null check stops a toggle made before loading from touching the object.
        binding.sb.setOnClickListener(v -> {
            if (clubTraineeInfoEditSetting != null) {
                clubTraineeInfoEditSetting.setAllowTraineeRanking(binding.sb.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });
        binding.sbTraineeSeeTrainPlan.setOnClickListener(v -> {
            if (clubTraineeInfoEditSetting != null) {
                clubTraineeInfoEditSetting.setAllowAccessTrainPlan(binding.sbTraineeSeeTrainPlan.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });
        // Both rows route through handleBindClick, which tells them apart by view id.
        binding.rlSetCourseNotifyTime.setOnClickListener(v -> handleBindClick(v.getId()));
        binding.rlSetCourseCancelTime.setOnClickListener(v -> handleBindClick(v.getId()));


    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.trainee_setting);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pageTitle copies the title text only after the title resource has been applied.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

    }

    @Override
    public void loadSetting() {
        binding.sb.setChecked(clubTraineeInfoEditSetting.isAllowTraineeRanking());
        binding.sbTraineeSeeTrainPlan.setChecked(clubTraineeInfoEditSetting.isAllowAccessTrainPlan());
        // Minutes are divided by 60 with integer division, so 150 displays as 2 with the hour
        // suffix; a null value shows an empty label.
        binding.tvCourseNotifyTime.setText(clubTraineeInfoEditSetting.getReservationNoticeInMinutes() == null ? "" : clubTraineeInfoEditSetting.getReservationNoticeInMinutes() / 60 + "小时");
        binding.tvCourseCancelTime.setText(clubTraineeInfoEditSetting.getCancelReservationBeforeTheCourseStart() + "分钟");
    }

    @Override
    public void setRootView() {
        binding = SettingTraineeRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
