/*
 * Screen for a trainee's bound heart-rate BLE device within a plan course, where the user picks a
 * heart-rate algorithm and, for the reserved-rate algorithm, enters a resting bpm. setRootView
 * inflates the binding and caches the views that initData and onResume use. initData reads the
 * trainee, course and mode from the launch extras, fills a resting-rate hint by age and sex, and
 * shows the device name. onResume refreshes the algorithm label each time the screen returns.
 * Confirm either forwards to a heart-rate test or sends the algorithm to the server, and on
 * success updates the trainee and posts events before closing.
 */
package com.tortelin.trainer.assistant.ui.ble;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.BleBindDeviceBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.UpdateHeatAlgorithmEvent;
import com.tortelin.trainer.assistant.events.UpdateStaticBpmEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.ui.heartRate.HeartRateTestActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingHeartAlgorithmActivity;
import com.tortelin.trainer.assistant.utils.BleDeviceNameUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class BindDeviceActivity extends BaseActivity {
    CustomToolBar toolbar;
    TextView tvDevice;
    TextView tvHeartAlgorithm;
    EditText edtBpm;
    TextView tvStaticBpmHint;

    ClubTraineeInfo clubTraineeInfo;
    Bundle mBundle;
    String title;
    /**
     * In test mode the resting-bpm section is hidden, confirm opens HeartRateTestActivity, and
     * changing device passes this flag instead of the course id.
     */
    boolean isTestHeartRate = false;
    Long planCourseId;
    int traineePosition;
    private BleBindDeviceBinding binding;
    LinearLayout llStaticBpm;

    /**
     * The caller must be a BaseActivity, because the cast throws otherwise.
     */
    public static void getNewInstance(Activity aty, Bundle args) {
        ((BaseActivity) aty).showActivity(aty, BindDeviceActivity.class, args);
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(aty).init();

        // The whole bundle is kept so the test flow can pass it on unchanged; getLong, getBoolean
        // and getInt give 0, false and 0 for absent keys.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            clubTraineeInfo = mBundle.getParcelable("clubTraineeInfo");
            title = mBundle.getString("title");
            planCourseId = mBundle.getLong("planCourseId");
            isTestHeartRate = mBundle.getBoolean("isTestHeartRate");
            traineePosition = mBundle.getInt("traineePosition");
        }


        toolbar.setTransparentTheme2();
        CustomToolBar.setBlueStatusBar();

        toolbar.getToolbar().setTitle(title);
        // Leaving through the back arrow disconnects this trainee's device for this course before
        // closing.
        toolbar.setLeftListener(v -> {
            BleManager.getInstance().disconnect(true, clubTraineeInfo.getId(), planCourseId);
            finish();
        });
        // The hint is only filled when a birthday is known; for example a 30-year-old male skips
        // the first band (30 > 25) and gets the 26-35 text, and any age up to 25 uses the 18-25
        // text.
        if (clubTraineeInfo.getBirthday() != null) {
            int age = Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday()));
            StringBuilder sb = new StringBuilder();

            // Any sex value other than Male falls through to the female table.
            if (clubTraineeInfo.getSex() == SexType.Male.value()) {
                if (age <= 25) {
                    sb.append("一般男性年龄为18-25岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
                } else if (age <= 35) {
                    sb.append("一般男性年龄为26-35岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
                } else if (age <= 45) {
                    sb.append("一般男性年龄为36-45岁的平均静态心率为63-66bpm，因人而异，仅供参考。");
                } else if (age <= 55) {
                    sb.append("一般男性年龄为46-55岁的平均静态心率为64-67bpm，因人而异，仅供参考。");
                } else if (age <= 65) {
                    sb.append("一般男性年龄为56-65岁的平均静态心率为62-67bpm，因人而异，仅供参考。");
                } else {
                    sb.append("一般男性年龄为大于65岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
                }
            } else {

                if (age <= 25) {
                    sb.append("一般女性年龄为18-25岁的平均静态心率为66-69bpm，因人而异，仅供参考。");
                } else if (age <= 35) {
                    sb.append("一般女性年龄为26-35岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
                } else if (age <= 45) {
                    sb.append("一般女性年龄为36-45岁的平均静态心率为65-69bpm，因人而异，仅供参考。");
                } else if (age <= 55) {
                    sb.append("一般女性年龄为46-55岁的平均静态心率为66-69bpm，因人而异，仅供参考。");
                } else if (age <= 65) {
                    sb.append("一般女性年龄为56-65岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
                } else {
                    sb.append("一般女性年龄为大于65岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
                }
            }
            // The measuring guidance is appended after whichever age band was chosen.
            sb.append("精准的静态心率测量应该在早晨苏醒后2-3分钟仍躺在床上时进行；如果不能一苏醒就立即测量，必须保证躺下后至少20分钟才能开始测量。");
            tvStaticBpmHint.setText(sb.toString());
        }


        // The device name is shown only when the trainee's course record holds a scan result;
        // otherwise the layout's default text stays.
        if (TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, clubTraineeInfo.getId()).getScanResult() != null)
            tvDevice.setText(BleDeviceNameUtils.getDisplayName(TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, clubTraineeInfo.getId()).getScanResult()));
        binding.rlHeartAlgorithm.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvChangeDevice.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference is read again here so that a change made in SettingHeartAlgorithmActivity
        // shows when this screen resumes.
        tvHeartAlgorithm.setText(HeartRateCalculationType.valueOf(PreferUtils.getHeartAlgorithm()).toString());
        // The resting-bpm input is hidden for the max-heart-rate algorithm and in test mode, and
        // shown for every other algorithm.
        if (PreferUtils.getHeartAlgorithm() == HeartRateCalculationType.MAX_HEART_RATE.value() || isTestHeartRate) {
            llStaticBpm.setVisibility(View.GONE);
        } else {
            llStaticBpm.setVisibility(View.VISIBLE);
        }


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_heart_algorithm:
                showActivity(aty, SettingHeartAlgorithmActivity.class);
                break;
            case R.id.tv_confirm:
                // Test mode skips validation and the server call, handing the original extras to
                // the test screen.
                if (isTestHeartRate) {
                    showActivity(aty, HeartRateTestActivity.class, mBundle);
                    finish();
                } else {

                    // Only the reserved-heart-rate algorithm needs a resting bpm; an empty field
                    // shows a toast and returns before any request.
                    if (PreferUtils.getHeartAlgorithm() == HeartRateCalculationType.RESERVED_HEART_RATE.value()) {
                        if (TextUtils.isEmpty(edtBpm.getText().toString())) {
                            ViewInject.toastError("请输入静态心率");
                            return;
                        }
                    }

                    updateHeartAlgorithm();

                }
                break;
            case R.id.tv_change_device:
                // Changing device first disconnects the current one, then reopens the device list
                // with the same trainee, title and position.
                BleManager.getInstance().disconnect(true, clubTraineeInfo.getId(), planCourseId);
                if (isTestHeartRate) {
                    BleDeviceListActivity.getNewInstance(aty, null, clubTraineeInfo, title, isTestHeartRate, traineePosition);
                } else {
                    BleDeviceListActivity.getNewInstance(aty, null, clubTraineeInfo, title, planCourseId, traineePosition);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current algorithm preference for this trainee and course; the progress dialog
     * opened here is closed in onFinish, and only onSuccess closes the screen, so on failure the
     * user stays here.
     */
    private void updateHeartAlgorithm() {
        showProgressDialog();
        TrainPlanRequest.getInstance().updateHeartAlgorithm(aty, clubTraineeInfo.getId(), planCourseId, PreferUtils.getHeartAlgorithm(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                // The preference is read again at response time rather than captured when the
                // request was sent; for the reserved algorithm the bpm text is parsed, stored on
                // the trainee's course record, and broadcast.
                if (PreferUtils.getHeartAlgorithm() == HeartRateCalculationType.RESERVED_HEART_RATE.value()) {
                    TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, clubTraineeInfo.getId()).setStaticBpm(Integer.parseInt(edtBpm.getText().toString()));
                    EventBus.getDefault().post(new UpdateStaticBpmEvent(Integer.parseInt(edtBpm.getText().toString())));
                }
                // The algorithm event is posted for every algorithm, after any bpm update, so
                // listeners see the bpm before the algorithm change.
                EventBus.getDefault().post(new UpdateHeatAlgorithmEvent(PreferUtils.getHeartAlgorithm()));
                finish();

            }
        });
    }

    @Override
    public void setRootView() {
        // The view fields are assigned here, and initData and onResume dereference them, so this
        // must run before either.
        binding = BleBindDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvDevice = binding.tvDevice;
        tvHeartAlgorithm = binding.tvHeartAlgorithm;
        edtBpm = binding.edtBpm;
        tvStaticBpmHint = binding.tvStaticBpmHint;
        llStaticBpm = binding.llStaticBpm;
    }
}
