/*
 * Shows per-trainer course fee figures for a date range as a list and a two-column pie chart grid,
 * and lets the user change that range with quick tabs or with a start/end date picker inside a
 * collapsible panel. The range starts from the intent extras, or the current month if either is
 * missing. Every change to the applied range ends in getData, which requests the figures, fills
 * both adapters and stops the refresh spinner. The panel's open state is read from its current
 * height, and its full height is recorded once at first layout. A dimming mask and a rotating
 * arrow follow the panel as it opens and closes.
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
import com.tortelin.trainer.assistant.adapter.teamChart.CourseFeeChartDataAdapter;
import com.tortelin.trainer.assistant.adapter.teamChart.CourseFeePieChartAdapter;
import com.tortelin.trainer.assistant.databinding.ChartCourseFeeBinding;
import com.tortelin.trainer.assistant.domain.teamChart.TrainerCourseFee;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//课时费图表
public class CourseFeeChartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ChartCourseFeeBinding binding;
    private TimePickerView pvTime;
    /**
     * Decides which text view the picker's live changes write to. It is set by taps on the start
     * or end row and starts on the start field.
     */
    boolean isStartTime = true;
    /**
     * Full height of the sort panel, recorded once before the panel is collapsed. It is the target
     * height when reopening, because while closed the panel measures 0.
     */
    int sortTimeViewHeight = 0;
    /**
     * Holds the delayed hide of the mask. Showing the mask clears any pending hide, so a quick
     * close-then-open does not leave the mask hidden.
     */
    private final Handler maskHandler = new Handler();
    /**
     * Applied range as "yyyy-MM-dd" strings, used by requests and by the trainee drill-down. The
     * picker writes only to the text views, and these fields change only on confirm or a tab tap.
     */
    String startDate;
    String endDate;
    public SwitchAnimationUtil switchAnimationUtil;
    ScheduleDateAdapter mDateAdapter;
    /**
     * Last list parsed from a response. onFinish checks it for the empty state, so a request that
     * does not succeed leaves the previous list in place.
     */
    List<TrainerCourseFee> datas = new ArrayList<>();
    CourseFeeChartDataAdapter mAdapter;

    CourseFeePieChartAdapter mPieAdapter;

    @Override
    public void initData() {
        super.initData();
        pageTitle = "课时费统计";
        // Created here because the layout listener and click handlers set up in initWidget depend
        // on it.
        switchAnimationUtil = new SwitchAnimationUtil(aty);
        // Without extras both dates stay null, and initWidget replaces them with the current
        // month.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            startDate = extras.getString("startDate");
            endDate = extras.getString("endDate");
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.course_fee_chart);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.srfList.setOnRefreshListener(this);

        // One-shot listener that removes itself first so later layouts don't re-run it. It
        // measures the panel's natural height and then collapses it to 0, so the screen opens with
        // the panel hidden.
        binding.rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortTimeViewHeight = binding.rlSortTime.getHeight();
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, 0);
            }
        });

        // Tab 0 is today, 1 the current month and 2 last month, and tab 1 is highlighted to match
        // the default range.
        mDateAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData2());
        mDateAdapter.setPos(1);
        binding.rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvDate.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDateAdapter.setPos(position);
                // Any other position leaves the dates as they were but still reloads.
                if (position == 0) {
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

                // A single-day range shows one dotted date instead of the same date twice. The
                // initial label and the confirm label always use the two-date form.
                if (startDate.equals(endDate)) {
                    binding.tvDate.setText(startDate.replace("-", "."));
                } else {
                    binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
                }

                getData();
            }
        });

        mAdapter = new CourseFeeChartDataAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the breakdown for the tapped trainer with the applied range, not any
                // unconfirmed picker values.
                TraineeCourseFeeChartActivity.getNewInstance(aty, mAdapter.getItem(position).getTrainerId(), startDate, endDate);
            }
        });
        mPieAdapter = new CourseFeePieChartAdapter(null);
        binding.rvChart.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvChart.setAdapter(mPieAdapter);

        // With either date missing, the current month is used, which matches tab 1 preselected
        // above. Dates passed in are shown as given, even when they match no tab.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
        }

        binding.tvStartTime.setText(startDate);
        binding.tvEndTime.setText(endDate);
        binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
        getData();

        binding.rlStartTime.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.vMask.setOnClickListener(this::onViewClicked);
        binding.ivArrow.setOnClickListener(this::onViewClicked);
        binding.tvDate.setOnClickListener(this::onViewClicked);

        initTimePicker();
    }


    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {

        // Asynchronous call. onSuccess parses the JSON array into TrainerCourseFee items and
        // pushes it to both adapters, while onFinish updates the empty view and ends the
        // pull-to-refresh spinner.
        TeamReportRequest.getInstance().getCourseCourseFee(aty, startDate, endDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                setNoDataUI(binding.el, datas);
                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<TrainerCourseFee>>() {
                }.getType());
                mAdapter.setNewData(datas);
                mPieAdapter.setCourseFees(datas);
                // Header shows the row count, so 5 entries give "总人数（5人）".
                binding.tvTotalNum.setText("总人数（" + datas.size() + "人）");
            }
        });
    }

    /**
     * Launch helper whose keys match those read in initData. The caller must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        ((BaseActivity) aty).showActivity(aty, CourseFeeChartActivity.class, bundle);
    }

    /**
     * 时间选择自定义框
     */
    private void initTimePicker() {
        //系统时间
        Calendar selectedDate = Calendar.getInstance();
        //设置时间范围
        Calendar rangDate = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -365, "yyyy-MM-dd"));
        // Selectable days run from 365 days before today up to today, with today as the starting
        // value. Results come from onTimeSelectChanged writing the text views on every scroll,
        // which confirm then reads, not from this empty select callback.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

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
                .setRangDate(rangDate, selectedDate)
                .setDecorView(binding.flContainer)
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)
                .build();
        // Back key and outside taps cannot dismiss it, so the picker stays embedded in flContainer
        // inside the panel.
        pvTime.setKeyBackCancelable(false);

        // Shown at once, positioned on the applied start date, so the panel already holds the
        // picker when it is first expanded.
        pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
        pvTime.show(binding.tvStartTime, false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                // Loads the applied start date into the picker and slides the picker and end row
                // back to their resting offsets.
                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                // Loads the applied end date into the picker, moves the picker down 60dp and lifts
                // the end row above it by the picker's height plus 2dp.
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(endDate, "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", DensityUtils.dip2px(aty, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", -(binding.flContainer.getHeight() + DensityUtils.dip2px(aty, 2))).setDuration(200).start();
                break;
            case R.id.tv_confirm:
                // Compares the text views, which hold unconfirmed picker values. A start after the
                // end shows a toast and applies nothing, while equal days are accepted.
                if (DateUtils.str2Timestamp(binding.tvStartTime.getText().toString(), "yyyy-MM-dd") > DateUtils.str2Timestamp(binding.tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                } else {
                    startDate = binding.tvStartTime.getText().toString();
                    endDate = binding.tvEndTime.getText().toString();
                    binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                    isShowMask(false);
                    // Re-syncs the tab highlight. A range equal to a tab's range selects it, and
                    // any other range gets -1 so no tab is highlighted.
                    if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd")) && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                        mDateAdapter.setPos(0);
                    } else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
                        mDateAdapter.setPos(1);
                    } else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))) {
                        mDateAdapter.setPos(2);
                    } else {
                        mDateAdapter.setPos(-1);
                    }
                    getData();
                }
                break;
            case R.id.tv_date:
            case R.id.iv_arrow:
                // A non-zero height means the panel is open, so it collapses. Otherwise it expands
                // to the height recorded at first layout.
                if (binding.rlSortTime.getHeight() > 0) {
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                    isShowMask(false);
                } else {
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, sortTimeViewHeight);
                    isShowMask(true);
                }
                break;

            case R.id.v_mask:
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                isShowMask(false);
                break;
        }
    }

    /**
     * Showing makes the mask visible, fades it in and turns the arrow from 0 to 180 degrees.
     * Hiding fades it out, turns the arrow back and sets it GONE 200 ms later instead of at once.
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

    @Override
    public void setRootView() {
        // Inflates the view binding. Every method here that touches views relies on this having
        // run first.
        binding = ChartCourseFeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
