/*
 * Shows one trainee's live heart rate, an estimated calorie total and an intensity percentage, and
 * redraws them on every BLE heart-rate event. On view creation it reads the trainee, course and
 * body data from its arguments, looks up the trainee's training record in TrainingCourseManager
 * and registers on EventBus; it unregisters when the view is destroyed. Each heart-rate event
 * updates the readout, recomputes calories from the stored heart-rate list, turns the rate into a
 * 0–100 percentage against the resting rate, maps that onto the progress ring and recolors the
 * zone label. An UpdateStaticBpmEvent can replace the resting rate later, and tapping the
 * change-device text posts a ChangeDeviceEvent.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.Training3HeartRateProgressBinding;
import com.tortelin.trainer.assistant.domain.train.TrainingTrainee;
import com.tortelin.trainer.assistant.events.ChangeDeviceEvent;
import com.tortelin.trainer.assistant.events.UpdateStaticBpmEvent;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.HeartRateProgress;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateProgressFragment extends BaseFragment {
    private long traineeId;
    private long planCourseId;
    private int sexType;
    private int age;
    private double weight;
    TrainingTrainee trainingTrainee;

    HeartRateProgress heartRateProgress;
    TextView tvHeartRate;
    TextView tvChangeDevice;
    TextView tvHeartRateHint;
    TextView tvCal;
    TextView tvPercent;
    TextView tvPercentHint;
    View vHeartRateBg1;
    View vHeartRateBg2;
    private int staticBpm;
    private Training3HeartRateProgressBinding binding;

    public HeartRateProgressFragment() {

    }

    /**
     * Packs the values into the argument Bundle so they survive fragment recreation; initData
     * reads them back under the same keys.
     */
    public static HeartRateProgressFragment newInstance(long traineeId, long planCourseId, int sexType, int age, double weight) {
        Bundle args = new Bundle();
        args.putLong("traineeId", traineeId);
        args.putLong("planCourseId", planCourseId);
        args.putInt("sexType", sexType);
        args.putInt("age", age);
        args.putDouble("weight", weight);
        HeartRateProgressFragment fragment = new HeartRateProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses a zone label and a foreground/background color pair from the percentage using
     * inclusive upper bounds, so 60 falls in the second band and 61 in the third; anything above
     * 90 lands in the last band. Both background views get a solid fill with an 85dp corner
     * radius.
     */
    private void setPercentUI(int percent) {
        int color = 0, bgColor = 0;
        if (percent <= 50) {
            //热身准备
            tvPercentHint.setText("热身准备");
            color = R.color.colorGrey3;
            bgColor = R.color.colorGrey3_60;
        } else if (percent <= 60) {
            //身体激活
            tvPercentHint.setText("身体激活");
            color = R.color.colorBlue4;
            bgColor = R.color.colorBlue4_60;
        } else if (percent <= 70) {
            //脂肪燃烧
            tvPercentHint.setText("脂肪燃烧");
            color = R.color.colorGreen3;
            bgColor = R.color.colorGreen3_60;
        } else if (percent <= 80) {
            //耐力运动
            tvPercentHint.setText("耐力运动");
            color = R.color.colorYellow2;
            bgColor = R.color.colorYellow2_60;
        } else if (percent <= 90) {
            //无氧代谢
            tvPercentHint.setText("无氧代谢");
            color = R.color.colorOrange2;
            bgColor = R.color.colorOrange2_60;
        } else {
            //极限锻炼
            tvPercentHint.setText("极限锻炼");
            color = R.color.colorRed3;
            bgColor = R.color.colorRed3_60;
        }

        Drawable progressBg2 = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(_mActivity, 85))
                .setSolidColor(_mActivity.getResources().getColor(color))
                .build();
        vHeartRateBg2.setBackground(progressBg2);

        Drawable progressBg1 = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(_mActivity, 85))
                .setSolidColor(_mActivity.getResources().getColor(bgColor))
                .build();
        vHeartRateBg1.setBackground(progressBg1);
    }

    /**
     * Uses only samples of 58 or more, which also drops zeros, and calls BodyInfoUtils.getCalorie
     * once, on the last index, with their integer-averaged rate and the kept-sample count divided
     * by 60. For samples 0, 100 and 121 this gives total 221, num 2, an average of 110 and 2/60.0.
     */
    public void getCalorie() {
        double cal = 0;
        for (int i = 0, total = 0, num = 0; i < trainingTrainee.getHeartRates().size(); i++) {
            if (trainingTrainee.getHeartRates().get(i) != 0 && trainingTrainee.getHeartRates().get(i) >= 58) {
                total += trainingTrainee.getHeartRates().get(i);
                num++;
            }
            // If no sample qualifies, num stays 0, getCalorie is never called and the label shows
            // 0 kcal; a non-positive result is also ignored.
            if (i == trainingTrainee.getHeartRates().size() - 1 && num > 0) {
                double dCal = BodyInfoUtils.getCalorie(total / num, num / 60.0, sexType, age, weight);
                if (dCal > 0) {
                    cal += dCal;
                }
            }
        }
        calorie = cal;
        tvCal.setText((int) calorie + " kcal");
    }

    private double calorie;

    /**
     * Runs from onCreateView after the view fields are bound, so the TextViews can be written
     * here. Registration happens first, so heart-rate events can arrive as soon as this returns.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sexType = bundle.getInt("sexType");
            age = bundle.getInt("age");
            weight = bundle.getDouble("weight");
            traineeId = bundle.getLong("traineeId");
            planCourseId = bundle.getLong("planCourseId");
        }
        // With no argument Bundle both ids stay 0 for this lookup.
        trainingTrainee = TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, traineeId);
        // Any exception while reading the resting rate, including one caused by a missing trainee
        // record, leaves staticBpm at 0.
        try {
            staticBpm = trainingTrainee.getStaticBpm();
        } catch (Exception e) {
            staticBpm = 0;
        }

        tvHeartRate.setText("--");
        tvCal.setText("--");
        tvPercent.setText("--");

        Utils.setDinCondensedBoldTypeface(_mActivity, tvHeartRate);
        Utils.setDinCondensedBoldTypeface(_mActivity, tvCal);
        Utils.setDinCondensedBoldTypeface(_mActivity, tvPercent);


        // A resting rate of 0, whether read or defaulted, falls back to 62 bpm.
        if (staticBpm == 0) {
            staticBpm = 62;
        }

        binding.tvChangeDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeartRateProgressFragment.this.onViewClicked();
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = Training3HeartRateProgressBinding.inflate(inflater, container, false);
        heartRateProgress = binding.heartRateProgress;
        tvHeartRate = binding.tvHeartRate;
        tvChangeDevice = binding.tvChangeDevice;
        tvHeartRateHint = binding.tvHeartRateHint;
        tvCal = binding.tvCal;
        tvPercent = binding.tvPercent;
        tvPercentHint = binding.tvPercentHint;
        vHeartRateBg1 = binding.vHeartRateBg1;
        vHeartRateBg2 = binding.vHeartRateBg2;

        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so each view lifetime registers once. The
        // binding is cleared to drop its view references.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent event) {
        tvHeartRate.setText(event.getHeartRate() + "");
        getCalorie();
        int percent = 0;
        // The algorithm comes from preferences and takes the current rate, the resting rate and
        // age; the result is truncated to int and clamped to 0–100.
        percent = (int) HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), event.getHeartRate(), staticBpm, age);
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }
        tvPercent.setText(percent + "%");
        double per = 0;
        // Maps the percentage onto the ring: 0–50 fills the first 45 units, and each further 10
        // points adds 45. For example 30 gives 27, 75 gives 157.5 and is set as 157, and 100 gives
        // 270.
        if (percent < 50) {
            per = percent / 50.0 * 45.0;
        } else {
            per = (percent - 50) / 10.0 * 45.0 + 45.0;
        }
        heartRateProgress.setProgress((int) per);
        setPercentUI(percent);
    }

    public void onViewClicked() {
        EventBus.getDefault().post(new ChangeDeviceEvent());
    }

    /**
     * Uses the default thread mode. The new value affects only later heart-rate events.
     */
    @Subscribe
    public void onEvent(UpdateStaticBpmEvent event) {
        this.staticBpm = event.getBpm();
    }
}
