/*
 * Shows the outcome of a resting heart-rate test for one trainee and can save it. getNewInstance
 * packs the trainee, the measured rate, a record time, a detail flag and a position into a Bundle.
 * initData reads them back, fills heartRateRecord unless the screen is opened as a detail view,
 * and writes the eight resting-rate boundaries and five exercise-zone values from HeartRateUtils
 * into the two bars. Once the bars have been laid out, setMarkPosition places the marker in the
 * segment holding the rate and colours it through setBarColor. Saving goes through add, which on
 * success closes both this screen and HeartRateTestActivity.
 */
package com.tortelin.trainer.assistant.ui.heartRate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.HeartRateResultBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.heartRate.HeartRateRecord;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.HeartRateRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public class HeartRateResultActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvDate;
    TextView tvHint;
    TextView tvHeartRate;
    TextView tvReTest;
    TextView tvSave;

    TextView tvSportsBpmMarkVal;
    TextView tvSportsMarkVal2;
    TextView tvSportsMarkVal3;
    TextView tvSportsMarkVal4;
    TextView tvSportsMarkVal5;

    View v5;
    View vStaticBpmMark;

    TextView stvStaticBpm1;
    TextView stvStaticBpm2;
    TextView stvStaticBpm3;
    TextView stvStaticBpm4;
    TextView stvStaticBpm5;
    TextView stvStaticBpm6;
    TextView stvStaticBpm7;
    TextView tvStaticBpmMarkVal1;
    TextView tvStaticBpmMarkVal2;
    TextView tvStaticBpmMarkVal3;
    TextView tvStaticBpmMarkVal4;
    TextView tvStaticBpmMarkVal5;
    TextView tvStaticBpmMarkVal6;
    TextView tvStaticBpmMarkVal7;
    TextView tvStaticBpmMarkVal8;

    TextView tvStaticBpmDesc1;
    TextView tvStaticBpmDesc2;
    TextView tvStaticBpmDesc3;
    TextView tvStaticBpmDesc4;
    TextView tvStaticBpmDesc5;
    TextView tvStaticBpmDesc6;
    TextView tvStaticBpmDesc7;

    ClubTraineeInfo clubTraineeInfo;
    int heartRate;
    EmptyLayout el;

    boolean isDetail;//从详情页过来

    private HeartRateResultBinding binding;
    View vHeartStaticRangeBar;
    View vSportsBar;
    /**
     * Eight boundary values from HeartRateUtils; setMarkPosition compares the rate against them in
     * index order, so segment k runs from staticBpmRange[k] up to staticBpmRange[k+1].
     */
    int[] staticBpmRange;
    int traineePosition;

    /**
     * Starts this screen through BaseActivity.showActivity, so the passed activity must be a
     * BaseActivity. recordTime is stored as a Serializable and may be null, as
     * HeartRateTestActivity passes it; initData then replaces it with the current time unless
     * isDetail is true.
     */
    public static void getNewInstance(Activity activity,
                                      ClubTraineeInfo clubTraineeInfo,
                                      int heartRate, Long recordTime,
                                      boolean isDetail, int traineePosition) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putInt("heartRate", heartRate);
        bundle.putSerializable("recordTime", recordTime);
        bundle.putBoolean("isDetail", isDetail);
        bundle.putInt("traineePosition", traineePosition);
        ((BaseActivity) activity).showActivity(activity, HeartRateResultActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        // clubTraineeInfo must arrive in the extras, since the age lookup below dereferences it
        // without a check.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
            heartRate = extras.getInt("heartRate");
            heartRateRecord.setRecordTime((Long) extras.getSerializable("recordTime"));
            isDetail = extras.getBoolean("isDetail");
            traineePosition = extras.getInt("traineePosition");
        }
        // DateUtils.getAge yields the age as a String that must parse as an integer, or parseInt
        // throws NumberFormatException.
        int age = Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday()));

        // A fresh result fills the record that add will upload and stamps it with the current
        // time; a detail view keeps the passed record time and hides retest and save, so add
        // cannot be reached.
        if (!isDetail) {
            heartRateRecord.setClubId(UserInfoManager.getInstance().getClubId());
            heartRateRecord.setAge(age);
            heartRateRecord.setRestingHeartRate(heartRate);
            heartRateRecord.setTraineeId(clubTraineeInfo.getId());
            heartRateRecord.setRecordTime(System.currentTimeMillis());
        } else {
            tvReTest.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }

        tvHeartRate.setText(heartRate + "");

        // The boundaries depend on age and sex, and the eight labels mark the edges of the seven
        // coloured segments.
        staticBpmRange =
                HeartRateUtils.getStaticHeartRateVals(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())), clubTraineeInfo.getSex());
        tvStaticBpmMarkVal1.setText(staticBpmRange[0] + "");
        tvStaticBpmMarkVal2.setText(staticBpmRange[1] + "");
        tvStaticBpmMarkVal3.setText(staticBpmRange[2] + "");
        tvStaticBpmMarkVal4.setText(staticBpmRange[3] + "");
        tvStaticBpmMarkVal5.setText(staticBpmRange[4] + "");
        tvStaticBpmMarkVal6.setText(staticBpmRange[5] + "");
        tvStaticBpmMarkVal7.setText(staticBpmRange[6] + "");
        tvStaticBpmMarkVal8.setText(staticBpmRange[7] + "");

        // The five exercise-bar labels are HeartRateUtils values for 50% to 90% in steps of 10%,
        // computed from the resting rate and age and truncated to whole beats.
        tvSportsBpmMarkVal.setText((int) HeartRateUtils.getBpmByPercent(0.50, heartRate, age) + "");
        tvSportsMarkVal2.setText((int) HeartRateUtils.getBpmByPercent(0.60, heartRate, age) + "");
        tvSportsMarkVal3.setText((int) HeartRateUtils.getBpmByPercent(0.70, heartRate, age) + "");
        tvSportsMarkVal4.setText((int) HeartRateUtils.getBpmByPercent(0.80, heartRate, age) + "");
        tvSportsMarkVal5.setText((int) HeartRateUtils.getBpmByPercent(0.90, heartRate, age) + "");

        tvDate.setText(DateUtils.timestamp2Str(heartRateRecord.getRecordTime(), "yyyy年MM月dd日 HH:mm"));

        el.dismiss();

        // Positioning the marker needs real pixel widths, which are zero until layout has run.
        // After a 100 ms delay the bars are made visible, and the global layout listener is
        // removed on its first call so that setMarkPosition runs once, after the widths are
        // measured, and not on every later layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vHeartStaticRangeBar != null) {
                    vHeartStaticRangeBar.setVisibility(View.VISIBLE);
                    vSportsBar.setVisibility(View.VISIBLE);
                    vHeartStaticRangeBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            el.dismiss();
                            vHeartStaticRangeBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            setMarkPosition();
                        }
                    });
                }
            }
        }, 100);

    }

    /**
     * Finds the segment whose range holds heartRate by testing the boundaries in ascending order,
     * then sets the marker's left margin, the rating text (from athlete level down to very poor)
     * and the segment colours. Every segment is taken to be as wide as stvStaticBpm1: segment 0
     * starts at zero, segment 1 at one width, and segment k (k of 2 or more) at k widths plus k−1
     * gaps of 1 dp.
     */
    private void setMarkPosition() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vStaticBpmMark.getLayoutParams();

        if (heartRate < staticBpmRange[1]) {
            // A rate below the first boundary pins the marker to the left edge, so the margin
            // never goes negative.
            if (heartRate < staticBpmRange[0]) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = getWidth(staticBpmRange[0], staticBpmRange[1], 0);
            }
            setBarColor(stvStaticBpm1, R.color.colorBlue, tvStaticBpmDesc1, 0);
            tvHint.setText("运动员水平");
        } else if (heartRate < staticBpmRange[2]) {
            layoutParams.leftMargin = getWidth(staticBpmRange[1], staticBpmRange[2], stvStaticBpm1.getWidth());
            setBarColor(stvStaticBpm2, R.color.colorGreen9, tvStaticBpmDesc2, 1);
            tvHint.setText("出色");
        } else if (heartRate < staticBpmRange[3]) {
            layoutParams.leftMargin = getWidth(staticBpmRange[2], staticBpmRange[3], stvStaticBpm1.getWidth() * 2 + 1 * DensityUtils.dip2px(aty, 1));
            setBarColor(stvStaticBpm3, R.color.colorGreen, tvStaticBpmDesc3, 2);
            tvHint.setText("优秀");

        } else if (heartRate < staticBpmRange[4]) {
            layoutParams.leftMargin = getWidth(staticBpmRange[3], staticBpmRange[4], stvStaticBpm1.getWidth() * 3 + 2 * DensityUtils.dip2px(aty, 1));
            setBarColor(stvStaticBpm4, R.color.colorBlue8, tvStaticBpmDesc4, 3);
            tvHint.setText("良好");
        } else if (heartRate < staticBpmRange[5]) {
            layoutParams.leftMargin = getWidth(staticBpmRange[4], staticBpmRange[5], stvStaticBpm1.getWidth() * 4 + 3 * DensityUtils.dip2px(aty, 1));
            setBarColor(stvStaticBpm5, R.color.train_color_1, tvStaticBpmDesc5, 4);
            tvHint.setText("一般");
        } else if (heartRate < staticBpmRange[6]) {
            layoutParams.leftMargin = getWidth(staticBpmRange[5], staticBpmRange[6], stvStaticBpm1.getWidth() * 5 + 4 * DensityUtils.dip2px(aty, 1));
            setBarColor(stvStaticBpm6, R.color.colorRed4, tvStaticBpmDesc6, 5);
            tvHint.setText("较差");
        } else {
            int width = stvStaticBpm1.getWidth() * 6 + 5 * DensityUtils.dip2px(aty, 1);
            // A rate above the last boundary puts the marker one segment width past the start of
            // the last segment, at its right end. A rate equal to the last boundary interpolates
            // to the same spot.
            if (heartRate > staticBpmRange[7]) {
                layoutParams.leftMargin = width + stvStaticBpm1.getWidth();
            } else {
                layoutParams.leftMargin = getWidth(staticBpmRange[6], staticBpmRange[7], width);
            }
            setBarColor(stvStaticBpm7, R.color.colorRed, tvStaticBpmDesc7, 6);
            tvHint.setText("极差");
        }

        // Setting the params again is what makes the changed margin take effect in a new layout
        // pass.
        vStaticBpmMark.setLayoutParams(layoutParams);
    }

    /**
     * Linearly interpolates heartRate between boundaries v1 and v2 across one segment width, then
     * shifts it by addW, the offset where that segment starts. Example: width 100 px, v1 60, v2
     * 70, heartRate 65 and addW 200 give 0.5 × 100 + 200 = 250, truncated to int.
     */
    public int getWidth(int v1, int v2, int addW) {
        return (int) ((double) (heartRate - v1) / (double) (v2 - v1) * stvStaticBpm1.getWidth() + addW);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvReTest.setOnClickListener(this::onViewClicked);
        binding.tvSave.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void setRootView() {
        // Inflates through view binding and copies each view into a field. initData and initWidget
        // use these fields, so they rely on this running first.
        binding = HeartRateResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ivBack = binding.ivBack;
        tvDate = binding.tvDate;
        tvHeartRate = binding.tvHeartRate;
        tvHint = binding.tvHint;
        tvReTest = binding.tvReTest;
        tvSave = binding.tvSave;

        stvStaticBpm1 = binding.vHeartStaticRangeBar.stvStaticBpm1;
        stvStaticBpm2 = binding.vHeartStaticRangeBar.stvStaticBpm2;
        stvStaticBpm3 = binding.vHeartStaticRangeBar.stvStaticBpm3;
        stvStaticBpm4 = binding.vHeartStaticRangeBar.stvStaticBpm4;
        stvStaticBpm5 = binding.vHeartStaticRangeBar.stvStaticBpm5;
        v5 = binding.vHeartStaticRangeBar.v5;
        stvStaticBpm6 = binding.vHeartStaticRangeBar.stvStaticBpm6;
        stvStaticBpm7 = binding.vHeartStaticRangeBar.stvStaticBpm7;
        vStaticBpmMark = binding.vHeartStaticRangeBar.vStaticBpmMark;
        tvStaticBpmMarkVal1 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal1;
        tvStaticBpmMarkVal2 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal2;
        tvStaticBpmMarkVal3 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal3;
        tvStaticBpmMarkVal4 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal4;
        tvStaticBpmMarkVal5 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal5;
        tvStaticBpmMarkVal6 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal6;
        tvStaticBpmMarkVal7 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal7;
        tvStaticBpmMarkVal8 = binding.vHeartStaticRangeBar.tvStaticBpmMarkVal8;

        tvStaticBpmDesc1 = binding.vHeartStaticRangeBar.tvStaticBpmDesc1;
        tvStaticBpmDesc2 = binding.vHeartStaticRangeBar.tvStaticBpmDesc2;
        tvStaticBpmDesc3 = binding.vHeartStaticRangeBar.tvStaticBpmDesc3;
        tvStaticBpmDesc4 = binding.vHeartStaticRangeBar.tvStaticBpmDesc4;
        tvStaticBpmDesc5 = binding.vHeartStaticRangeBar.tvStaticBpmDesc5;
        tvStaticBpmDesc6 = binding.vHeartStaticRangeBar.tvStaticBpmDesc6;
        tvStaticBpmDesc7 = binding.vHeartStaticRangeBar.tvStaticBpmDesc7;

        tvSportsBpmMarkVal = binding.vSportsBar.tvSportsBpmMarkVal;
        tvSportsMarkVal2 = binding.vSportsBar.tvSportsMarkVal2;
        tvSportsMarkVal3 = binding.vSportsBar.tvSportsMarkVal3;
        tvSportsMarkVal4 = binding.vSportsBar.tvSportsMarkVal4;
        tvSportsMarkVal5 = binding.vSportsBar.tvSportsMarkVal5;
        // The roots of the two included bars are the views that initData reveals and whose layout
        // triggers setMarkPosition.
        vHeartStaticRangeBar = binding.vHeartStaticRangeBar.getRoot();
        vSportsBar = binding.vSportsBar.getRoot();

        el = binding.el;
    }

    /**
     * The end segments (positions 0 and 6) get rounded drawables instead of a flat colour, so for
     * them colorRes only tints the description and the marker. Middle segments also use colorRes
     * as their background.
     */
    public void setBarColor(TextView tv, int colorRes, TextView desc, int position) {
        if (position == 0) {
            tv.setBackgroundResource(R.drawable.shape_blue_50_left);
        } else if (position == 6) {
            tv.setBackgroundResource(R.drawable.shape_red_50_right);
        } else {
            tv.setBackgroundColor(getResources().getColor(colorRes));
        }
        desc.setTextColor(getResources().getColor(colorRes));
        vStaticBpmMark.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void onViewClicked(View view) {
        // Back drops the BLE heart-rate connection and also closes HeartRateTestActivity, leaving
        // the whole test flow. Retest only closes this screen, returning to the test screen that
        // launched it. Save uploads the record.
        switch (view.getId()) {
            case R.id.iv_back:
                BleManager.getInstance().getHRSManager().disconnect();
                KJActivityStack.create().finishActivity(HeartRateTestActivity.class);
                finish();
                break;
            case R.id.tv_re_test:
                finish();
                break;
            case R.id.tv_save:
                add();
                break;
        }
    }

    /**
     * Created with the instance, so it exists before initData writes the record time and, for
     * fresh results, the other fields into it.
     */
    HeartRateRecord heartRateRecord = new HeartRateRecord();

    /**
     * Sends heartRateRecord for the trainee while a progress dialog is shown, and onFinish hides
     * the dialog. onSuccess confirms with a toast, disconnects the heart-rate device and closes
     * both the test screen and this one.
     */
    public void add() {
        showProgressDialog();
        HeartRateRequest.getInstance().add(aty, clubTraineeInfo.getId(), heartRateRecord, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                HeartRateResultActivity.this.dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ViewInject.toast("添加成功");
                BleManager.getInstance().getHRSManager().disconnect();
                KJActivityStack.create().finishActivity(HeartRateTestActivity.class);
                HeartRateResultActivity.this.finish();
            }
        });
    }
}
