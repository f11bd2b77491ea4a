/*
 * Shows a trainee's attendance statistics over a chosen date range as four summary counts, a
 * stacked bar chart with one bar per week, and a weekly list. onCreateView binds the views and
 * then runs initData, which reads the trainee from the host activity's intent, sets the default
 * range, builds the chart and date picker, and makes the first request through getData. Each
 * successful response is stored in trainingAttendance, which both setChartData and the x-axis
 * label formatter read. A collapsible panel with a start row, an end row and one shared embedded
 * picker edits the range, and only the confirm button commits it to startDate and endDate before
 * reloading. A ScheduleListRefreshEvent or a toggle of the only-mine switch also reloads.
 */
package com.tortelin.trainer.assistant.ui.trainee.reservation;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.reservation.TrainingAttendanceAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.ReservationAttendanceStatisticsBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.reservation.TrainingAttendance;
import com.tortelin.trainer.assistant.domain.reservation.WeekCourseReserve;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseReservationRequest;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//出勤统计
public class AttendanceStatisticsFragment extends BaseFragment {

    TextView tvDate;
    BarChart mChart;
    View vOnlyMineLine;
    SwitchButton sbOnlyMine;
    RecyclerView mRecyclerView;
    ImageView ivArrow;
    TextView tvStartTime;
    FrameLayout flContainer;
    TextView tvEndTime;
    View vMask;
    RelativeLayout rlSortTime;
    RelativeLayout rlEndTime;
    EmptyLayout el;
    TextView tvPendingHandle;
    TextView tvPending;
    TextView tvUnfinished;
    TextView tvFinished;


    /**
     * Bar segment colors in stack order. The first color fills each entry's first value (the
     * finished count), and the rest follow for unfinished, pending and pending-handle, matching
     * the order built in setChartData.
     */
    int[] colors;
    /**
     * Read when the panel expands, and stays 0 until the first layout pass has recorded it.
     */
    int sortTimeViewHeight = 0;//排序时间布局展开需要的实际高度

    public static AttendanceStatisticsFragment getNewInstance() {
        return new AttendanceStatisticsFragment();
    }

    public SwitchAnimationUtil switchAnimationUtil;
    /**
     * Trainee whose attendance is requested, read from the activity extras under
     * "clubTraineeInfo". getData needs it to be set because it calls getId on it.
     */
    ClubTraineeInfo clubTraineeInfo;
    /**
     * The committed range, as yyyy-MM-dd strings sent with each request. The picker edits only the
     * row text views until confirm copies them here.
     */
    String startDate, endDate;

    @SuppressLint("SetTextI18n")
    private void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // Reads the host activity's intent rather than fragment arguments, so the trainee comes
        // from the activity that was opened, as ReservationIndexActivity.getNewInstance puts it
        // there.
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        colors = new int[]{
                getResources().getColor(R.color.colorYellow), getResources().getColor(R.color.colorBlue),
                getResources().getColor(R.color.colorGreen), getResources().getColor(R.color.colorFont2)
        };
        vOnlyMineLine.setVisibility(View.GONE);
        initChart();
        switchAnimationUtil = new SwitchAnimationUtil(_mActivity);
        //布局完成后记录排序时间布局的高度，并将其收起
        rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes this run once, so later layout passes
                        // during the expand and collapse animations do not overwrite the recorded
                        // full height.
                        rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        sortTimeViewHeight = rlSortTime.getHeight();
                        switchAnimationUtil.startExpandAnimator(rlSortTime, 0, 0);
                    }
                }
        );
        //仅显示我的排课
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineTrainingAttendance());
        // Registered after the stored state is restored, so restoring it does not fire a save and
        // a second request. Each later toggle saves the choice and reloads.
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setOnlyMineTrainingAttendance(isChecked);
                getData();
            }
        });
        // The default range runs from the first day of the current week to today, both as
        // yyyy-MM-dd. tvDate shows the same pair reformatted into the yyyy年MM月dd日 style.
        startDate = DateUtils.getWeekFirstDay("yyyy-MM-dd");
        endDate = DateUtils.getNowTime("yyyy-MM-dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        tvDate.setText(DateUtils.str2Str(startDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "-" + DateUtils.str2Str(endDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
        //时间控件
        initTimePicker();
        // The adapter starts empty and must exist before getData runs, because getData clears and
        // refills it.
        mAdapter = new TrainingAttendanceAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // All six clickable views route to onViewClicked, which dispatches on the view id.
        binding.rlStartTime.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.vMask.setOnClickListener(this::onViewClicked);
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivArrow.setOnClickListener(this::onViewClicked);

        getData();
    }

    TrainingAttendanceAdapter mAdapter;

    /**
     * 获取数据
     */
    private void getData() {
        // Clears the old list and shows the loading state. If onSuccess does not refill the
        // adapter, the list stays empty instead of showing the previous range.
        mAdapter.setNewData(null);
        el.setErrorType(EmptyLayout.NETWORK_LOADING);

        // The range sent is the committed startDate and endDate, not the text shown in the picker
        // rows.
        CourseReservationRequest.getInstance().getTrainingAttendance(_mActivity, clubTraineeInfo.getId(), startDate, endDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Chooses the empty or no-data state from whatever the adapter holds at this
                // point.
                setNoDataUI(el, mAdapter.getData());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                if (tvUnfinished == null) {
                    //视图未初始化时不处理
                    return;
                }
                // Replaces the shared response that setChartData and the x-axis formatter both
                // read, so it must be assigned before setChartData runs.
                trainingAttendance = JsonUtils.object(t, TrainingAttendance.class);
                tvUnfinished.setText("未完成 " + trainingAttendance.getUnFinishedCount());
                tvPending.setText("待完成 " + trainingAttendance.getPendingCount());
                tvFinished.setText("已完成 " + trainingAttendance.getFinishedCount());
                tvPendingHandle.setText("待处理 " + trainingAttendance.getPendingHandleCount());
                setChartData();
                mAdapter.setNewData(trainingAttendance.getWeekCourseReserves());
            }
        });
    }

    TrainingAttendance trainingAttendance;

    /**
     * 初始化图表
     */
    private void initChart() {

        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(_mActivity.getResources().getColor(R.color.colorWhite60));

        mChart.getDescription().setEnabled(false);

        mChart.setMaxVisibleValueCount(10);

        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);

        // Only horizontal movement remains. General scaling is off but X scaling is turned back
        // on, and pinch and double-tap zoom are off.
        mChart.setDragEnabled(true);

        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Example: the value 3.0 becomes "3节". Granularity 1 below keeps the ticks on
                // whole numbers, so fractions never show.
                return (int) value + "节";
            }
        });
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularity(1f);
        leftAxis.setTextColor(getResources().getColor(R.color.colorWhite60));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorTransparent));

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xLabels = mChart.getXAxis();
        xLabels.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // The axis value is the entry index, so value 2 labels the third week. The
                    // label is its start and end dates converted from yyyyMMdd to MM.dd and joined
                    // with a dash.
                    List<WeekCourseReserve> weekCourseReserveList = trainingAttendance.getWeekCourseReserves();
                    String startDate=DateUtils.str2Str(weekCourseReserveList.get((int) value).getStartDate() + "","yyyyMMdd", "MM.dd");
                    String endDate=DateUtils.str2Str(trainingAttendance.getWeekCourseReserves().get((int) value).getEndDate() + "","yyyyMMdd", "MM.dd");
                    return startDate+"-"+endDate;
                } catch (Exception e) {
                    return "";
                }
            }
        });
        xLabels.setLabelRotationAngle(-35f);
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);
        xLabels.setTextColor(getResources().getColor(R.color.colorWhite40));
        xLabels.setAxisLineColor(getResources().getColor(R.color.colorWhite40));
        xLabels.setLabelCount(10, false);
        xLabels.setGranularity(1f);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * 排序时间选择器
     */
    private TimePickerView pvTime;
    /**
     * Selects which row the shared picker writes to: true for the start row, false for the end
     * row.
     */
    boolean isStartTime = true;

    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // Lower bound of the selectable range, 365 days before today. Today is the upper bound
        // passed to setRangDate below.
        Calendar endDate = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -365, "yyyy-MM-dd"));

        // Nothing happens on final selection. Dates are taken live through the change listener
        // below, and confirm reads the row text views.
        pvTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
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
                        // Every scroll writes the current date into the row chosen by isStartTime,
                        // so the rows always show the picker's value until confirm commits them.
                        if (isStartTime)
                            tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        else
                            tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xffd4d4d4)//分割线颜色
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(endDate, selectedDate)
                .setDecorView(flContainer)//显示在指定布局上面
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        //禁止返回键取消弹窗
        pvTime.setKeyBackCancelable(false);

        //初始化时间
        pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
        // Shows the picker inside flContainer, starting on the start row's date. Neither the back
        // key nor outside taps can dismiss it.
        pvTime.show(tvStartTime, false);

    }

    /**
     * 遮罩展示隐藏
     */
    private void isShowMask(boolean isShow) {
        if (isShow) {
            vMask.setVisibility(View.VISIBLE);
            switchAnimationUtil.runAlphaAnimation(vMask, 0);
            ivArrow.setImageResource(R.mipmap.ic_arrow_white_6);
        } else {
            ivArrow.setImageResource(R.mipmap.ic_arrow_white_3);
            switchAnimationUtil.runAlphaOutAnimation(vMask, 0);
            // Sets the mask to GONE only after 200 ms, so the fade-out can play. Hiding it at once
            // would cut the animation off.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vMask.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * 设置图表的数据
     */
    private void setChartData() {
        // Builds one stacked entry per week. The x value is the list index, and the stack holds
        // the finished, unfinished, pending and pending-handle counts in that order.
        ArrayList<BarEntry> values = new ArrayList<>();

        if (trainingAttendance != null) {
            for (int i = 0; i < trainingAttendance.getWeekCourseReserves().size(); i++) {
                float valArr[] = new float[]{
                        trainingAttendance.getWeekCourseReserves().get(i).getFinishedCount(),
                        trainingAttendance.getWeekCourseReserves().get(i).getUnFinishedCount(),
                        trainingAttendance.getWeekCourseReserves().get(i).getPendingCount(),
                        trainingAttendance.getWeekCourseReserves().get(i).getPendingHandleCount()
                };
                values.add(new BarEntry(i, valArr));
            }
        }

        // Pads the x axis so that fewer than 10 weeks still spread over 10 slots. For example, 4
        // weeks gives a maximum of 10 with empty labels on the spare slots, while 12 weeks gives a
        // maximum of 13 and forces exactly 10 labels.
        if (values.size() < 10) {
            mChart.getXAxis().setAxisMaximum(10);
            mChart.getXAxis().setLabelCount(10, false);
        } else {
            mChart.getXAxis().setLabelCount(10, true);
            mChart.getXAxis().setAxisMaximum(values.size() + 1);
        }
        BarDataSet set1;

        // When the chart already has a data set, only its values are replaced, so the colors and
        // styling set on the first call are kept. The first call builds the set.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.setVisibleXRangeMaximum(10);
            mChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextColor(Color.WHITE);
            // Bars are 0.1 of an x unit wide, and the numbers on the bars are hidden.
            data.setBarWidth(0.1f);
            data.setHighlightEnabled(false);
            data.setDrawValues(false);
            mChart.setData(data);
            // Both branches cap the visible range at 10 x units, so with more weeks the chart
            // scrolls horizontally.
            mChart.setVisibleXRangeMaximum(10);
        }
        mChart.setFitBars(true);
        mChart.invalidate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All view fields are copied from the binding before initData runs, because initData uses
        // them at once.
        binding = ReservationAttendanceStatisticsBinding.inflate(inflater, container, false);
        vOnlyMineLine = binding.getRoot().findViewById(R.id.v_only_mine_line);
        tvDate = binding.tvDate;
        mChart = binding.chart;
        sbOnlyMine = binding.getRoot().findViewById(R.id.sb_only_mine);
        mRecyclerView = binding.rv;
        ivArrow = binding.ivArrow;
        tvStartTime = binding.tvStartTime;
        flContainer = binding.flContainer;
        tvEndTime = binding.tvEndTime;
        vMask = binding.vMask;
        rlSortTime = binding.rlSortTime;
        rlEndTime = binding.rlEndTime;
        el = binding.el;
        tvPendingHandle = binding.tvPendingHandle;
        tvPending = binding.tvPending;
        tvUnfinished = binding.tvUnfinished;
        tvFinished = binding.tvFinished;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData. Each onCreateView registers again, so register
        // and unregister stay balanced when the view is recreated.
        EventBus.getDefault().unregister(this);

        binding = null;
    }

    /**
     * Reloads the committed range when a schedule refresh is posted.
     */
    @Subscribe
    public void onEvent(ScheduleListRefreshEvent event) {
        getData();
    }

    private ReservationAttendanceStatisticsBinding binding;

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_date:
            case R.id.iv_arrow:
                // The current height tells the panel's state. Any positive height counts as open
                // and collapses to 0; otherwise the panel expands to the height recorded after the
                // first layout.
                if (rlSortTime.getHeight() > 0) {
                    switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);
                    isShowMask(false);
                } else {
                    switchAnimationUtil.startExpandAnimator(rlSortTime, 0, sortTimeViewHeight);
                    isShowMask(true);
                }
                break;
            case R.id.rl_start_time:
                isStartTime = true;
                // Points the shared picker at the start row's date. Both translations return to 0,
                // which is the layout position.
                pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                //调整时间控件与截止时间布局的位置
                ObjectAnimator.ofFloat(flContainer, "TranslationY", -DensityUtils.dip2px(_mActivity, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", DensityUtils.dip2px(_mActivity, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(tvEndTime.getText().toString(), "yyyy-MM-dd"));
                //调整时间控件与截止时间布局的位置
                ObjectAnimator.ofFloat(flContainer, "TranslationY", DensityUtils.dip2px(_mActivity, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", -(flContainer.getHeight() + DensityUtils.dip2px(_mActivity, 2))).setDuration(200).start();
                break;
            case R.id.tv_confirm:
                // Equal dates pass. Only a start later than the end is rejected, and the committed
                // range then stays unchanged.
                if (DateUtils.str2Timestamp(tvStartTime.getText().toString(), "yyyy-MM-dd") > DateUtils.str2Timestamp(tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                } else {
                    // Commits the row texts as the new range, then collapses the panel and
                    // refetches.
                    startDate = tvStartTime.getText().toString();
                    endDate = tvEndTime.getText().toString();
                    tvDate.setText(DateUtils.str2Str(startDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "-" + DateUtils.str2Str(endDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
                    switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);
                    isShowMask(false);
                    getData();
                }


                break;
            case R.id.v_mask:
                // Closes the panel without committing. The committed range stays as it was, while
                // the row texts keep any unconfirmed edits.
                switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);
                isShowMask(false);
                break;
        }
    }
}
