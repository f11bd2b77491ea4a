/*
 * Settings screen for a trainer that loads personal settings from the server, shows and edits two
 * reminder times, opens sub-settings screens, toggles shake-to-go-back and clears local cache.
 * Settings load in getData, which fills trainerPersonalSetting and renders it through initUI. Each
 * reminder choice changes that same object and sends all of it back through update, which
 * re-renders on success. The reminder choices are the strings in timeStrs, converted to minutes
 * when picked and back to label text by initUI.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingBinding;
import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateConfig;
import com.tortelin.trainer.assistant.domain.train.LastTrainingRecord;
import com.tortelin.trainer.assistant.events.PersonalSettingEvent;
import com.tortelin.trainer.assistant.events.UpdateShakeBackEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerPersonalSettingRequest;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    private SettingBinding binding;
    /**
     * Single dispatcher for all clickable rows registered in initWidget, keyed by view id; unknown
     * ids fall through to default and do nothing.
     */
    private void handleViewClick(int id) {
        switch (id){
            case R.id.v_static_evaluate:
                showActivity(aty, SetStaticEvaluateActivity.class);
                break;
            case R.id.v_clear_cache:
                //清除永久缓存
                ACache.get(AppContext.mCtx).clear();
                //清除训练计划
                PreferUtils.setPlanCourseId(0L);
                PreferUtils.setLastTraining(new LastTrainingRecord());
                PreferUtils.setTraineeInfo("");
                TrainingCourseManager.getInstance().setTrainingCourses(null);
                ViewInject.toast("清除成功");
                break;
            case R.id.v_training_setting:
                showActivity(aty, SettingTrainingActivity.class);
                break;
            case R.id.v_course_notify://课程提醒
                // Opens the picker with the current label as the preselected value; labels come
                // from initUI and match timeStrs entries, for example "2小时".
                SelectSingleActivity.getNewInstance(aty, timeStrs, binding.tvCourseNotifyTime.getText().toString(), "提醒时间");
                // The callback is a static field on SelectSingleActivity, so each click replaces
                // any callback set earlier, and the last assignment decides which setting a later
                // pick updates.
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        // Ignores an empty pick, and any pick before getData has produced a
                        // settings object, so nothing is saved in either case.
                        if (TextUtils.isEmpty(content) || trainerPersonalSetting == null)
                            return;
                        // Index 0 of timeStrs is the off entry, so picking it disables the
                        // reminder and clears its minutes.
                        if (timeStrs.indexOf(content) == 0) {
                            trainerPersonalSetting.setCourseReservationNotifyEnabled(false);
                            trainerPersonalSetting.setCourseReservationNotifyMinutes(null);
                        } else if (content.contains("分钟")) {
                            trainerPersonalSetting.setCourseReservationNotifyEnabled(true);
                            // Minute labels parse directly, for example "15分钟" becomes "15" and
                            // then 15 minutes.
                            trainerPersonalSetting.setCourseReservationNotifyMinutes(Integer.parseInt(content.replace("分钟", "")));
                        } else if (content.contains("小时")) {
                            trainerPersonalSetting.setCourseReservationNotifyEnabled(true);
                            // Hour labels are stored as minutes, for example "2小时" becomes "2" and
                            // then 2 * 60 = 120.
                            trainerPersonalSetting.setCourseReservationNotifyMinutes(Integer.parseInt(content.replace("小时", "")) * 60);
                        }
                        // Saves the whole settings object at once; the label is redrawn only after
                        // the server reports success.
                        SettingActivity.this.update();
                    }
                };
                break;
            case R.id.v_other_notify:
                SelectSingleActivity.getNewInstance(aty, timeStrs, binding.tvOtherNotifyTime.getText().toString(), "提醒时间");
                // Same conversion as the course reminder, but writing the other-reservation
                // fields.
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        if (TextUtils.isEmpty(content) || trainerPersonalSetting == null)
                            return;
                        if (timeStrs.indexOf(content) == 0) {
                            trainerPersonalSetting.setOtherReservationNotifyEnabled(false);
                            trainerPersonalSetting.setOtherReservationNotifyMinutes(null);
                        } else if (content.contains("分钟")) {
                            trainerPersonalSetting.setOtherReservationNotifyEnabled(true);
                            trainerPersonalSetting.setOtherReservationNotifyMinutes(Integer.parseInt(content.replace("分钟", "")));
                        } else if (content.contains("小时")) {
                            trainerPersonalSetting.setOtherReservationNotifyEnabled(true);
                            trainerPersonalSetting.setOtherReservationNotifyMinutes(Integer.parseInt(content.replace("小时", "")) * 60);
                        }
                        SettingActivity.this.update();
                    }
                };
                break;
            case R.id.v_reservation:
                // The reservation screen edits this same object, so it cannot open before getData
                // has produced it.
                if (trainerPersonalSetting == null) {
                    ViewInject.toastError("数据错误");
                    return;
                }
                // Posted as a sticky event so SettingReservationActivity can still receive it
                // after it starts and registers with EventBus.
                EventBus.getDefault().postSticky(new PersonalSettingEvent(trainerPersonalSetting));
                showActivity(aty, SettingReservationActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Parsed from preferences in onResume; only its description is shown.
     */
    StaticEvaluateConfig staticEvaluateConfig;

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
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        // Order matters: index 0 must stay the off entry, because both reminder callbacks test
        // indexOf(content) == 0 for it, and every other entry must end in a minute or hour unit so
        // it parses to a number.
        timeStrs.add("不提醒");
        timeStrs.add("5分钟");
        timeStrs.add("15分钟");
        timeStrs.add("30分钟");
        timeStrs.add("1小时");
        timeStrs.add("2小时");
        // The switch starts from the stored preference before the listener is attached, so setting
        // the initial state saves and posts nothing.
        binding.sbShakeBack.setChecked(PreferUtils.getShakeBack());
        binding.sbShakeBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new state and then posts a non-sticky UpdateShakeBackEvent, which
                // reaches only subscribers registered at that moment.
                PreferUtils.setShakeBack(isChecked);
                //发送摇一摇返回设置更新事件
                EventBus.getDefault().post(new UpdateShakeBackEvent());
            }
        });
        binding.vStaticEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
        binding.vClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
        binding.vTrainingSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });

        binding.vCourseNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
        binding.vOtherNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
        binding.vReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
        // Runs after the listeners are attached; until the response arrives,
        // trainerPersonalSetting is null and the reminder and reservation rows do nothing or show
        // an error.
        getData();
    }

    /**
     * Shared by getData, initUI, update and the click handlers; null until the first successful
     * load.
     */
    TrainerPersonalSetting trainerPersonalSetting;

    /**
     * Fetches the trainer's settings and, on success, parses the JSON body into
     * trainerPersonalSetting and renders it.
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
                SettingActivity.this.initUI();
            }
        });

    }

    /**
     * Turns stored minutes back into a picker label: 60 or more is shown in whole hours (120
     * becomes "2小时"), less is shown in minutes (30 becomes "30分钟"); a disabled reminder or null
     * minutes shows the off label.
     */
    private void initUI() {
        if (trainerPersonalSetting == null)
            return;
        if (trainerPersonalSetting.getCourseReservationNotifyEnabled() && trainerPersonalSetting.getCourseReservationNotifyMinutes() != null) {
            if (trainerPersonalSetting.getCourseReservationNotifyMinutes() >= 60)
                binding.tvCourseNotifyTime.setText(trainerPersonalSetting.getCourseReservationNotifyMinutes() / 60 + "小时");
            else
                binding.tvCourseNotifyTime.setText(trainerPersonalSetting.getCourseReservationNotifyMinutes() + "分钟");
        } else
            binding.tvCourseNotifyTime.setText("不提醒");
        if (trainerPersonalSetting.getOtherReservationNotifyEnabled() && trainerPersonalSetting.getOtherReservationNotifyMinutes() != null) {
            if (trainerPersonalSetting.getOtherReservationNotifyMinutes() >= 60)
                binding.tvOtherNotifyTime.setText(trainerPersonalSetting.getOtherReservationNotifyMinutes() / 60 + "小时");
            else
                binding.tvOtherNotifyTime.setText(trainerPersonalSetting.getOtherReservationNotifyMinutes() + "分钟");
        } else
            binding.tvOtherNotifyTime.setText("不提醒");
    }

    /**
     * Sends the in-memory settings to the server behind a progress dialog that onFinish closes.
     */
    private void update() {
        showProgressDialog();
        TrainerPersonalSettingRequest.getInstance().update(aty, trainerPersonalSetting, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                SettingActivity.this.dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("保存成功");
                SettingActivity.this.initUI();
            }
        });
    }

    /**
     * Read on every resume, so a static evaluation setting saved while another screen was on top
     * is shown on return; an empty stored value clears the label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(PreferUtils.getStaticEvaluate(aty))) {
            binding.tvStaticEvaluate.setText("");
        } else {
            staticEvaluateConfig = JsonUtils.object(PreferUtils.getStaticEvaluate(aty), StaticEvaluateConfig.class);
            binding.tvStaticEvaluate.setText(staticEvaluateConfig.getDesc());
        }
    }

    @Override
    public void setRootView() {
        // The binding must exist before initWidget, which uses it for every view.
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView((binding.getRoot()));
    }

    boolean isRefreshInfo = false;
    /**
     * Filled in initWidget and used both as the picker's options and for looking up the off entry
     * by index.
     */
    List<String> timeStrs = new ArrayList<>();
}
