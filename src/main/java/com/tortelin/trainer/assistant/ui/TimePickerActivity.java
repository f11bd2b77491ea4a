/*
 * Dialog-style screen for editing a reservation's begin and end times as HH:mm text. A sticky
 * PersonalSettingEvent delivers the setting whose times fill the two labels. One embedded wheel
 * picker, hosted in flContainer, edits whichever label isStartTime selects and writes each scroll
 * straight into that label. Tapping a row retargets the picker and slides the views. Confirm
 * rejects a start later than the end, writes both labels into the reservation and closes, while
 * tapping the root closes without saving.
 */
package com.tortelin.trainer.assistant.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.DialogPickerTimeBinding;
import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;
import com.tortelin.trainer.assistant.events.PersonalSettingEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimePickerActivity extends BaseActivity {

    private DialogPickerTimeBinding binding;
    private String startTime, endTime;
    /**
     * Chooses which label the picker writes to; true targets the start time, which is also the
     * label the picker opens on.
     */
    boolean isStartTime = true;

    TrainerPersonalSetting trainerPersonalSetting;
    TimePickerView pvTime;

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Every wheel change is written straight into the active label, so the
                        // labels, not the picker, hold the chosen times that confirm later reads.
                        if (isStartTime) {
                            binding.tvStartTime.setText(DateUtils.date2Str(date, "HH:mm"));
                        } else {
                            binding.tvEndTime.setText(DateUtils.date2Str(date, "HH:mm"));
                        }
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setMinInterval(15)
                .setDividerColor(0xffd4d4d4)
                .setContentTextSize(20)
                .setRangDate(DateUtils.str2Calendar("00:00", "HH:mm"), DateUtils.str2Calendar("23:59", "HH:mm"))
                .setDecorView(binding.flContainer)
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)
                .build();

        // Together with setOutSideCancelable(false), this means neither the back key nor an
        // outside tap can dismiss the picker, so it stays embedded for the life of the screen.
        pvTime.setKeyBackCancelable(false);
        //设置默认选中的时间
        pvTime.setDate(DateUtils.str2Calendar(binding.tvStartTime.getText().toString(), "HH:mm"));
        pvTime.show(binding.tvStartTime, false);
    }


    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(binding.tvStartTime.getText().toString(),"HH:mm"));
                // Both translations return to 0, since 0dp converts to 0px, which undoes the shift
                // an end-time tap made; each animation runs over 200 ms.
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0.0f)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0.0f)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(binding.tvEndTime.getText().toString(),"HH:mm"));
                // Moves the picker down 60dp and lifts the end-time row upward by the picker's
                // current height plus 2dp.
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", DensityUtils.dip2px(aty, 60.0f)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", -(binding.flContainer.getHeight() + DensityUtils.dip2px(aty, 2.0f))).setDuration(200).start();
                break;
            case R.id.v_root:
                back();
                break;
            case R.id.tv_confirm:
                // Both times are parsed with the same HH:mm pattern and compared as timestamps.
                // Only a strictly later start is refused, so 18:00 to 09:00 shows the error, while
                // 09:00 to 09:00 is saved.
                if (DateUtils.str2Timestamp(binding.tvStartTime.getText().toString(), "HH:mm") > DateUtils.str2Timestamp(binding.tvEndTime.getText().toString(), "HH:mm")) {
                    ViewInject.toastError("开始时间不得大于结束时间");
                    return;
                }
                // The label text goes into the reservation of the setting object received from the
                // event.
                trainerPersonalSetting.getMemberReservation().setBeginTime(binding.tvStartTime.getText().toString());
                trainerPersonalSetting.getMemberReservation().setEndTime(binding.tvEndTime.getText().toString());
                back();
                break;
        }
    }

    public void back() {
        finish();
        // Applies the dialog enter and exit animations to the transition that finish() starts.
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    public void initData() {
        super.initData();
        // Registering lets an already posted sticky event reach receiveMessage on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setRootView() {
        binding = DialogPickerTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initTimePicker();

        binding.rlStartTime.setOnClickListener(v -> onViewClicked(v));
        binding.rlEndTime.setOnClickListener(v -> onViewClicked(v));
        binding.tvConfirm.setOnClickListener(v -> onViewClicked(v));
        binding.vRoot.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveMessage(PersonalSettingEvent event) {
        trainerPersonalSetting = event.getTrainerPersonalSetting();
        startTime = trainerPersonalSetting.getMemberReservation().getBeginTime();
        endTime = trainerPersonalSetting.getMemberReservation().getEndTime();
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);
    }
}
