/*
 * Shows one trainer's course fees per trainee for a date range, as a list, a two-column grid of
 * pie charts and a trainee count. The range comes from the launch extras or defaults to the
 * current month. It can be changed with three preset chips in a horizontal list, or with a
 * collapsible panel that holds embedded start and end date pickers and a confirm button. Each
 * preset tap, each confirm and each swipe-to-refresh calls getData, which fills both adapters from
 * one response. The startDate and endDate fields hold the applied range, while the start and end
 * text views hold pending picker values that are copied into the fields only on confirm.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleDateAdapter;
import com.tortelin.trainer.assistant.adapter.teamChart.TraineeCourseFeeChartDataAdapter;
import com.tortelin.trainer.assistant.adapter.teamChart.TraineeCourseFeePieChartAdapter;
import com.tortelin.trainer.assistant.databinding.ChartTraineeCourseFeeBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.teamChart.TrainerCourseFeeDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;
import java.util.Date;

public class TraineeCourseFeeChartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ChartTraineeCourseFeeBinding binding;
    private TimePickerView pvTime;
    /**
     * Chooses which text view the picker's live changes write into; it is set when the start row
     * or the end row is tapped.
     */
    boolean isStartTime = true;
    /**
     * Full height of the sort panel, measured once after the first layout and used as the target
     * height when the panel is expanded again.
     */
    int sortTimeViewHeight = 0;
    /**
     * Posts the delayed hiding of the mask; showing the mask clears it so that a pending hide from
     * an earlier close cannot hide the newly shown mask.
     */
    private final Handler maskHandler = new Handler();
    /**
     * Applied range as yyyy-MM-dd strings, sent with every request and compared against the
     * presets in setDatePos.
     */
    String startDate;
    String endDate;
    public SwitchAnimationUtil switchAnimationUtil;

    TrainerCourseFeeDetail trainerCourseFeeDetail;
    TraineeCourseFeeChartDataAdapter mAdapter;
    ScheduleDateAdapter mDateAdapter;
    TraineeCourseFeePieChartAdapter mPieAdapter;
    /**
     * Zero means no trainer was passed in, and initData replaces it with the logged-in trainer's
     * id.
     */
    long trainerId = 0;

    /**
     * Packs the trainer id and range into the extras; aty is cast to BaseActivity, so it must be
     * one. An empty or null startDate makes the screen fall back to the current month.
     */
    public static void getNewInstance(Activity aty, long trainerId, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainerId", trainerId);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        ((BaseActivity) aty).showActivity(aty, TraineeCourseFeeChartActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        switchAnimationUtil = new SwitchAnimationUtil(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainerId = bundle.getLong("trainerId", 0);
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
        }
        // Covers both a missing extra and an explicit 0.
        if (trainerId == 0) {
            trainerId = UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.tvDate.setText(DateUtils.getNowTime("yyyy.MM.dd"));
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.course_fee_chart);
        binding.toolbar.setLeftListener(v -> finish());
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.srfList.setOnRefreshListener(this);
        // Panel height is only known after layout; the listener removes itself so that it measures
        // once, then animates the panel to height 0 so it starts closed.
        binding.rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //移除绑定
                binding.rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortTimeViewHeight = binding.rlSortTime.getHeight();
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, 0);
            }
        });

        // Positions 0, 1 and 2 of the chips map to today, this month and last month in the click
        // handler below. The initial setPos(0) is overwritten further down once the range is
        // known.
        mDateAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData2());
        mDateAdapter.setPos(0);
        binding.rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvDate.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position other than 0 to 2 leaves the dates unchanged but still reloads the
                // data.
                mDateAdapter.setPos(position);
                if (position == 0) {//今天
                    startDate = DateUtils.getNowTime("yyyy-MM-dd");
                    endDate = DateUtils.getNowTime("yyyy-MM-dd");
                } else if (position == 1) {
                    startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
                } else if (position == 2) {
                    startDate = DateUtils.getLastMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getLastMonthLastDay("yyyy-MM-dd");
                }
                binding.tvStartTime.setText(startDate);
                binding.tvEndTime.setText(endDate);
                // A one-day range shows a single dot-separated date; otherwise both ends are
                // joined by a hyphen, which is why the hyphens inside each date are first turned
                // into dots.
                if (startDate.equals(endDate)) {
                    binding.tvDate.setText(startDate.replace("-", "."));
                } else {
                    binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
                }
                getData();
            }
        });

        mAdapter = new TraineeCourseFeeChartDataAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                // A null trainee id is stored as -1, and getTrainPlan later turns that into a null
                // trainee for the next screen.
                traineeInfo.setId(mAdapter.getItem(position).getTraineeId() == null ? -1L : mAdapter.getItem(position).getTraineeId().longValue());
                traineeInfo.setName(mAdapter.getItem(position).getTraineeName());
                traineeInfo.setPhoto(mAdapter.getItem(position).getTraineePhoto());
                traineeInfo.setPhone(mAdapter.getItem(position).getTraineePhone());
                getTrainPlan(traineeInfo, mAdapter.getItem(position).getTrainPlanId());
            }
        });

        mPieAdapter = new TraineeCourseFeePieChartAdapter(null);
        binding.rvChart.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvChart.setAdapter(mPieAdapter);

        // With no range supplied, this month is used and chip 1 is selected; otherwise setDatePos
        // selects the chip that matches the passed range, or none.
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
            binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
            mDateAdapter.setPos(1);
        } else {
            if (startDate.equals(endDate)) {
                binding.tvDate.setText(startDate.replace("-", "."));
            } else {
                binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
            }
            setDatePos();
        }
        // The text views mirror the applied range, so the picker and the confirm check start from
        // it.
        binding.tvStartTime.setText(startDate);
        binding.tvEndTime.setText(endDate);
        binding.rlStartTime.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.vMask.setOnClickListener(this::onViewClicked);
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivArrow.setOnClickListener(this::onViewClicked);

        // initTimePicker reads this.startDate, so it relies on the range being settled above.
        getData();

        initTimePicker();
    }


    @Override
    public void setRootView() {
        binding = ChartTraineeCourseFeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Loads fees for trainerId and the current range. onSuccess parses the response and replaces
     * the list data, the pie data and the count label together. onFinish sets the empty state from
     * whatever the list adapter holds at that point and stops the refresh spinner.
     */
    private void getData() {
        TeamReportRequest.getInstance().getTraineeCourseCourseFee(aty, trainerId, startDate, endDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                setNoDataUI(binding.el, mAdapter.getData());
                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                trainerCourseFeeDetail = JsonUtils.object(t, TrainerCourseFeeDetail.class);
                mAdapter.setNewData(trainerCourseFeeDetail.getTraineeCourseFees());
                mPieAdapter.initData(trainerCourseFeeDetail);
                // The count is the number of entries in the returned list, not a separate total
                // field.
                binding.tvTotalNum.setText("总人数（" + trainerCourseFeeDetail.getTraineeCourseFees().size() + "人）");
            }
        });
    }

    /**
     * The progress dialog is shown before the request and dismissed in onFinish. The request
     * carries the trainee id, which may be the -1 sentinel, and the plan id from the tapped row.
     */
    private void getTrainPlan(ClubTraineeInfo traineeInfo, Long trainPlanId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(aty, traineeInfo.getId(), trainPlanId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                TrainPlan trainPlan = JsonUtils.object(t, TrainPlan.class);
                // The -1 sentinel becomes a null trainee, so the course list opens with the plan
                // alone.
                TrainPlanCourseListActivity.getNewInstance(aty, traineeInfo.getId().longValue() == -1L ? null : traineeInfo, trainPlan);
            }
        });
    }

    /**
     * Builds a day-precision picker embedded in flContainer. The final-selection listener is empty
     * because values are taken from the text views on confirm, and each scroll writes straight
     * into the start or end text view. The local startDate shadows the field, which is why
     * this.startDate is used afterwards.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The lower bound is today minus 365 days, and the upper bound is today, so future dates
        // cannot be picked.
        Calendar startDate = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -365, "yyyy-MM-dd"));
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
                        if (isStartTime) {
                            binding.tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        } else {
                            binding.tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xffd4d4d4)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(binding.flContainer)
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)
                .build();
        // Back presses and outside taps do not dismiss the picker, so it stays embedded inside the
        // panel.
        pvTime.setKeyBackCancelable(false);
        // The picker opens on the applied start date, because the start row is the one that is
        // active at first.
        pvTime.setDate(DateUtils.str2Calendar(this.startDate, "yyyy-MM-dd"));
        pvTime.show(binding.tvStartTime, false);
    }

    /**
     * Showing cancels any pending hide, makes the mask visible, fades it in and rotates the arrow
     * from 0 to 180. Hiding fades the mask out, rotates the arrow back, and sets it to GONE only
     * after 200 ms so the fade-out can be seen.
     */
    private void isShowMask(boolean isShow) {
        if (isShow) {
            maskHandler.removeCallbacksAndMessages(null);
            binding.vMask.setVisibility(View.VISIBLE);
            switchAnimationUtil.runAlphaAnimation(binding.vMask, 0);
            switchAnimationUtil.runRotateAnimation2(binding.ivArrow, 100, 0, 180);
        } else {
            switchAnimationUtil.runAlphaOutAnimation(binding.vMask, 0);
            switchAnimationUtil.runRotateAnimation2(binding.ivArrow, 100, 180, 0);
            maskHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.vMask.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * Recomputes the same preset bounds as the chip handler, so a range passed in or confirmed
     * that equals a preset highlights that chip; -1 highlights none.
     */
    private void setDatePos() {
        if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
            mDateAdapter.setPos(0);
        } else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd"))
                && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
            mDateAdapter.setPos(1);
        } else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"))
                && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))) {
            mDateAdapter.setPos(2);
        } else {
            mDateAdapter.setPos(-1);
        }
    }

    /**
     * The start row resets both translations to zero. The end row moves the picker container down
     * 60dp and lifts the end row by the container height plus 2dp, so the end row sits above the
     * picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                isStartTime = true;
                // The picker is reset to the applied date, not to the pending text, each time a
                // row is chosen.
                pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(endDate, "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", DensityUtils.dip2px(aty, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", -(binding.flContainer.getHeight() + DensityUtils.dip2px(aty, 2))).setDuration(200).start();
                break;
            case R.id.tv_confirm:
                // Timestamps are compared so that a start after the end is rejected with a toast
                // and nothing is applied. Equal dates pass, which gives a one-day range.
                long time1 = DateUtils.str2Timestamp(binding.tvStartTime.getText().toString(), "yyyy-MM-dd");
                long time2 = DateUtils.str2Timestamp(binding.tvEndTime.getText().toString(), "yyyy-MM-dd");
                if (time1 > time2) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                    return;
                }
                startDate = binding.tvStartTime.getText().toString();
                endDate = binding.tvEndTime.getText().toString();
                // This path always uses the two-part label, even when both dates are the same,
                // unlike the preset and launch paths.
                binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                isShowMask(false);
                // The chip highlight follows the confirmed range, or is cleared if the range
                // matches no preset.
                setDatePos();
                getData();
                break;
            // Closes the panel without applying anything; the text views keep their pending
            // values, so a later confirm still uses them.
            case R.id.v_mask:
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                isShowMask(false);
                break;
            case R.id.tv_date:
            case R.id.iv_arrow:
                // A height above 0 means the panel is open, since it was collapsed to 0 after the
                // first layout; the tap toggles it.
                if (binding.rlSortTime.getHeight() > 0) {
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                    isShowMask(false);
                } else {
                    // Expands to the height measured in the layout listener; while that is still 0
                    // the panel cannot open.
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, sortTimeViewHeight);
                    isShowMask(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads with the current applied range; getData's onFinish stops the spinner.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
