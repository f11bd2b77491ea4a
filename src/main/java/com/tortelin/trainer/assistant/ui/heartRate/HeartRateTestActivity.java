/*
 * Runs a resting heart-rate measurement from a connected BLE heart-rate device and hands the
 * averaged result to HeartRateResultActivity. Whether tvStart is visible serves as the
 * idle/measuring state: tv_start switches to measuring after checking the connection, and reset or
 * a disconnect switch back to idle. While measuring, BleHeartRateEvent updates the display, and
 * once BleManager holds 45 samples it computes the average and opens the result screen. The
 * incoming extras are kept in mBundle and passed on whenever the device list opens, and the
 * EventBus registration made in initData is undone in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.heartRate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.HeartRateTestBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateTestActivity extends BaseActivity {

    LottieAnimationView lav;
    ImageView ivBack;
    TextView tvChangeOrStop;
    TextView tvHeartRate;
    TextView tvBpm;
    TextView tvStart;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * The incoming extras, forwarded unchanged to BleDeviceListActivity so that it gets the same
     * trainee data.
     */
    Bundle mBundle;
    private HeartRateTestBinding binding;
    int traineePosition;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        mBundle = extras;
        if (extras != null) {
            clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
            traineePosition = mBundle.getInt("traineePosition");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvChangeOrStop.setOnClickListener(this::onViewClicked);
        binding.tvStart.setOnClickListener(this::onViewClicked);

        lav.setSpeed(0.5f);
        // Closes HeartRateBaseInfoActivity if it is on the activity stack, so that going back from
        // here does not return to it.
        KJActivityStack.create().finishActivity(HeartRateBaseInfoActivity.class);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                BleManager.getInstance().getHRSManager().disconnect();
                aty.finish();
                break;
            // The same button means change device while idle and pause while measuring.
            case R.id.tv_change_or_stop:
                if (tvStart.getVisibility() == View.VISIBLE) {//更换设备
                    BleManager.getInstance().getHRSManager().disconnect();
                    showActivity(aty, BleDeviceListActivity.class, mBundle);
                    finish();
                } else {//暂停测试
                    reset();
                }
                break;
            case R.id.tv_start:
                //开始检测
                if (!BleManager.getInstance().getHRSManager().isConnected()) {
                    // Without a connection, the device list opens instead with the same extras,
                    // and this screen closes.
                    showActivity(aty, BleDeviceListActivity.class, mBundle);
                    finish();
                    return;
                }
                tvChangeOrStop.setText("暂停测试");
                lav.setVisibility(View.VISIBLE);
                // Clearing the shared sample list makes the 45-sample count start from this press.
                BleManager.getInstance().heartRates.clear();
                tvStart.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Returns to the idle state, discarding any samples collected so far and putting the readout
     * back to its placeholder.
     */
    private void reset() {
        tvChangeOrStop.setText("更换设备");
        BleManager.getInstance().heartRates.clear();
        tvStart.setVisibility(View.VISIBLE);
        lav.setVisibility(View.GONE);
        tvHeartRate.setText("00");
        tvHeartRate.setTextColor(getResources().getColor(R.color.colorFont2));
    }

    @Override
    public void setRootView() {
        binding = HeartRateTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        lav = binding.lav;
        ivBack = binding.ivBack;
        tvChangeOrStop = binding.tvChangeOrStop;
        tvHeartRate = binding.tvHeartRate;
        tvBpm = binding.tvBpm;
        tvStart = binding.tvStart;
    }

    /**
     * Registered with the default thread mode, so it runs on whichever thread posts the event. On
     * disconnect it returns to the idle display but, unlike reset, leaves the button label
     * unchanged, and it opens the device list while keeping this screen open.
     */
    @Subscribe
    public void onEvent(BleConnectStatusEvent event) {
        if (!event.isConnected()) {
            ViewInject.toastError("断开连接");
            BleManager.getInstance().heartRates.clear();
            tvStart.setVisibility(View.VISIBLE);
            lav.setVisibility(View.GONE);
            tvHeartRate.setText("00");
            tvHeartRate.setTextColor(getResources().getColor(R.color.colorFont2));

            showActivity(aty, BleDeviceListActivity.class, mBundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent event) {
        if (tvStart.getVisibility() == View.VISIBLE) {//还没开启检测
            return;
        }
        tvHeartRate.setText(event.getHeartRate() + "");
        tvHeartRate.setTextColor(getResources().getColor(R.color.colorRed));
        // 45 samples are needed because the first five are skipped and the next 40 are averaged.
        // Integer division truncates, so a total of 2,610 over 40 samples gives 65.
        if (BleManager.getInstance().heartRates.size() >= 45) {
            int total = 0;
            for (int i = 5; i < 45; i++) {//排除前面5s的数据
                total += BleManager.getInstance().heartRates.get(i);
            }
            int heartRate = total / 40;

            // Resetting before the result screen opens means retest there lands back here in the
            // idle state. It also makes later events return early, so they cannot open a second
            // result screen.
            reset();

            // With no record time and isDetail false, the result screen stamps the record with the
            // current time and offers save.
            HeartRateResultActivity.getNewInstance(aty, clubTraineeInfo, heartRate, null, false, traineePosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
