/*
 * Shows alarm statistics for a chosen date range, either as a per-job list or as a per-trainer
 * list, with a five-slice pie chart and a matching legend list. Picking a preset range, confirming
 * a custom range in the collapsible time panel, switching tabs or changing the job-type filter
 * each calls getDataForJob or getDataForTrainer. These methods share the startDate/endDate
 * strings, the five category counters and total. Each successful response overwrites those
 * counters, then initPieDescData and setPieData redraw the legend and chart from them. All view
 * clicks are routed by id through handleClick.
 */
package com.tortelin.trainer.assistant.ui.unusualData;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleDateAdapter;
import com.tortelin.trainer.assistant.adapter.unusual.UnusualDataForJobAdapter;
import com.tortelin.trainer.assistant.adapter.unusual.UnusualDataForTrainerAdapter;
import com.tortelin.trainer.assistant.adapter.unusual.UnusualPieDescAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.UnusualDataIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.unusual.UnusualDataForJob;
import com.tortelin.trainer.assistant.domain.unusual.UnusualDataForTrainer;
import com.tortelin.trainer.assistant.domain.unusual.UnusualPieDesc;
import com.tortelin.trainer.assistant.enums.BizMonitorType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BizMonitorRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.patrol.PatrolTrainerHistoryActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.course.TrainProgrammeCourseActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UnusualDataIndexActivity extends BaseActivity {

    private UnusualDataIndexBinding binding;
    /**
     * Preset range list: position 0 is today, 1 is this month, 2 is last month, and -1 is used
     * when a confirmed custom range matches none of them.
     */
    ScheduleDateAdapter mDateAdapter;
    public SwitchAnimationUtil switchAnimationUtil;
    /**
     * Besides choosing which fetch a range change triggers, the tab switch in handleClick uses
     * this to decide which adapter rv shows.
     */
    int dataSelectPos = 0; //0为按工作类型1为按教练

    UnusualPieDescAdapter mPieDescAdapter;
    /**
     * Rebuilt in place by initPieDescData; the same list instance is handed to mPieDescAdapter, so
     * it must be cleared rather than replaced.
     */
    List<UnusualPieDesc> pieDescList = new ArrayList<>();
    /**
     * These five counters and total are overwritten by whichever fetch succeeded last, job or
     * trainer. total comes from the server's alarm total, not from summing the five counters.
     */
    int bodyCheck;
    int trainProgram;
    int trialCourse;
    int trainCourse;
    int patrol;
    int total;

    UnusualDataForJobAdapter mUnusualDataForJobAdapter;
    UnusualDataForTrainerAdapter  mUnusualDataForTrainerAdapter;

    /**
     * Order matters: bizType is the chosen label's index plus one, so the labels must stay in the
     * order the server numbers job types.
     */
    List<String> sortDatas = new ArrayList<>();
    /**
     * Label picked in the filter screen; empty or null means no filter, in which case bizType is
     * null. Only getDataForJob sends bizType.
     */
    String bizTypeStr;
    Integer bizType;

    UnusualDataForJob unusualDataForJob;
    UnusualDataForTrainer unusualDataForTrainer;

    /**
     * Both dates use "yyyy-MM-dd" for requests and the date picker; for display the dashes are
     * replaced with dots.
     */
    String startDate;
    String endDate;

    /**
     * Full height of the time panel, measured once before it is collapsed to zero; used as the
     * target when expanding it again.
     */
    int sortTimeViewHeight = 0;

    private TimePickerView pvTime;
    /**
     * Tells the picker's change listener whether to write into the start or the end text view.
     */
    boolean isStartTime = true;

    @Override
    public void setRootView() {
        binding = UnusualDataIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        switchAnimationUtil = new SwitchAnimationUtil();
        // Start and end both begin as today, matching preset position 0 selected below.
        binding.tvTime.setText(DateUtils.getNowTime("yyyy.MM.dd"));
        startDate = DateUtils.getNowTime("yyyy-MM-dd");
        endDate = startDate;
        binding.tvStartTime.setText(startDate);
        binding.tvEndTime.setText(endDate);

        mDateAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData2());
        mDateAdapter.setPos(0);
        binding.rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvDate.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDateAdapter.setPos(position);
                // Positions other than 0 to 2 leave the previous dates untouched, but the label
                // and data are still refreshed.
                if(position==0){
                    startDate = DateUtils.getNowTime("yyyy-MM-dd");
                    endDate = DateUtils.getNowTime("yyyy-MM-dd");
                }else if(position==1){
                    startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
                }else if(position==2){
                    startDate = DateUtils.getLastMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getLastMonthLastDay("yyyy-MM-dd");
                }

                // A single-day range is shown as one dotted date; otherwise as
                // "yyyy.MM.dd-yyyy.MM.dd".
                if(startDate.equals(endDate)){
                    binding.tvTime.setText(startDate.replace("-", "."));
                }else{
                    binding.tvTime.setText(startDate.replace("-", ".")+"-"+endDate.replace("-", "."));
                }

                // Refetches only the tab that is currently showing.
                if(dataSelectPos==0) {
                    getDataForJob();
                }else{
                    getDataForTrainer();
                }

            }
        });

        // Counters are still zero here, so the legend starts with five zero entries.
        initPieDescData();
        mPieDescAdapter = new UnusualPieDescAdapter(pieDescList);
        binding.rvPie.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvPie.setAdapter(mPieDescAdapter);

        // Created with no data; it is only attached to rv when the trainer tab is chosen in
        // handleClick.
        mUnusualDataForTrainerAdapter = new UnusualDataForTrainerAdapter(null);

        // The five labels match the legend order in initPieDescData and the slice order in
        // setPieData.
        sortDatas.add("身体测试");
        sortDatas.add("训练方案");
        sortDatas.add("体验课");
        sortDatas.add("训练课");
        sortDatas.add("巡场服务");

        initPieChart();

        getDataForJob();

    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("工作异常");
        binding.toolbar.setLeftListener((v) -> {
            finish();
        });

        // pageTitle is inherited; it is read back from the toolbar after the title is set.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        binding.toolbar.setMenu(R.menu.setting_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                showActivity(aty, UnusualDataSettingActivity.class);

                return false;
            }
        });

        // Measures the panel's natural height once, then collapses it. Removing the listener first
        // keeps later layouts from collapsing it again or overwriting the stored height.
        binding.rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                sortTimeViewHeight = binding.rlSortTime.getHeight();
                // Animating from 0 to 0 leaves the panel at zero height, hidden until tv_time
                // expands it to sortTimeViewHeight.
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0,0);

            }
        });

        initTimePicker();

        mUnusualDataForJobAdapter = new UnusualDataForJobAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mUnusualDataForJobAdapter);
        // Builds a trainee from the tapped row and opens the screen for that row's bizType. Body
        // check and training program open directly. Trial and training courses first fetch the
        // course detail. Patrol opens the patrol history by bizId. Any other bizType does nothing.
        mUnusualDataForJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                traineeInfo.setId(mUnusualDataForJobAdapter.getItem(position).getTraineeId());
                traineeInfo.setName(mUnusualDataForJobAdapter.getItem(position).getTraineeName());
                traineeInfo.setPhoto(mUnusualDataForJobAdapter.getItem(position).getTraineePhoto());
                traineeInfo.setSex(mUnusualDataForJobAdapter.getItem(position).getTraineeSex());
                if(mUnusualDataForJobAdapter.getItem(position).getBizType()== BizMonitorType.BODY_CHECK.value()){
                    BodyCheckIndexActivity.getNewInstance(aty, traineeInfo, mUnusualDataForJobAdapter.getItem(position).getBizId().longValue(), null);
                }else if(mUnusualDataForJobAdapter.getItem(position).getBizType()== BizMonitorType.TRAIN_PROGRAM.value()){
                    TrainProgrammeCourseActivity.getNewInstance(aty, mUnusualDataForJobAdapter.getItem(position).getBizId(),traineeInfo);
                }else if(mUnusualDataForJobAdapter.getItem(position).getBizType()== BizMonitorType.TRIAL_COURSE.value()
                ||  mUnusualDataForJobAdapter.getItem(position).getBizType()== BizMonitorType.TRAIN_COURSE.value()){
                    // Courses need a network round trip first; getCourseDetail opens the detail
                    // screen once the response arrives.
                    getCourseDetail(mUnusualDataForJobAdapter.getItem(position).getBizId(),traineeInfo);
                }else if(mUnusualDataForJobAdapter.getItem(position).getBizType()== BizMonitorType.PATROL.value()){
                    PatrolTrainerHistoryActivity.getNewInstance(aty,null,null,mUnusualDataForJobAdapter.getItem(position).getBizId());
                }
            }
        });

        mUnusualDataForTrainerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the currently shown range so the next screen lists the same period.
                UnusualDataTraineeActivity.getNewInstance(aty, mUnusualDataForTrainerAdapter.getItem(position).getTrainerId(),
                        mUnusualDataForTrainerAdapter.getItem(position).getTrainerName(),startDate,endDate);
            }
        });

        // Every clickable view below forwards only its id, so all click behaviour lives in
        // handleClick.
        binding.tvJobSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.tvTrainerSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });

        binding.ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });

        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.vMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.rlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });

    }

    /**
     * Configures a ring chart with no description, no legend and no tap highlighting. It draws raw
     * values rather than percentages, with a transparent hole of radius 55 and a start angle of
     * 90. The legend is drawn by rvPie instead.
     */
    private void initPieChart() {

        // An empty no-data text keeps the chart blank before the first response; after that
        // setPieData always supplies entries.
        binding.pieChart.setNoDataText("");
        binding.pieChart.setUsePercentValues(false);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(5, 10, 5, 5);
        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.TRANSPARENT);//内部透明色
        binding.pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        binding.pieChart.setTransparentCircleAlpha(110);
        binding.pieChart.setHoleRadius(55f);
        binding.pieChart.setTransparentCircleRadius(20f);
        binding.pieChart.setDrawCenterText(false);
        binding.pieChart.setRotationAngle(90f);
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
    }

    /**
     * Rebuilds the five legend rows from the current counters. Colours and order must stay the
     * same as the slices added in setPieData, or legend and chart will disagree.
     */
    private void initPieDescData() {
        pieDescList.clear();
        pieDescList.add(new UnusualPieDesc(R.color.colorYellow,"身体测试", bodyCheck));
        pieDescList.add(new UnusualPieDesc(R.color.colorGreen,"训练方案", trainProgram));
        pieDescList.add(new UnusualPieDesc(R.color.colorBlue8,"体验课", trialCourse));
        pieDescList.add(new UnusualPieDesc(R.color.colorBlue,"训练课", trainCourse));
        pieDescList.add(new UnusualPieDesc(R.color.colorFont21,"巡场服务", patrol));
    }


    /**
     * Adds the five counters as slices in fixed order with fixed colours. Example: counts
     * 3,0,2,0,1 with total 6 give five entries, where zero-value slices take no angle. With total
     * 0, a sixth entry of value 1 in a grey colour fills the whole ring.
     */
    private void setPieData() {

        binding.tvTotal.setText(""+total);

        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        yVals1.add(new PieEntry(bodyCheck));
        colors.add(getResources().getColor(R.color.colorYellow));
        yVals1.add(new PieEntry(trainProgram));
        colors.add(getResources().getColor(R.color.colorGreen));
        yVals1.add(new PieEntry(trialCourse));
        colors.add(getResources().getColor(R.color.colorBlue8));
        yVals1.add(new PieEntry(trainCourse));
        colors.add(getResources().getColor(R.color.colorBlue));
        yVals1.add(new PieEntry(patrol));
        colors.add(getResources().getColor(R.color.colorFont21));

        // placeholder slice so the chart is still drawn when there is no data
        if(total==0){
            yVals1.add(new PieEntry(1));
            colors.add(getResources().getColor(R.color.colorFont13));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // An empty formatter hides the value labels on the slices; the numbers appear only in the
        // legend list and tvTotal.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        binding.pieChart.setData(data);
        binding.pieChart.invalidate();//刷新

    }

    private void handleClick(int viewId) {
        switch (viewId) {
            // Opens the single-choice screen with the current label preselected. The callback is
            // stored on a static field and runs when that screen reports a choice.
            case R.id.tv_sort:
            case R.id.iv_sort:

                SelectSingleActivity.getNewInstance(aty, sortDatas, bizTypeStr, "筛选工作类型");
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String bizTypeStr) {
                        super.finish(bizTypeStr);
                        UnusualDataIndexActivity.this.bizTypeStr = bizTypeStr;
                        // An empty choice clears the filter: bizType becomes null and the sort
                        // views go back to the neutral text, colour and icon.
                        if(TextUtils.isEmpty(bizTypeStr)){
                            bizType = null;
                            binding.tvSort.setText("筛选");
                            binding.tvSort.setTextColor(aty.getResources().getColor(R.color.colorFont1));
                            binding.ivSort.setImageResource(R.mipmap.ic_sort);
                        }else{
                            binding.tvSort.setText(bizTypeStr);
                            binding.tvSort.setTextColor(aty.getResources().getColor(R.color.colorBlue));
                            binding.ivSort.setImageResource(R.mipmap.ic_sort_blue);
                            // Index plus one, so the third label gives bizType 3.
                            bizType = sortDatas.indexOf(bizTypeStr)+1;
                        }
                        // Always fetches job data; the filter views are hidden on the trainer tab,
                        // so this only runs from the job tab.
                        getDataForJob();
                    }
                };
                break;

            // Job tab: shows the filter controls, restyles both tabs, refetches and swaps rv back
            // to the job adapter.
            case R.id.tv_job_sort:
                dataSelectPos = 0;
                binding.ivSort.setVisibility(View.VISIBLE);
                binding.tvSort.setVisibility(View.VISIBLE);
                binding.tvJobSort.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.tvJobSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvTrainerSort.setTextColor(getResources().getColor(R.color.colorFont1));
                binding.tvTrainerSort.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                getDataForJob();
                binding.rv.setAdapter(mUnusualDataForJobAdapter);

                break;

            // Trainer tab: hides the filter. bizType is kept for a later return to the job tab but
            // is not sent by getDataForTrainer.
            case R.id.tv_trainer_sort:
                dataSelectPos = 1;
                binding.ivSort.setVisibility(View.GONE);
                binding.tvSort.setVisibility(View.GONE);
                binding.tvTrainerSort.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.tvTrainerSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvJobSort.setTextColor(getResources().getColor(R.color.colorFont1));
                binding.tvJobSort.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                getDataForTrainer();
                binding.rv.setAdapter(mUnusualDataForTrainerAdapter);

                break;

            case R.id.tv_time:

                // Uses the panel's current height as its open or closed state: a positive height
                // collapses it, zero expands it to the stored height.
                if(binding.rlSortTime.getHeight()>0){
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(),0);
                    isShowMask(false);
                }else{
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0,sortTimeViewHeight);
                    isShowMask(true);
                }

                break;

            // Tapping the dim mask always collapses the panel.
            case R.id.v_mask:

                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(),0);
                isShowMask(false);

                break;

            // Points the picker at the current start date and moves the picker container and
            // end-time row back to zero offset.
            case R.id.rl_start_time:

                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(startDate,"yyyy-MM-dd"));

                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0f)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0f)).setDuration(200).start();

                break;
            // Points the picker at the end date, moves the picker container down 60dp and lifts
            // the end-time row by the container height plus 2dp.
            case R.id.rl_end_time:

                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(endDate,"yyyy-MM-dd"));

                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", DensityUtils.dip2px(aty, 60f)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", -(binding.flContainer.getHeight()+DensityUtils.dip2px(aty, 2f))).setDuration(200).start();


                break;

            case R.id.tv_confirm:

                // Reads the text views, which the picker updates live, not startDate/endDate.
                // Those fields change only after validation passes.
                long startTime = DateUtils.str2Timestamp(binding.tvStartTime.getText().toString(), "yyyy-MM-dd");
                long endTime = DateUtils.str2Timestamp(binding.tvEndTime.getText().toString(), "yyyy-MM-dd");

                // Equal dates pass; only a start later than the end is rejected, and the panel
                // stays open.
                if(startTime>endTime){
                    ViewInject.toastError("起始时间不得大于截止时间");
                    return;
                }

                startDate = binding.tvStartTime.getText().toString();
                endDate = binding.tvEndTime.getText().toString();
                // Always uses the two-date form here, even for a single day, unlike the preset
                // handler.
                binding.tvTime.setText(startDate.replace("-", ".")+"-"+endDate.replace("-", "."));

                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(),0);
                isShowMask(false);

                // highlight the preset range that matches the chosen dates, if any
                if(startDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))&&endDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))){
                    mDateAdapter.setPos(0);
                }else if(startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd"))&&endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))){
                    mDateAdapter.setPos(1);
                }else if(startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"))&&endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))){
                    mDateAdapter.setPos(2);
                }else{
                    mDateAdapter.setPos(-1);
                }

                if(dataSelectPos==0){
                    getDataForJob();
                }else{
                    getDataForTrainer();
                }

                break;
        }
    }

    /**
     * Showing makes the mask visible, fades it in and rotates the arrow from 0 to 180. Hiding
     * fades it out and rotates the arrow back. GONE is set only after a 200 ms delay, once the
     * fade-out has been started.
     */
    private void isShowMask(boolean isShow) {
        if (isShow) {
            binding.vMask.setVisibility(View.VISIBLE);
            switchAnimationUtil.runAlphaAnimation(binding.vMask, 0);
            switchAnimationUtil.runRotateAnimation2(binding.ivArrow, 100, 0, 180);
        } else {
            switchAnimationUtil.runAlphaOutAnimation(binding.vMask, 0);
            switchAnimationUtil.runRotateAnimation2(binding.ivArrow, 100, 180,0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.vMask.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * The local startDate shadows the field and bounds the picker to the last 365 days up to
     * today. Only year, month and day columns are shown.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"),-365,"yyyy-MM-dd"));
        // The select listener is left empty; dates are taken from the change listener, which
        // writes each scroll into the active text view.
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
                        if(isStartTime) {
                            binding.tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        }else{
                            binding.tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xffD4D4D4)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(binding.flContainer)
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)
                .build();
        pvTime.setKeyBackCancelable(false);

        // Uses the field, not the local range start, so the picker opens on the current start
        // date.
        pvTime.setDate(DateUtils.str2Calendar(this.startDate,"yyyy-MM-dd"));
        pvTime.show(binding.tvStartTime,false);
    }

    /**
     * Shows the loading state, then requests job statistics for the current range and optional
     * bizType. On success it replaces the job list, copies the six counts, and rebuilds the legend
     * and chart. onFinish sets the empty or error layout from the job adapter's current data.
     */
    private void getDataForJob(){

        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);

        BizMonitorRequest.getInstance().jobStatistics(aty, startDate,endDate,bizType, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

                setNoDataUI(binding.el, mUnusualDataForJobAdapter.getData());

            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);

                unusualDataForJob = JsonUtils.object(res, UnusualDataForJob.class);

                mUnusualDataForJobAdapter.setNewData(unusualDataForJob.getJobStaticsList());

                bodyCheck = unusualDataForJob.getBodyCheck();
                trainProgram = unusualDataForJob.getTrainProgram();
                trialCourse= unusualDataForJob.getTrialCourse();
                trainCourse = unusualDataForJob.getTrainCourse();
                patrol = unusualDataForJob.getPatrol();
                total = unusualDataForJob.getAlarmTotal();

                initPieDescData();
                mPieDescAdapter.setNewData(pieDescList);

                setPieData();


            }
        });

    }

    /**
     * Same flow as getDataForJob but without the job-type filter. It fills the trainer list and
     * overwrites the same shared counters, so the chart always reflects the most recent successful
     * fetch.
     */
    private void getDataForTrainer(){

        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);

        BizMonitorRequest.getInstance().trainerStatistics(aty, startDate,endDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

                setNoDataUI(binding.el, mUnusualDataForTrainerAdapter.getData());

            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);
                unusualDataForTrainer = JsonUtils.object(res, UnusualDataForTrainer.class);

                mUnusualDataForTrainerAdapter.setNewData(unusualDataForTrainer.getTrainerStaticsList());

                bodyCheck = unusualDataForTrainer.getBodyCheck();
                trainProgram = unusualDataForTrainer.getTrainProgram();
                trialCourse= unusualDataForTrainer.getTrialCourse();
                trainCourse = unusualDataForTrainer.getTrainCourse();
                patrol = unusualDataForTrainer.getPatrol();
                total = unusualDataForTrainer.getAlarmTotal();

                initPieDescData();
                mPieDescAdapter.setNewData(pieDescList);

                setPieData();

            }

        });
    }

    /**
     * Shows a progress dialog and fetches the course by trainee id and course id; the dialog is
     * dismissed in onFinish.
     */
    private void getCourseDetail(Long courseId, ClubTraineeInfo traineeInfo) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty,traineeInfo.getId(), courseId,false, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);

                // The response may arrive after the activity has closed, so it returns before
                // starting a new screen from a finishing activity.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(res, TrainPlanCourseDetail.class);
                TrainPlanCourseDetailActivity.getNewInstance(aty, traineeInfo, trainPlanCourseDetail);

            }

        });


    }

}
