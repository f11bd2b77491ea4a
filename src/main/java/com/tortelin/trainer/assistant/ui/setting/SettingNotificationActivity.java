/*
 * Shows and edits two reminder lead times from the trainer's personal settings: course reservation
 * reminders and other reservation reminders. initWidget fills the option labels in timeStrs, then
 * getData loads the settings from the server and initUI turns the minute values into row labels.
 * Tapping a row opens SelectSingleActivity with those labels. Its callback turns the chosen label
 * back into an enabled flag and a minute count, then saves at once through update. The shared
 * trainerPersonalSetting object is read and changed by every step, and each successful save
 * redraws the rows from it.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingNotificationBinding;
import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerPersonalSettingRequest;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置-提醒设置界面
 *
 */
public class SettingNotificationActivity extends BaseActivity {
    private SettingNotificationBinding binding;
    /**
     * Stays null until bulkRead succeeds. Until then initUI draws nothing and the picker callbacks
     * return early without changing or saving anything.
     */
    TrainerPersonalSetting trainerPersonalSetting;
    boolean isRefreshInfo = false;
    /**
     * Index 0 must stay "不提醒" (no reminder), because the callbacks treat index 0 as "disabled".
     * Every other entry is a number followed by a minutes or hours unit, which the callbacks strip
     * and parse.
     */
    List<String> timeStrs = new ArrayList<>();

    /**
     * Loads the stored settings. On success the JSON body is parsed into trainerPersonalSetting
     * and the rows are drawn from it.
     */
    private void getData() {
        TrainerPersonalSettingRequest.getInstance().bulkRead(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                trainerPersonalSetting = JsonUtils.object(t, TrainerPersonalSetting.class);
                initUI();
            }

        });
    }

    /**
     * Opens the shared single-choice picker for whichever row was tapped. The row's current label
     * text is passed in as the preselected choice.
     */
    private void handleClick(int resId) {
        switch (resId) {
            case R.id.v_course_notify:
                SelectSingleActivity.getNewInstance(aty, timeStrs, binding.tvCourseNotifyTime.getText().toString(),
                        "提醒时间");
                // callBack is a static field, so each tap replaces the previous handler. Only the
                // most recently opened picker's choice is applied, and it is applied only to the
                // row that opened it.
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        if (TextUtils.isEmpty(t) || trainerPersonalSetting == null) return;
                        // Choosing the first option turns the reminder off and clears its minutes,
                        // so initUI shows "不提醒" again.
                        if (timeStrs.indexOf(t) == 0) {
                            trainerPersonalSetting.setCourseReservationNotifyEnabled(false);
                            trainerPersonalSetting.setCourseReservationNotifyMinutes(null);
                        } else if (t.contains("分钟")) {
                            // Worked example: "15分钟" becomes "15" after stripping, so 15 minutes
                            // are stored.
                            int minute = Integer.parseInt(t.replace("分钟", ""));
                            trainerPersonalSetting.setCourseReservationNotifyEnabled(true);
                            trainerPersonalSetting.setCourseReservationNotifyMinutes(minute);
                        } else if (t.contains("小时")) {
                            // Hours are stored as minutes: "2小时" gives 2, and 2 × 60 = 120 is
                            // stored.
                            int hour = Integer.parseInt(t.replace("小时", ""));
                            trainerPersonalSetting.setCourseReservationNotifyEnabled(true);
                            trainerPersonalSetting.setCourseReservationNotifyMinutes(hour * 60);
                        }
                        // Every accepted choice is saved right away, even a label that matches
                        // none of the branches above. In that case the object is sent unchanged.
                        update();
                    }
                };
                break;
            case R.id.v_other_notify:
                SelectSingleActivity.getNewInstance(aty, timeStrs, binding.tvOtherNotifyTime.getText().toString(),
                        "提醒时间");
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        if (TextUtils.isEmpty(t) || trainerPersonalSetting == null) return;
                        // Same mapping as the course row, applied to the other-reservation fields.
                        if (timeStrs.indexOf(t) == 0) {
                            trainerPersonalSetting.setOtherReservationNotifyEnabled(false);
                            trainerPersonalSetting.setOtherReservationNotifyMinutes(null);
                        } else if (t.contains("分钟")) {
                            int minute = Integer.parseInt(t.replace("分钟", ""));
                            trainerPersonalSetting.setOtherReservationNotifyEnabled(true);
                            trainerPersonalSetting.setOtherReservationNotifyMinutes(minute);
                        } else if (t.contains("小时")) {
                            int hour = Integer.parseInt(t.replace("小时", ""));
                            trainerPersonalSetting.setOtherReservationNotifyEnabled(true);
                            trainerPersonalSetting.setOtherReservationNotifyMinutes(hour * 60);
                        }
                        update();
                    }
                };
                break;
        }
    }

    /**
     * A reminder that is disabled, or has null minutes, shows "不提醒". Values of 60 or more show in
     * whole hours using integer division, and smaller values show in minutes. For example, 120
     * shows as "2小时" and 30 shows as "30分钟".
     */
    private void initUI() {
        if (trainerPersonalSetting != null) {
            if (trainerPersonalSetting.getCourseReservationNotifyEnabled()
                    && trainerPersonalSetting.getCourseReservationNotifyMinutes() != null) {
                if (trainerPersonalSetting.getCourseReservationNotifyMinutes() >= 60) {
                    binding.tvCourseNotifyTime.setText(trainerPersonalSetting.getCourseReservationNotifyMinutes() / 60 + "小时");
                } else {
                    binding.tvCourseNotifyTime.setText(trainerPersonalSetting.getCourseReservationNotifyMinutes() + "分钟");
                }
            } else {
                binding.tvCourseNotifyTime.setText("不提醒");
            }
            if (trainerPersonalSetting.getOtherReservationNotifyEnabled()
                    && trainerPersonalSetting.getOtherReservationNotifyMinutes() != null) {
                if (trainerPersonalSetting.getOtherReservationNotifyMinutes() >= 60) {
                    binding.tvOtherNotifyTime.setText(trainerPersonalSetting.getOtherReservationNotifyMinutes() / 60 + "小时");
                } else {
                    binding.tvOtherNotifyTime.setText(trainerPersonalSetting.getOtherReservationNotifyMinutes() + "分钟");
                }
            } else {
                binding.tvOtherNotifyTime.setText("不提醒");
            }
        }
    }

    /**
     * Sends the whole settings object. The progress dialog is dismissed in onFinish. On success
     * the rows are redrawn from the local object, and the response body is not used.
     */
    private void update() {
        showProgressDialog();
        TrainerPersonalSettingRequest.getInstance().update(aty, trainerPersonalSetting, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("保存成功");
                initUI();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.setting);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.vCourseNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.vOtherNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        pageTitle = "提醒设置";
        // Labels are added before getData runs, so the list is already filled when the first tap
        // can happen.
        timeStrs.add("不提醒");
        timeStrs.add("5分钟");
        timeStrs.add("15分钟");
        timeStrs.add("30分钟");
        timeStrs.add("1小时");
        timeStrs.add("2小时");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setRootView() {
        // binding is set here, and every other method in the class reads it.
        binding = SettingNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
