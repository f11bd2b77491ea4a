/*
 * Edits the member self-service reservation settings held in a TrainerPersonalSetting. The object
 * is not fetched here: it arrives as a sticky PersonalSettingEvent, and receiveMessage stores it
 * and draws the screen. Picker rows change the nested member reservation values in place and
 * update only their own label. Nothing reaches the server until the save menu item calls update,
 * which closes the screen on success. The time-range row hands the same object on to
 * TimePickerActivity through another sticky event, and onResume redraws the screen when it comes
 * back to the front.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingReservationBinding;
import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;
import com.tortelin.trainer.assistant.events.PersonalSettingEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainerPersonalSettingRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.TimePickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置-预约设置界面
 *
 */
public class SettingReservationActivity extends BaseActivity {
    private SettingReservationBinding binding;
    /**
     * Shared by every handler on this screen. Changes made here stay local until update sends
     * them.
     */
    TrainerPersonalSetting trainerPersonalSetting;
    /**
     * Picker labels, each a number plus a unit suffix. The handlers strip the suffix again before
     * parsing the number.
     */
    List<String> countDatas = new ArrayList<>();
    List<String> dayDatas = new ArrayList<>();
    List<String> timeDatas = new ArrayList<>();

    private void handleClick(int resId) {
        switch (resId) {
            case R.id.rl_time_range://预约时间范围
                // The same object instance is posted sticky so TimePickerActivity can read it.
                // This activity is also registered for the event type, so receiveMessage fires
                // too; it stores the same object again and redraws.
                EventBus.getDefault().postSticky(new PersonalSettingEvent(trainerPersonalSetting));//发送信号
                showActivity(aty, TimePickerActivity.class);
                aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                break;
            case R.id.rl_reservation_count://会员预约次数
                // The current value is formatted the same way as the list labels, so 3 becomes
                // "3节".
                SelectSingleActivity.getNewInstance(aty, countDatas,
                        trainerPersonalSetting.getMemberReservation().getReservationNumber() + "节", "会员预约次数");
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        if (TextUtils.isEmpty(t)) return;
                        // Worked example: "12节" becomes 12 after stripping "节". The label is set
                        // directly without calling initUI.
                        trainerPersonalSetting.getMemberReservation().setReservationNumber(Integer.parseInt(t.replace("节", "")));
                        binding.tvReservationCount.setText(t);
                    }
                };
                break;
            case R.id.rl_time_limit://预约间隔时间
                SelectSingleActivity.getNewInstance(aty, timeDatas,
                        trainerPersonalSetting.getMemberReservation().getCycleTime() + "分钟", "预约间隔时间");
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        if (TextUtils.isEmpty(t)) return;
                        // "45分钟" is stored as 45.
                        trainerPersonalSetting.getMemberReservation().setCycleTime(Integer.parseInt(t.replace("分钟", "")));
                        binding.tvTimeLimit.setText(t);
                    }
                };
                break;
            case R.id.rl_reservation_day://预约开放天数
                SelectSingleActivity.getNewInstance(aty, dayDatas,
                        trainerPersonalSetting.getMemberReservation().getReservationDay() + "天", "预约开放天数");
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        if (TextUtils.isEmpty(t)) return;
                        // "7天" is stored as 7.
                        trainerPersonalSetting.getMemberReservation().setReservationDay(Integer.parseInt(t.replace("天", "")));
                        binding.tvReservationDay.setText(t);
                    }
                };
                break;
            case R.id.rl_reservation_ground://预约场地管理
                // The ground list is opened without handing over any setting data.
                showActivity(aty, SettingReservationGroundListActivity.class);
                break;
        }
    }

    /**
     * Row visibility has two layers. First, the self-service flag shows or hides the five
     * reservation rows. Then the club type overrides it: for a non-free trainer only the ground
     * row is hidden. For a free trainer, auto-approve and trainee-approve are hidden and the four
     * value rows are forced visible even when self-service is off. The null check lets onResume
     * call this before the sticky event has delivered a setting.
     */
    private void initUI() {
        if (trainerPersonalSetting != null) {
            binding.sbSelfService.setChecked(trainerPersonalSetting.getMemberReservation().getAllowEnabled());
            if (trainerPersonalSetting.getMemberReservation().getAllowEnabled()) {
                binding.rlAutoApprove.setVisibility(View.VISIBLE);
                binding.rlReservationCount.setVisibility(View.VISIBLE);
                binding.rlTimeLimit.setVisibility(View.VISIBLE);
                binding.rlTimeRange.setVisibility(View.VISIBLE);
                binding.rlReservationDay.setVisibility(View.VISIBLE);
            } else {
                binding.rlAutoApprove.setVisibility(View.GONE);
                binding.rlReservationCount.setVisibility(View.GONE);
                binding.rlTimeLimit.setVisibility(View.GONE);
                binding.rlTimeRange.setVisibility(View.GONE);
                binding.rlReservationDay.setVisibility(View.GONE);
            }
            binding.sbAutoApprove.setChecked(trainerPersonalSetting.getMemberReservation().getAutoApproval());
            binding.tvTimeRange.setText(trainerPersonalSetting.getMemberReservation().getBeginTime() + "-" +
                    trainerPersonalSetting.getMemberReservation().getEndTime());
            binding.tvReservationCount.setText(trainerPersonalSetting.getMemberReservation().getReservationNumber() + "节");
            binding.tvReservationDay.setText(trainerPersonalSetting.getMemberReservation().getReservationDay() + "天");
            binding.tvTimeLimit.setText(trainerPersonalSetting.getMemberReservation().getCycleTime() + "分钟");
            // Worked example: a free trainer with self-service off still sees count, interval,
            // range and days, but never sees auto-approve.
            if (!UserInfoManager.getInstance().getClub().getFreeTrainer()) {
                binding.rlReservationGround.setVisibility(View.GONE);//非独立教练则隐藏场地管理
            } else {
                binding.rlAutoApprove.setVisibility(View.GONE);
                binding.rlTraineeApprove.setVisibility(View.GONE);
                binding.rlReservationCount.setVisibility(View.VISIBLE);
                binding.rlTimeLimit.setVisibility(View.VISIBLE);
                binding.rlTimeRange.setVisibility(View.VISIBLE);
                binding.rlReservationDay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Saves the whole settings object. On success it shows a toast and closes the screen, so edits
     * made here are committed only through this path.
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
                // The activity may already have been destroyed when the response arrives, so the
                // toast and finish run only while it is still alive.
                if (aty != null && !aty.isDestroyed()) {
                    ViewInject.toast("保存成功");
                    aty.finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registration must happen before the sticky PersonalSettingEvent can be delivered. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Builds 50 choices, from "1节" to "50节".
        for (int i = 0; i < 50; i++) {
            countDatas.add((i + 1) + "节");
        }
        // The loop bound 20 + 1 gives 21 choices, from "1天" to "21天".
        for (int i = 0; i < 20 + 1; i++) {
            dayDatas.add((i + 1) + "天");
        }
        // Eight interval choices, from 15 to 120 minutes in steps of 15.
        timeDatas.add("15分钟");
        timeDatas.add("30分钟");
        timeDatas.add("45分钟");
        timeDatas.add("60分钟");
        timeDatas.add("75分钟");
        timeDatas.add("90分钟");
        timeDatas.add("105分钟");
        timeDatas.add("120分钟");
        // Writes the self-service flag into the setting, then reruns initUI so the dependent rows
        // appear or disappear.
        binding.sbSelfService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                trainerPersonalSetting.getMemberReservation().setAllowEnabled(isChecked);
                initUI();
            }
        });
        // Changes only the local flag. No redraw is needed because no other row depends on it.
        binding.sbAutoApprove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                trainerPersonalSetting.getMemberReservation().setAutoApproval(isChecked);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("会员预约设置");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The save menu item is the only trigger for sending the edited settings to the server.
        binding.toolbar.setMenu(R.menu.save_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                update();
                return false;
            }
        });
        // The toolbar title set just above is reused as the page title.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.rlTimeRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlTimeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlReservationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlReservationDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlReservationGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the shared object whenever the screen returns to the front, for example
        // after TimePickerActivity closes.
        initUI();
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * when register runs, and it is always handled on the main thread, so initUI can touch views
     * safely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMessage(PersonalSettingEvent personalSettingEvent) {
        trainerPersonalSetting = personalSettingEvent.getTrainerPersonalSetting();
        initUI();
    }

    @Override
    public void setRootView() {
        // binding is set here, and all the other methods in the class read it.
        binding = SettingReservationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
